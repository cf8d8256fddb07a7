/*
 * ItemTouchHelper rules for the mini order list: rows are reordered by long-press drag, and
 * swiping is never started by touch. Each onMove step asks the OnlyAdapter to move the row. When
 * the gesture ends, clearView lets the holder reset itself and then tells the adapter the move is
 * finished.
 */
package ui.orderlist.minorder.touch;

import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.ItemTouchHelper;

import org.jetbrains.annotations.NotNull;

import vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter.OnlyAdapter;
import vn.com.cyretro.qlnh.obnodex.ui.orderlist.viewholder.orderpreview.touchhelper.ItemTouchHelperViewHolder;

public final class TouchHelperCallback extends ItemTouchHelper.Callback {

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    /**
     * The first argument sets the drag directions and the second the swipe directions; the swipe
     * ones have no effect while isItemViewSwipeEnabled returns false.
     */
    @Override
    public int getMovementFlags(@NotNull RecyclerView recyclerView, @NotNull RecyclerView.ViewHolder viewHolder) {
        // 12 = LEFT | RIGHT, 3 = UP | DOWN
        return ItemTouchHelper.Callback.makeMovementFlags(12, 3);
    }

    @Override
    public boolean onMove(@NotNull RecyclerView recyclerView, @NotNull RecyclerView.ViewHolder viewHolder,
            @NotNull RecyclerView.ViewHolder target) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // With any other adapter type the move is refused by returning false, and the positions
        // stay unchanged.
        OnlyAdapter onlyAdapter = adapter instanceof OnlyAdapter ? (OnlyAdapter) adapter : null;
        if (onlyAdapter != null) {
            onlyAdapter.moveItem(viewHolder.getAdapterPosition(), target.getAdapterPosition());
            return true;
        }
        return false;
    }

    @Override
    public void onSwiped(@NotNull RecyclerView.ViewHolder viewHolder, int direction) {
        // DO NOTHING
    }

    @Override
    public void clearView(@NotNull RecyclerView recyclerView, @NotNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);

        if (viewHolder instanceof ItemTouchHelperViewHolder) {
            ((ItemTouchHelperViewHolder) viewHolder).onItemClear();
        }
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        OnlyAdapter onlyAdapter = adapter instanceof OnlyAdapter ? (OnlyAdapter) adapter : null;
        // Runs after the intermediate moveItem calls, once the whole drag is over.
        if (onlyAdapter != null) {
            onlyAdapter.notifyMoveFinished();
        }
    }
}
