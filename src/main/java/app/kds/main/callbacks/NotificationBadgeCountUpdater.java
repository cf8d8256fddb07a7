/*
 * Sets the notification button's badge number, reaching the activity through the owning
 * NotificationItemSelectListener. The count arrives as a boxed Number, as when passed to the
 * presenter's received-count query.
 */
package app.kds.main.callbacks;

import app.res.ids.Id;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import vn.com.cyretro.qlnh.obnodex.customview.CCIconButtonBadges;

public final class NotificationBadgeCountUpdater extends Lambda implements Function1 {
    public final NotificationItemSelectListener owner;
    public NotificationBadgeCountUpdater(NotificationItemSelectListener owner) {
        super(1);
        this.owner = owner;
    }

    public final void updateNotificationBadgeCount(int count) {
        // Nothing is caught, so a missing view throws NullPointerException to the caller.
        CCIconButtonBadges ibb_notification = (CCIconButtonBadges)this.owner.activity.findViewById(Id.ibbNotification);
        ibb_notification.setNumberBadges(count);
    }

    @Override
    public Object invoke(Object p1) {
        // intValue truncates, so a long or fractional count is cut to an int.
        updateNotificationBadgeCount(((Number) p1).intValue());
        return Unit.INSTANCE;
    }
}
