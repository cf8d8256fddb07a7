/*
 * Adds GroupID and IsFirst to SyncDownloadQueue, so one parsed object also tells which group its
 * tables belong to and whether it answers a first sync. Both fields come from the same JSON level
 * as the inherited ones.
 */
package vn.com.cyretro.qlnh.obnodex.model.sync;

import com.google.gson.annotations.SerializedName;

public final class SyncDownloadQueueWrapper<T> extends SyncDownloadQueue<T> {
    @SerializedName("GroupID")
    public int groupID;
    @SerializedName("IsFirst")
    public boolean isFirst;

    public final int getGroupID() {
        return this.groupID;
    }

    public final boolean isFirst() {
        return this.isFirst;
    }

    public final void setFirst(boolean isFirst) {
        this.isFirst = isFirst;
    }

    public final void setGroupID(int groupID) {
        this.groupID = groupID;
    }
}
