/*
 * Handles a tap on a notification row: hands the tapped notification and its adapter position to
 * the popup, then closes the popup window.
 */
package app.popup.notification;

import android.view.View;
import android.widget.PopupWindow;

import vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter.OnItemClickListener;
import vn.com.cyretro.qlnh.obnodex.model.Notification;
import vn.com.cyretro.qlnh.obnodex.ui.popup.notification.NotificationPopup;

public final class NotificationItemClickListener implements OnItemClickListener {
    public final NotificationPopup popup;

    public NotificationItemClickListener(NotificationPopup popup) {
        this.popup = popup;
    }

    @Override
    public final void onItemClick(View view, Object item, int position) {
        // Taps on items that are not notifications do nothing.
        if (item instanceof Notification) {
            // The selection is dispatched before the window is dismissed, so the popup handles it
            // while its window is still open.
            NotificationPopup.dispatchNotificationSelected(this.popup, (Notification)item, position);
            PopupWindow window = NotificationPopup.getPopupWindow(this.popup);
            // getPopupWindow can return null; the check skips the dismiss in that case.
            if (window != null) {
                window.dismiss();
            }
        }

    }
}
