/*
 * Field-less signal object whose type alone announces a notification count change.
 */
package vn.com.cyretro.qlnh.obnodex.event;

public final class OnEventNotificationCountChange
{
    public OnEventNotificationCountChange()
    {
    }
}
