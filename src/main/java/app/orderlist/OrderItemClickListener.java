/*
 * Handles a tap on an order item by logging an analytics event with an empty bundle and then
 * asking the fragment to scroll to the tapped position. The view and item are ignored; only the
 * position is used.
 */
package app.orderlist;

import android.os.Bundle;
import android.view.View;

import app.FireBaseTracker;
import vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter.OnItemClickListener;

public final class OrderItemClickListener implements OnItemClickListener {
    public final OrderListFragment fragment;

    @Override
    public final void onItemClick(View view, Object obj, int i) {
        FireBaseTracker.Companion.getInstance().logEvent("ORDERLIST_", new Bundle());
        this.fragment.scrollToOrder(i);
    }

    public OrderItemClickListener(OrderListFragment orderListFragment) {
        this.fragment = orderListFragment;
    }
}
