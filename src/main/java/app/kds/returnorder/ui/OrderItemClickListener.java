/*
 * Click handler for the order strip: each click records an ORDERLIST_ analytics event with an
 * empty bundle, then scrolls the host fragment to the clicked position; the view and model
 * arguments are not used.
 */
package app.kds.returnorder.ui;

import android.os.Bundle;
import android.view.View;

import app.FireBaseTracker;

import vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter.OnItemClickListener;

public final class OrderItemClickListener implements OnItemClickListener {
    public final ReturnOrderFragment host;

    @Override
    public final void onItemClick(View view, Object model, int position) {
        FireBaseTracker.Companion.getInstance().logEvent("ORDERLIST_", new Bundle());
        this.host.scrollToOrder(position);
    }

    public OrderItemClickListener(ReturnOrderFragment host) {
        this.host = host;
    }
}
