/*
 * Request body for an upload. It shares the company, branch, device ID, server device ID, token,
 * version, IsFirst, IsCompress and ResetVersion fields with SyncDownloadParam, and adds UserID and
 * one Data string as the payload. It has no DeviceType, GroupID, HardwareID, ForceTableName or
 * LastSyncDate. The primitive fields default to false or 0 and are always written.
 */
package vn.com.cyretro.qlnh.obnodex.model.sync;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

public final class SyncUploadParam {
    @SerializedName("BranchID")
    @Nullable
    public String branchID;
    @SerializedName("CompanyCode")
    @Nullable
    public String companyCode;
    /**
     * The whole payload travels as one string. This class does not check its contents or encoding
     * against isCompress, so the caller must keep the two consistent.
     */
    @SerializedName("Data")
    @Nullable
    public String data;
    @SerializedName("DeviceID")
    @Nullable
    public String deviceID;
    /**
     * Independent of data: setting it only changes the flag that is sent.
     */
    @SerializedName("IsCompress")
    public boolean isCompress;
    @SerializedName("IsFirst")
    public boolean isFirst;
    @SerializedName("ResetVersion")
    public int resetVersion;
    @SerializedName("ServerDeviceID")
    @Nullable
    public String serverDeviceID;
    @SerializedName("Token")
    @Nullable
    public String token;
    @SerializedName("UserID")
    @Nullable
    public String userID;
    @SerializedName("Version")
    @Nullable
    public String version;

    @Nullable
    public final String getBranchID() {
        return this.branchID;
    }

    @Nullable
    public final String getCompanyCode() {
        return this.companyCode;
    }

    @Nullable
    public final String getData() {
        return this.data;
    }

    @Nullable
    public final String getDeviceID() {
        return this.deviceID;
    }

    public final int getResetVersion() {
        return this.resetVersion;
    }

    @Nullable
    public final String getServerDeviceID() {
        return this.serverDeviceID;
    }

    @Nullable
    public final String getToken() {
        return this.token;
    }

    @Nullable
    public final String getUserID() {
        return this.userID;
    }

    @Nullable
    public final String getVersion() {
        return this.version;
    }

    public final boolean isCompress() {
        return this.isCompress;
    }

    public final boolean isFirst() {
        return this.isFirst;
    }

    public final void setBranchID(@Nullable String branchID) {
        this.branchID = branchID;
    }

    public final void setCompanyCode(@Nullable String companyCode) {
        this.companyCode = companyCode;
    }

    public final void setCompress(boolean isCompress) {
        this.isCompress = isCompress;
    }

    public final void setData(@Nullable String data) {
        this.data = data;
    }

    public final void setDeviceID(@Nullable String deviceID) {
        this.deviceID = deviceID;
    }

    public final void setFirst(boolean isFirst) {
        this.isFirst = isFirst;
    }

    public final void setResetVersion(int resetVersion) {
        this.resetVersion = resetVersion;
    }

    public final void setServerDeviceID(@Nullable String serverDeviceID) {
        this.serverDeviceID = serverDeviceID;
    }

    public final void setToken(@Nullable String token) {
        this.token = token;
    }

    public final void setUserID(@Nullable String userID) {
        this.userID = userID;
    }

    public final void setVersion(@Nullable String version) {
        this.version = version;
    }
}
