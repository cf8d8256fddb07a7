/*
 * Runnable that dismisses the fragment's loading progress dialog and logs, rather than rethrows,
 * any exception, such as one from getLoadingProgress.
 */
package app.orderlist;

import app.util.DeviceHelper;

public final class DismissDialogTask implements Runnable {
    public final OrderListFragment fragment;

    @Override
    public final void run() {
        try {
            this.fragment.getLoadingProgress().dismiss();
        } catch (Exception e) {
            DeviceHelper.logException(e);
        }
    }

    public DismissDialogTask(OrderListFragment orderListFragment) {
        this.fragment = orderListFragment;
    }
}
