package vn.com.cyretro.qlnh.obnodex.event;

/**
 * Event carrying one flag; the value is fixed at construction and never changes afterwards.
 */
public final class OnClientDataChanged
{
    public final boolean isDomainChanged;

    /**
     * Gets whether client data is domain changed.
     * @return true if client data is domain changed.
     */
    public final boolean isDomainChanged()
    {
        return this.isDomainChanged;
    }

    public OnClientDataChanged(boolean isDomainChanged)
    {
        this.isDomainChanged = isDomainChanged;
    }
}
