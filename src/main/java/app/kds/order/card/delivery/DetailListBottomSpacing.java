/*
 * Adds extra space below the last row of a RecyclerView and leaves every other row's offsets as
 * the base class set them.
 */
package app.kds.order.card.delivery;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

import vn.com.cyretro.qlnh.obnodex.R;

public final class DetailListBottomSpacing extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(
            @NotNull Rect outRect,
            @NotNull View view,
            @NotNull RecyclerView parent,
            @NotNull RecyclerView.State state
    ) {
        super.getItemOffsets(outRect, view, parent, state);

        // The space is twice the margin_big dimension, read in pixels from the parent's resources
        // on each call.
        int spacing = parent.getContext()
                .getResources()
                .getDimensionPixelSize(R.dimen.margin_big);


        int childPos = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter lastPos = parent.getAdapter();
        int totalCount = lastPos == null ? 0 : lastPos.getItemCount();

        // With 5 adapter items only the child at adapter position 4 matches; with no adapter the
        // count is taken as 0.
        boolean isLastItem = (totalCount - 1) == childPos;

        if (isLastItem) {
            outRect.bottom = spacing * 2;
        }
    }
}
