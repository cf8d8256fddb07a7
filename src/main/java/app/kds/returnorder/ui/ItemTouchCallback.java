/*
 * Handles drag reordering on the return order screen and keeps two lists in step. Each move
 * attaches a CollapsibleBehavior animator to both rvReturnOrderList and rvMiniOrder. It then
 * applies the same index swap to the adapter's data and to the host's orders, and notifies both
 * adapters. When dragging ends, both animators are removed again. Failures inside the two handlers
 * are logged rather than thrown.
 */
package app.kds.returnorder.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.res.ids.Id;
import app.util.DeviceHelper;
import app.ui.CollapsibleBehavior;
import app.format.CollectionUtilsKt;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import java.util.List;

import vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter.ItemTouchHelperCallback;

public final class ItemTouchCallback implements ItemTouchHelperCallback {
    public final ReturnOrderFragment host;

    @Override
    public void onMoveFinish() {
        try {
            RecyclerView miniOrderList = (RecyclerView) this.host.requireView().findViewById(Id.rvMiniOrder);
            Intrinsics.checkExpressionValueIsNotNull(miniOrderList, "rvMiniOrder");
            miniOrderList.setItemAnimator(null);
            RecyclerView returnOrderList = (RecyclerView) this.host.requireView().findViewById(Id.rvReturnOrderList);
            Intrinsics.checkExpressionValueIsNotNull(returnOrderList, "rvReturnOrderList");
            returnOrderList.setItemAnimator(null);
        } catch (Exception e) {
            DeviceHelper.logException(e);
        }

    }

    @Override
    public void onItemMove(@NotNull List<?> dataSourceList, int fromPosition, int toPosition) {
        Intrinsics.checkParameterIsNotNull(dataSourceList, "dataSourceList");

        try {
            RecyclerView returnOrderList = (RecyclerView) this.host.requireView().findViewById(Id.rvReturnOrderList);
            Intrinsics.checkExpressionValueIsNotNull(returnOrderList, "rvReturnOrderList");
            returnOrderList.setItemAnimator(new CollapsibleBehavior());
            RecyclerView miniOrderList = (RecyclerView) this.host.requireView().findViewById(Id.rvMiniOrder);
            Intrinsics.checkExpressionValueIsNotNull(miniOrderList, "rvMiniOrder");
            miniOrderList.setItemAnimator(new CollapsibleBehavior());
            // The same from and to indices go to both lists, which keeps the adapter data and the
            // host's orders aligned by position; moving row 3 to row 1 touches indices 3 and 1 in
            // both.
            CollectionUtilsKt.swapPosition(dataSourceList, fromPosition, toPosition);
            CollectionUtilsKt.swapPosition(this.host.getOrders(), fromPosition, toPosition);
            RecyclerView.Adapter adapter = this.host.getAdapter();
            // The list adapter may be null and is then skipped. The preview adapter is notified
            // without a check.
            if (adapter != null) {
                adapter.notifyItemMoved(fromPosition, toPosition);
            }
            this.host.getPreviewAdapter().notifyItemMoved(fromPosition, toPosition);
        } catch (Exception e) {
            DeviceHelper.logException(e);
        }

    }

    @Override
    public void onItemDismiss(int position) {
    }

    public ItemTouchCallback(ReturnOrderFragment host) {
        this.host = host;
    }
}
