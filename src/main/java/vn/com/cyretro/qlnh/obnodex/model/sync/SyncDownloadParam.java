/*
 * Request body for a download call, serialized under the capitalized names in each
 * @SerializedName. It carries company, branch, device and hardware identity, a token and version,
 * the group to fetch, and the last sync date as a string, plus the IsFirst, IsCompress and
 * ResetVersion flags. Primitive fields default to 0 or false, so an unset deviceType, groupID or
 * resetVersion is sent as 0 and the flags as false rather than left out. Null strings are dropped
 * under Gson's default settings unless the Gson instance is set to serialize nulls.
 */
package vn.com.cyretro.qlnh.obnodex.model.sync;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

public final class SyncDownloadParam {
    @SerializedName("BranchID")
    @Nullable
    public String branchID;
    @SerializedName("CompanyCode")
    @Nullable
    public String companyCode;
    @SerializedName("DeviceID")
    @Nullable
    public String deviceID;
    /**
     * An int with no range check; 0 is sent when it is not set.
     */
    @SerializedName("DeviceType")
    public int deviceType;
    /**
     * Null by default, so the ForceTableName key is normally left out of the request.
     */
    @SerializedName("ForceTableName")
    @Nullable
    public String forceTableName;
    /**
     * Same integer kind as LastSyncTime.groupID and SyncDownloadQueueWrapper.groupID. As a
     * primitive, it goes out as 0 when unset.
     */
    @SerializedName("GroupID")
    public int groupID;
    @SerializedName("HardwareID")
    @Nullable
    public String hardwareID;
    @SerializedName("IsCompress")
    public boolean isCompress;
    @SerializedName("IsFirst")
    public boolean isFirst;
    /**
     * An opaque string that this class neither parses nor formats. The caller must supply the
     * exact text the receiver expects.
     */
    @SerializedName("LastSyncDate")
    @Nullable
    public String lastSyncDate;
    /**
     * An int rather than a boolean, so values other than 0 and 1 pass through unchanged.
     */
    @SerializedName("ResetVersion")
    public int resetVersion;
    @SerializedName("ServerDeviceID")
    @Nullable
    public String serverDeviceID;
    @SerializedName("Token")
    @Nullable
    public String token;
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
    public final String getDeviceID() {
        return this.deviceID;
    }

    public final int getDeviceType() {
        return this.deviceType;
    }

    @Nullable
    public final String getForceTableName() {
        return this.forceTableName;
    }

    public final int getGroupID() {
        return this.groupID;
    }

    @Nullable
    public final String getHardwareID() {
        return this.hardwareID;
    }

    @Nullable
    public final String getLastSyncDate() {
        return this.lastSyncDate;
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
    public final String getVersion() {
        return this.version;
    }

    /**
     * The getters for the two flags keep the is prefix, but their setters are setCompress and
     * setFirst. The JSON keys stay IsCompress and IsFirst whichever accessor is used.
     */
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

    public final void setDeviceID(@Nullable String deviceID) {
        this.deviceID = deviceID;
    }

    public final void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public final void setFirst(boolean isFirst) {
        this.isFirst = isFirst;
    }

    public final void setForceTableName(@Nullable String forceTableName) {
        this.forceTableName = forceTableName;
    }

    public final void setGroupID(int groupID) {
        this.groupID = groupID;
    }

    public final void setHardwareID(@Nullable String hardwareID) {
        this.hardwareID = hardwareID;
    }

    public final void setLastSyncDate(@Nullable String lastSyncDate) {
        this.lastSyncDate = lastSyncDate;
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

    public final void setVersion(@Nullable String version) {
        this.version = version;
    }
}
