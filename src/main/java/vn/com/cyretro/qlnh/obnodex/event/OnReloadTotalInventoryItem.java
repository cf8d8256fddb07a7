/*
 * Field-less signal object; its type alone requests a reload of total inventory items.
 */
package vn.com.cyretro.qlnh.obnodex.event;

public final class OnReloadTotalInventoryItem
{
    public OnReloadTotalInventoryItem()
    {
    }
}
