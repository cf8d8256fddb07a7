/*
 * Runnable that removes the item animator from the fragment's RecyclerView, skipping a null view
 * and logging any exception. Unlike ClearItemAnimatorTask, it gets the view from getRecyclerView
 * rather than by an id lookup.
 */
package app.orderlist;

import androidx.recyclerview.widget.RecyclerView;

import app.util.DeviceHelper;

public final class ResetAnimatorTask implements Runnable {
    public final OrderListFragment fragment;

    @Override
    public final void run() {
        try {
            RecyclerView orderRecyclerView = this.fragment.getRecyclerView();
            if (orderRecyclerView != null) {
                orderRecyclerView.setItemAnimator(null);
            }
        } catch (Exception e) {
            DeviceHelper.logException(e);
        }
    }

    public ResetAnimatorTask(OrderListFragment orderListFragment) {
        this.fragment = orderListFragment;
    }
}
