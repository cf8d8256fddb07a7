/*
 * Describes one table's part of a download: the table name, a delete list and an insert/update
 * list carried as strings, and an optional list of already-typed T elements.
 * SyncDownloadQueue.data holds a list of these. The class does not decide which of the two
 * insert/update forms is filled.
 */
package vn.com.cyretro.qlnh.obnodex.model.sync;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class SyncDownloadData<T> {

    @SerializedName("DeleteList")
    @Nullable
    public String deleteList;

    @SerializedName("InsertUpdateList")
    @Nullable
    public String insertUpdateList;

    /**
     * Gson can only build T elements from a concrete type given at parse time. With a raw or
     * erased T, elements come back as generic maps.
     */
    @SerializedName("ListInsertUpdateList")
    @Nullable
    public List<? extends T> listInsertUpdateList;

    @SerializedName("TableName")
    @Nullable
    public String tableName;

    @Nullable
    public final String getDeleteList() {
        return this.deleteList;
    }

    @Nullable
    public final String getInsertUpdateList() {
        return this.insertUpdateList;
    }

    @Nullable
    public final List<T> getListInsertUpdateList() {
        // The cast only widens the element type. It returns the stored list itself, not a copy, so
        // writes through it reach this object.
        return (List<T>) this.listInsertUpdateList;
    }

    @Nullable
    public final String getTableName() {
        return this.tableName;
    }

    public final void setDeleteList(@Nullable String deleteList) {
        this.deleteList = deleteList;
    }

    public final void setInsertUpdateList(@Nullable String insertUpdateList) {
        this.insertUpdateList = insertUpdateList;
    }

    public final void setListInsertUpdateList(@Nullable List<? extends T> listInsertUpdateList) {
        this.listInsertUpdateList = listInsertUpdateList;
    }

    public final void setTableName(@Nullable String tableName) {
        this.tableName = tableName;
    }
}
