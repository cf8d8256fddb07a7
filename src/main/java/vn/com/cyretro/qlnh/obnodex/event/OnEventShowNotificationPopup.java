/*
 * Holds a non-null list of Notification objects for a popup; the constructor rejects null but
 * keeps the caller's list reference, so an empty list is accepted and later edits to that list
 * remain visible.
 */
package vn.com.cyretro.qlnh.obnodex.event;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import vn.com.cyretro.qlnh.obnodex.model.Notification;

public final class OnEventShowNotificationPopup
{
    @NotNull
    public final List<Notification> notificationList;

    /**
     * Gets notification list.
     *
     * @return notification list.
     */
    @NotNull
    public final List<Notification> getNotificationList()
    {
        return this.notificationList;
    }

    public OnEventShowNotificationPopup(@NotNull List<Notification> notificationList)
    {
        Intrinsics.checkNotNullParameter(notificationList, "notificationList");
        this.notificationList = notificationList;
    }
}
