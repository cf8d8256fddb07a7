/*
 * Request body asking which groups have changed. Where SyncDownloadParam sends one GroupID and
 * LastSyncDate, this sends ListLastSyncTime, a list of LastSyncTime entries that each pair a group
 * ID with its last sync string. It also sends a groupType, device type, company and branch, a
 * server device ID, a token, a version, and the IsFirst and ResetVersion flags.
 * SyncGetChangeResult carries a ListChangeGroupID list of the same integer kind as those group
 * IDs, so a caller can feed the reported IDs into later download requests.
 */
package vn.com.cyretro.qlnh.obnodex.model.sync;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class SyncGetChangeParam {
    @SerializedName("BranchID")
    @Nullable
    public String branchID;
    @SerializedName("CompanyCode")
    @Nullable
    public String companyCode;
    @SerializedName("DeviceType")
    public int deviceType;
    /**
     * Primitive, so it is sent as 0 when never set. No range is checked.
     */
    @SerializedName("GroupType")
    public int groupType;
    @SerializedName("IsFirst")
    public boolean isFirst;
    /**
     * Null leaves the key out under Gson's default null handling, while an empty list is sent as
     * []. Whatever order the caller builds is the order sent.
     */
    @SerializedName("ListLastSyncTime")
    @Nullable
    public List<LastSyncTime> listLastSyncTime;
    /**
     * Same int flag as in the upload and download parameters. Nothing here limits it to 0 or 1.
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

    public final int getDeviceType() {
        return this.deviceType;
    }

    public final int getGroupType() {
        return this.groupType;
    }

    @Nullable
    public final List<LastSyncTime> getListLastSyncTime() {
        return this.listLastSyncTime;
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

    public final boolean isFirst() {
        return this.isFirst;
    }

    public final void setBranchID(@Nullable String branchID) {
        this.branchID = branchID;
    }

    public final void setCompanyCode(@Nullable String companyCode) {
        this.companyCode = companyCode;
    }

    public final void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public final void setFirst(boolean isFirst) {
        this.isFirst = isFirst;
    }

    public final void setGroupType(int groupType) {
        this.groupType = groupType;
    }

    public final void setListLastSyncTime(@Nullable List<LastSyncTime> listLastSyncTime) {
        this.listLastSyncTime = listLastSyncTime;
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
