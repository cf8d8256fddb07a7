/*
 * Runnable that shows the fragment's loading progress dialog, the counterpart of
 * DismissDialogTask; any exception is logged and not rethrown.
 */
package app.orderlist;

import app.util.DeviceHelper;

public final class ShowDialogTask implements Runnable {
    public final OrderListFragment fragment;

    @Override
    public final void run() {
        try {
            this.fragment.getLoadingProgress().show();
        } catch (Exception e) {
            DeviceHelper.logException(e);
        }
    }

    public ShowDialogTask(OrderListFragment orderListFragment) {
        this.fragment = orderListFragment;
    }
}
