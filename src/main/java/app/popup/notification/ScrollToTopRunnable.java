/*
 * Runnable that scrolls the notification popup's content list back to its first item, position 0,
 * when run.
 */
package app.popup.notification;

import vn.com.cyretro.qlnh.obnodex.ui.popup.notification.NotificationPopup;

public final class ScrollToTopRunnable implements Runnable {
    public final NotificationPopup popup;

    public ScrollToTopRunnable(NotificationPopup popup) {
        this.popup = popup;
    }

    @Override
    public final void run() {
        NotificationPopup.getRcvContent(this.popup).scrollToPosition(0);
    }
}
