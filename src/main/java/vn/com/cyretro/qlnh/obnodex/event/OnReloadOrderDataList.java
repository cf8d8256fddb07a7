/*
 * Field-less signal object; its type alone requests an order data list reload.
 */
package vn.com.cyretro.qlnh.obnodex.event;

public final class OnReloadOrderDataList
{
    public OnReloadOrderDataList()
    {
    }
}
