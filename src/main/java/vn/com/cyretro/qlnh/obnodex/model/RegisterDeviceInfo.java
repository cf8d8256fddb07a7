/*
 * Holds the details used to register or describe a device: identifiers for the device, hardware,
 * company, branch and user, product type and version, status, last login and the requesting user.
 * Every field is public and has a getter and setter that pass values through unchanged, with no
 * validation or derived state, so a caller can use either route.
 */
package vn.com.cyretro.qlnh.obnodex.model;

import org.jetbrains.annotations.Nullable;

public final class RegisterDeviceInfo {

    @Nullable
    public String DeviceManagementID;
    @Nullable
    public String DeviceName;
    @Nullable
    public String DeviceID;
    /**
     * DeviceType, ProductType and Status are ints that default to 0; the class defines no named
     * values for them, so their meaning rests with the code that fills them.
     */
    public int DeviceType;
    @Nullable
    public String CompanyCode;
    public int ProductType;
    @Nullable
    public String ProductVersionInfo;
    @Nullable
    public String HardwareID;
    @Nullable
    public String UserID;
    @Nullable
    public String BranchID;
    public int Status;
    /**
     * Kept as a string, not a Date, so no parsing or format check happens here; whatever text the
     * setter receives is returned as it is.
     */
    @Nullable
    public String LastLoginDate;
    /**
     * UserRequire and UserRequireName are set independently; nothing keeps the name in step with
     * the ID.
     */
    @Nullable
    public String UserRequire;
    @Nullable
    public String UserRequireName;
    /**
     * A separate field from DeviceName; setting one never changes the other.
     */
    @Nullable
    public String DefaultDeviceName;

    @Nullable
    public final String getDefaultDeviceName() {
        return DefaultDeviceName;
    }

    public final void setDefaultDeviceName(@Nullable String str) {
        DefaultDeviceName = str;
    }

    @Nullable
    public final String getUserRequireName() {
        return UserRequireName;
    }

    public final void setUserRequireName(@Nullable String str) {
        UserRequireName = str;
    }

    @Nullable
    public final String getUserRequire() {
        return UserRequire;
    }

    public final void setUserRequire(@Nullable String str) {
        UserRequire = str;
    }

    @Nullable
    public final String getLastLoginDate() {
        return LastLoginDate;
    }

    public final void setLastLoginDate(@Nullable String str) {
        LastLoginDate = str;
    }

    public final int getStatus() {
        return Status;
    }

    public final void setStatus(int i) {
        Status = i;
    }

    @Nullable
    public final String getBranchID() {
        return BranchID;
    }

    public final void setBranchID(@Nullable String str) {
        BranchID = str;
    }

    @Nullable
    public final String getUserID() {
        return UserID;
    }

    public final void setUserID(@Nullable String str) {
        UserID = str;
    }

    @Nullable
    public final String getHardwareID() {
        return HardwareID;
    }

    public final void setHardwareID(@Nullable String str) {
        HardwareID = str;
    }

    @Nullable
    public final String getProductVersionInfo() {
        return ProductVersionInfo;
    }

    public final void setProductVersionInfo(@Nullable String str) {
        ProductVersionInfo = str;
    }

    public final int getProductType() {
        return ProductType;
    }

    public final void setProductType(int i) {
        ProductType = i;
    }

    @Nullable
    public final String getCompanyCode() {
        return CompanyCode;
    }

    public final void setCompanyCode(@Nullable String str) {
        CompanyCode = str;
    }

    public final int getDeviceType() {
        return DeviceType;
    }

    public final void setDeviceType(int i) {
        DeviceType = i;
    }

    @Nullable
    public final String getDeviceID() {
        return DeviceID;
    }

    public final void setDeviceID(@Nullable String str) {
        DeviceID = str;
    }

    @Nullable
    public final String getDeviceName() {
        return DeviceName;
    }

    public final void setDeviceName(@Nullable String str) {
        DeviceName = str;
    }

    @Nullable
    public final String getDeviceManagementID() {
        return DeviceManagementID;
    }

    /**
     * Writes the field directly; passing null clears it, since every string field here accepts
     * null.
     */
    public final void setDeviceManagementID(@Nullable String str) {
        DeviceManagementID = str;
    }

}
