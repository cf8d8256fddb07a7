/*
 * Handles a tap on a notification in the popup. It asks the presenter for the current received
 * count, with NotificationBadgeCountUpdater as the callback for the badge, and then selects the
 * matching order in the order list. Each step is skipped when its presenter or fragment is
 * missing, and exceptions are logged.
 */
package app.kds.main.callbacks;

import app.orderlist.OrderListFragment;
import app.util.DeviceHelper;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import vn.com.cyretro.qlnh.obnodex.model.Notification;
import vn.com.cyretro.qlnh.obnodex.ui.main.IMainContract;
import vn.com.cyretro.qlnh.obnodex.ui.main.MainActivity;
import vn.com.cyretro.qlnh.obnodex.ui.popup.notification.NotificationPopup;

public final class NotificationItemSelectListener implements NotificationPopup.IItemOptionPopupListener {
    public final MainActivity activity;
    public NotificationItemSelectListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemMenuSelected(@NotNull Notification menuSelected) {
        // A null notification throws here, outside the try, so it is not logged.
        Intrinsics.checkParameterIsNotNull(menuSelected, "menuSelected");
        try {
            IMainContract.IPresenter presenter = activity.getPresenter();
            if (presenter != null) {
                presenter.getNotificationReceivedCount(new NotificationBadgeCountUpdater(this));
            }
            OrderListFragment listFragment = MainActivity.getOrderListFragmentOf(this.activity);
            if (listFragment != null) {
                // The notification's object ID is used as the order code to select.
                listFragment.selectOrderByCode(menuSelected.getObjectID());
            }

        } catch (Exception ex) {
            DeviceHelper.logException(ex);
        }
    }
}
