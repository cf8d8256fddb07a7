/*
 * Removes the item animator from the order list's RecyclerView, looked up in the fragment's view,
 * when run as a Runnable. Any failure, such as requireView throwing before the fragment has a
 * view, is logged instead of thrown.
 */
package app.orderlist;

import androidx.recyclerview.widget.RecyclerView;

import app.res.ids.Id;
import app.util.DeviceHelper;

public final class ClearItemAnimatorTask implements Runnable {
    public final OrderListFragment fragment;

    @Override
    public final void run() {
        try {
            RecyclerView recyclerView = (RecyclerView) this.fragment.requireView().findViewById(Id.rvOrderList);
            if (recyclerView != null) {
                recyclerView.setItemAnimator(null);
            }
        } catch (Exception e) {
            DeviceHelper.logException(e);
        }
    }

    public ClearItemAnimatorTask(OrderListFragment orderListFragment) {
        this.fragment = orderListFragment;
    }
}
