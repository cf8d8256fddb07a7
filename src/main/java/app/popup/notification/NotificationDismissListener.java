/*
 * When the notification popup closes, it cancels the popup's pending notification load and
 * unregisters the popup from RxBus, so the popup receives no further bus events.
 */
package app.popup.notification;

import android.widget.PopupWindow;

import com.hwangjr.rxbus.RxBus;

import app.util.DeviceHelper;

import vn.com.cyretro.qlnh.obnodex.ui.popup.notification.NotificationPopup;

public final class NotificationDismissListener implements PopupWindow.OnDismissListener {
    public final NotificationPopup popup;

    public NotificationDismissListener(NotificationPopup popup) {
        this.popup = popup;
    }

    @Override
    public final void onDismiss() {
        try {
            // Both steps share one try block; if dispose throws, the unregister call is skipped
            // and the exception is only logged.
            NotificationPopup.getLoadNotificationDisposable(this.popup).dispose();
            RxBus.get().unregister(this.popup);
        } catch (Exception e) {
            DeviceHelper.logException(e);
        }

    }
}
