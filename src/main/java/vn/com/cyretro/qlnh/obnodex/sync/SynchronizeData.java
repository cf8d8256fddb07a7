/*
 * Holds one synchronization record: an integer action, a table name, object and reference IDs, a
 * synchronize ID, and a String payload. Each field carries two name annotations with the same
 * capitalized name. @SerializedName drives Gson JSON mapping, and IFieldAnnotation names the
 * column for the project's sqlite library, so one object can be read from a table and sent as
 * JSON. The fields are public and are also reachable through plain getters and setters.
 */
package vn.com.cyretro.qlnh.obnodex.sync;

import com.google.gson.annotations.SerializedName;

import libraries.sqlite.IFieldAnnotation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Doi tuong dong bo
 */
public final class SynchronizeData {

    public final int getAction() {
        return this.action;
    }

    public final void setAction(int action) {
        this.action = action;
    }

    @Nullable
    public final String getData() {
        return this.data;
    }

    public final void setData(@Nullable String data) {
        this.data = data;
    }

    @Nullable
    public final String getObjectID() {
        return this.objectID;
    }

    public final void setObjectID(@Nullable String objectID) {
        this.objectID = objectID;
    }

    @Nullable
    public final String getRefID() {
        return this.refID;
    }

    public final void setRefID(@Nullable String refID) {
        this.refID = refID;
    }

    @NotNull
    public final String getSynchronizeID() {
        return this.synchronizeID;
    }

    public final void setSynchronizeID(@NotNull String synchronizeID) {
        this.synchronizeID = synchronizeID;
    }

    @Nullable
    public final String getTableName() {
        return this.tableName;
    }

    public final void setTableName(@Nullable String tableName) {
        this.tableName = tableName;
    }

    /**
     * A plain int, so it reads 0 when never set or when the JSON has no Action value.
     */
    @IFieldAnnotation("Action")
    @SerializedName("Action")
    public int action;
    @IFieldAnnotation("Data")
    @SerializedName("Data")
    @Nullable
    public String data;
    @IFieldAnnotation("ObjectID")
    @SerializedName("ObjectID")
    @Nullable
    public String objectID;
    @IFieldAnnotation("RefID")
    @SerializedName("RefID")
    @Nullable
    public String refID;
    @IFieldAnnotation("SynchronizeID")
    @NotNull
    @SerializedName("SynchronizeID")
    public String synchronizeID;
    @IFieldAnnotation("TableName")
    @SerializedName("TableName")
    @Nullable
    public String tableName;
}
