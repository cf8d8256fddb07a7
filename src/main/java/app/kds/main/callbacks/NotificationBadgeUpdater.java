/*
 * Sets the notification button's badge number to a given count. It holds the activity directly,
 * where NotificationBadgeCountUpdater goes through a listener.
 */
package app.kds.main.callbacks;

import app.res.ids.Id;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import vn.com.cyretro.qlnh.obnodex.customview.CCIconButtonBadges;
import vn.com.cyretro.qlnh.obnodex.ui.main.MainActivity;

public final class NotificationBadgeUpdater extends Lambda implements Function1 {
    public final MainActivity activity;
    public NotificationBadgeUpdater(MainActivity activity) {
        super(1);
        this.activity = activity;
    }

    public final void updateNotificationBadge(int count) {
        // A missing or differently typed view throws here, and nothing catches it.
        CCIconButtonBadges ibb_notification = (CCIconButtonBadges)this.activity.findViewById(Id.ibbNotification);
        ibb_notification.setNumberBadges(count);
    }

    @Override
    public Object invoke(Object p1) {
        // Any Number subtype is accepted, and intValue truncates it; a null argument throws.
        updateNotificationBadge(((Number) p1).intValue());
        return Unit.INSTANCE;
    }
}
