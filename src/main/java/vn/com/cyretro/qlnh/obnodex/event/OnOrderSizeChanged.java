/*
 * Field-less signal object whose type alone reports an order count change.
 */
package vn.com.cyretro.qlnh.obnodex.event;

public final class OnOrderSizeChanged
{
    public OnOrderSizeChanged()
    {
    }
}
