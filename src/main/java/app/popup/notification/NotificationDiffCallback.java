/*
 * Tells a diffing adapter whether two list entries stand for the same notification and whether
 * their contents are unchanged, with separate rules for notifications and for other objects.
 */
package app.popup.notification;

import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

import vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter.DiffCallback;
import vn.com.cyretro.qlnh.obnodex.model.Notification;

public final class NotificationDiffCallback implements DiffCallback {
    @Override
    public boolean areItemsTheSame(@Nullable Object oldItem, @Nullable Object newItem) {
        boolean same;
        if (oldItem instanceof Notification) {
            // A notification is never the same item as an object of another type, and neither is a
            // null.
            if (!(newItem instanceof Notification)) {
                return false;
            }

            // Two notifications are the same item only when ID, ISMACID, object ID, type, status,
            // title and time-ago text all match; so a status change, such as being marked viewed,
            // makes the row count as a different item, not as changed contents.
            same = Intrinsics.areEqual(((Notification)oldItem).getNotificationID(), ((Notification)newItem).getNotificationID()) && ((Notification)oldItem).getISMACID() == ((Notification)newItem).getISMACID() && Intrinsics.areEqual(((Notification)oldItem).getObjectID(), ((Notification)newItem).getObjectID()) && ((Notification)oldItem).getNotificationType() == ((Notification)newItem).getNotificationType() && ((Notification)oldItem).getStatus() == ((Notification)newItem).getStatus() && Intrinsics.areEqual(((Notification)oldItem).getTitle(), ((Notification)newItem).getTitle()) && Intrinsics.areEqual(((Notification)oldItem).getTimeAgoDescription(), ((Notification)newItem).getTimeAgoDescription());
        } else {
            // Objects that are not notifications fall back to equals; a null old item is never the
            // same item, even when the new item is null too.
            same = oldItem != null && oldItem.equals(newItem);
        }

        return same;
    }

    @Override
    public boolean areContentsTheSame(@Nullable Object oldItem, @Nullable Object newItem) {
        // Contents are compared with equals alone, and a null old item never matches.
        return oldItem != null && oldItem.equals(newItem);
    }
}
