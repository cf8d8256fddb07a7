/*
 * Mutable holder of a branch ID, an inactive flag and a device status kept twice, as an int and as
 * a RecordState, with public fields and matching accessors.
 */
package vn.com.cyretro.qlnh.obnodex.model;

import app.kitchen.enums.RecordState;

import org.jetbrains.annotations.Nullable;

public final class BranchWithDevice
{
    @Nullable public String BranchID;
    /**
     * Defaults to false for a new instance.
     */
    public boolean BranchInactive;
    /**
     * DeviceStatus and EDeviceStatus are separate fields; no code here keeps them in step, so
     * setting one leaves the other unchanged.
     */
    public int DeviceStatus;
    @Nullable public RecordState EDeviceStatus;

    @Nullable
    public final String getBranchID()
    {
        return this.BranchID;
    }

    public final void setBranchID(@Nullable String branchID)
    {
        this.BranchID = branchID;
    }

    public final boolean getBranchInactive()
    {
        return this.BranchInactive;
    }

    public final void setBranchInactive(boolean branchInactive)
    {
        this.BranchInactive = branchInactive;
    }

    public final int getDeviceStatus()
    {
        return this.DeviceStatus;
    }

    public final void setDeviceStatus(int deviceStatus)
    {
        this.DeviceStatus = deviceStatus;
    }

    @Nullable
    public final RecordState getEDeviceStatus()
    {
        return this.EDeviceStatus;
    }

    public final void setEDeviceStatus(@Nullable RecordState eDeviceStatus)
    {
        this.EDeviceStatus = eDeviceStatus;
    }
}
