package vn.com.cyretro.qlnh.obnodex.event;

/**
 * The flag is final; to report a different setting, post a new instance rather than changing an
 * existing one.
 */
public final class OnSylaLinSetting
{
    public final boolean isEnable;

    /**
     * Gets whether serve history is enabled.
     *
     * @return true if serve history is enabled.
     */
    public final boolean isEnable()
    {
        return this.isEnable;
    }

    public OnSylaLinSetting(boolean isEnable)
    {
        this.isEnable = isEnable;
    }

    // Enabled by default
    public OnSylaLinSetting()
    {
        this(true);
    }
}
