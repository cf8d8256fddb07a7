package vn.com.cyretro.qlnh.obnodex.event;

/**
 * Event with one fixed flag; post a new instance rather than reusing one to switch between showing
 * and hiding the filter.
 */
public final class OnEventShowHideFilter
{
    public final boolean isShow;

    /**
     * Gets whether event is show hide filter.
     * @return true if event is show hide filter.
     */
    public final boolean isShow()
    {
        return this.isShow;
    }

    public OnEventShowHideFilter(boolean isShow)
    {
        this.isShow = isShow;
    }
}
