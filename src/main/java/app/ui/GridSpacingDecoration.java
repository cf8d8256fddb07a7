/*
 * Adds spacing around items in a grid of spanCount columns and splits each inner gap between
 * neighbouring columns, so each column loses the same width. With includeEdge, the outer sides and
 * the first row's top get the full spacing and every item gets a bottom gap. Without it, only
 * inner gaps appear, with a top gap from the second row on.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    public int spanCount;
    public final int spacing;
    public final boolean includeEdge;

    public GridSpacingDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(@NotNull Rect outRect, @NotNull View view, @NotNull RecyclerView parent, @NotNull RecyclerView.State state) {
        Intrinsics.checkParameterIsNotNull(outRect, "outRect");
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        Intrinsics.checkParameterIsNotNull(state, "state");
        int position = parent.getChildAdapterPosition(view);
        // The column is position modulo spanCount, which matches the layout only when every item
        // fills one span in adapter order.
        int column = position % this.spanCount;
        if (this.includeEdge) {
            // Example with spanCount 3 and spacing 30: columns 0, 1 and 2 get left/right 30/10,
            // 20/20 and 10/30, so each column gives up 40 and each inner gap sums to 30.
            outRect.left = this.spacing - column * this.spacing / this.spanCount;
            outRect.right = (column + 1) * this.spacing / this.spanCount;
            if (position < this.spanCount) {
                outRect.top = this.spacing;
            }

            outRect.bottom = this.spacing;
        } else {
            // The same example without edges gives 0/20, 10/10 and 20/0: outer sides stay flush,
            // inner gaps are 30, and each column gives up 20.
            outRect.left = column * this.spacing / this.spanCount;
            outRect.right = this.spacing - (column + 1) * this.spacing / this.spanCount;
            if (position >= this.spanCount) {
                outRect.top = this.spacing;
            }
        }
    }
}
