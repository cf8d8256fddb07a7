/*
 * Gives only the final row of a RecyclerView a bottom gap, so the list's last entry does not sit
 * flush against the bottom edge.
 */
package app.kds.order.card.delivery;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

import vn.com.cyretro.qlnh.obnodex.R;

public final class OrderDetailBottomSpacing extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(
            @NotNull Rect outRect,
            @NotNull View view,
            @NotNull RecyclerView parent,
            @NotNull RecyclerView.State state
    ) {
        super.getItemOffsets(outRect, view, parent, state);

        // Read from resources on each call, in pixels, and doubled below.
        int spacing = parent.getContext()
                .getResources()
                .getDimensionPixelSize(R.dimen.margin_big);


        int childPos = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter lastPos = parent.getAdapter();
        int totalCount = lastPos == null ? 0 : lastPos.getItemCount();

        // The child's adapter position is compared with the last index; for 3 items only position
        // 2 matches.
        boolean isLastItem = (totalCount - 1) == childPos;

        if (isLastItem) {
            // Only the bottom edge is set, so the other edges keep what the base class gave them.
            outRect.bottom = spacing * 2;
        }
    }
}
