/*
 * Bundles a branch, device, employee, hardware and user identity with an integer refType in public
 * fields and matching accessors. Unlike the other sync classes shown, it has no @SerializedName
 * annotations. A name-based serializer would therefore use the Java field names as written, such
 * as branchID and refType. Every string starts null and refType starts at 0.
 */
package vn.com.cyretro.qlnh.obnodex.model.sync;

import org.jetbrains.annotations.Nullable;

public final class MappingOrderLedgerParam {
    @Nullable
    public String branchID;
    @Nullable
    public String deviceID;
    @Nullable
    public String deviceName;
    @Nullable
    public String employeeID;
    @Nullable
    public String hardwareID;
    /**
     * A primitive int, so it cannot be absent: 0 is both the unset default and a possible real
     * value.
     */
    public int refType;
    @Nullable
    public String userName;

    @Nullable
    public final String getBranchID() {
        return this.branchID;
    }

    @Nullable
    public final String getDeviceID() {
        return this.deviceID;
    }

    @Nullable
    public final String getDeviceName() {
        return this.deviceName;
    }

    @Nullable
    public final String getEmployeeID() {
        return this.employeeID;
    }

    @Nullable
    public final String getHardwareID() {
        return this.hardwareID;
    }

    public final int getRefType() {
        return this.refType;
    }

    @Nullable
    public final String getUserName() {
        return this.userName;
    }

    public final void setBranchID(@Nullable String branchID) {
        this.branchID = branchID;
    }

    public final void setDeviceID(@Nullable String deviceID) {
        this.deviceID = deviceID;
    }

    public final void setDeviceName(@Nullable String deviceName) {
        this.deviceName = deviceName;
    }

    public final void setEmployeeID(@Nullable String employeeID) {
        this.employeeID = employeeID;
    }

    public final void setHardwareID(@Nullable String hardwareID) {
        this.hardwareID = hardwareID;
    }

    public final void setRefType(int refType) {
        this.refType = refType;
    }

    public final void setUserName(@Nullable String userName) {
        this.userName = userName;
    }
}
