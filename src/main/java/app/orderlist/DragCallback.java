/*
 * Keeps two order lists in step while the user drags an item. Each move swaps the same two
 * positions in the adapter's data source and in the fragment's order list, then notifies both the
 * list adapter and the preview adapter. A CollapsibleBehavior animator is attached to both
 * RecyclerViews during the move and removed when the drag finishes, after which a refresh is
 * scheduled. Failures are logged, not thrown.
 */
package app.orderlist;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.res.ids.Id;
import app.util.DeviceHelper;
import app.format.CollectionUtilsKt;
import app.ui.CollapsibleBehavior;
import vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter.ItemTouchHelperCallback;
import kotlin.jvm.internal.Intrinsics;

public final class DragCallback implements ItemTouchHelperCallback {
    public final OrderListFragment fragment;

    @Override
    public void onItemDismiss(int i) {
    }

    @Override
    public void onItemMove(@NotNull List<?> list, int i, int i2) {
        Intrinsics.checkNotNullParameter(list, "dataSourceList");
        try {
            // Animators are attached before notifyItemMoved so that the move notification is
            // animated.
            RecyclerView recyclerView = (RecyclerView) this.fragment.requireView().findViewById(Id.rvOrderList);
            Intrinsics.checkNotNullExpressionValue((Object) recyclerView, "rvOrderList");
            recyclerView.setItemAnimator(new CollapsibleBehavior());
            recyclerView = (RecyclerView) this.fragment.requireView().findViewById(Id.rvMiniOrder);
            Intrinsics.checkNotNullExpressionValue((Object) recyclerView, "rvMiniOrder");
            recyclerView.setItemAnimator(new CollapsibleBehavior());
            // The same i and i2 are applied to both lists, so they stay aligned only if they start
            // in the same order; e.g. moving from 0 to 2 calls swapPosition with 0 and 2 on each
            // list.
            CollectionUtilsKt.swapPosition(list, i, i2);
            CollectionUtilsKt.swapPosition(this.fragment.getOrderList(), i, i2);
            RecyclerView.Adapter previewAdapter = this.fragment.getAdapter();
            if (previewAdapter != null) {
                previewAdapter.notifyItemMoved(i, i2);
            }
            this.fragment.getOrderPreviewAdapter().notifyItemMoved(i, i2);
        } catch (Exception e) {
            DeviceHelper.logException(e);
        }
    }

    @Override
    public void onMoveFinish() {
        try {
            RecyclerView recyclerView = (RecyclerView) this.fragment.requireView().findViewById(Id.rvMiniOrder);
            Intrinsics.checkNotNullExpressionValue((Object) recyclerView, "rvMiniOrder");
            recyclerView.setItemAnimator(null);
            recyclerView = (RecyclerView) this.fragment.requireView().findViewById(Id.rvOrderList);
            Intrinsics.checkNotNullExpressionValue((Object) recyclerView, "rvOrderList");
            recyclerView.setItemAnimator(null);
            this.fragment.scheduleRefresh();
        } catch (Exception e) {
            DeviceHelper.logException(e);
        }
    }

    public DragCallback(OrderListFragment orderListFragment) {
        this.fragment = orderListFragment;
    }
}
