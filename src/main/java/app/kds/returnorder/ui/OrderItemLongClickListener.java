/*
 * Shared no-op long-click handler for order rows; the single INSTANCE ignores the view, model and
 * position it receives.
 */
package app.kds.returnorder.ui;

import android.view.View;

import vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter.OnItemLongClickListener;

public final class OrderItemLongClickListener implements OnItemLongClickListener {
    public static final OrderItemLongClickListener INSTANCE = new OrderItemLongClickListener();

    @Override
    public final void onItemLongClick(View view, Object model, int position) {

    }
}
