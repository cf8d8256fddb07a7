/*
 * Pairs an integer group ID with a last-sync time kept as a raw string. Each field gives one key
 * to both Gson's @SerializedName and the libraries.sqlite IFieldAnnotation, so JSON and that
 * mapping share a name. SyncGetChangeParam sends a list of these.
 */
package vn.com.cyretro.qlnh.obnodex.model.sync;

import com.google.gson.annotations.SerializedName;

import libraries.sqlite.IFieldAnnotation;

import org.jetbrains.annotations.Nullable;

public final class LastSyncTime {
    @IFieldAnnotation("GroupID")
    @SerializedName("GroupID")
    public int groupID;
    /**
     * Not parsed or checked here; null until set or loaded.
     */
    @IFieldAnnotation("LastSyncTime")
    @SerializedName("LastSyncTime")
    @Nullable
    public String lastSyncTime;

    public final int getGroupID() {
        return this.groupID;
    }

    @Nullable
    public final String getLastSyncTime() {
        return this.lastSyncTime;
    }

    public final void setGroupID(int groupID) {
        this.groupID = groupID;
    }

    public final void setLastSyncTime(@Nullable String lastSyncTime) {
        this.lastSyncTime = lastSyncTime;
    }
}
