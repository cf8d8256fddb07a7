/*
 * Field-less signal object; its type alone reports a hide-paid-orders setting change.
 */
package vn.com.cyretro.qlnh.obnodex.event;

public class OnHideOrderPaidSettingChange
{
    public OnHideOrderPaidSettingChange()
    {
    }
}
