/*
 * Holds one synchronize-config row as public fields with plain getter/setter pairs. The row names
 * a table, its master table, a description and an int sort position. Accessors read and write
 * fields directly without validation, strings may be null, and the ints default to 0.
 */
package vn.com.cyretro.qlnh.obnodex.database.entities;

import org.jetbrains.annotations.Nullable;

/**
 * Table SynchronizeConfig in DB
 */
public final class SynchronizeConfigBase {
    /**
     * Defaults to 0 on a new instance, and the setter accepts any int.
     */
    public int ConfigID;
    /**
     * Mô tả
     */
    @Nullable
    public String Description;
    /**
     * Tên bảng master
     */
    @Nullable
    public String MasterTableName;
    /**
     * Thứ tự
     */
    public int SortOrder;
    /**
     * Tên bảng
     */
    @Nullable
    public String TableName;

    public final int getConfigID() {
        return this.ConfigID;
    }

    public final void setConfigID(int value) {
        this.ConfigID = value;
    }

    @Nullable
    public final String getDescription() {
        return this.Description;
    }

    public final void setDescription(@Nullable String value) {
        this.Description = value;
    }

    @Nullable
    public final String getMasterTableName() {
        return this.MasterTableName;
    }

    public final void setMasterTableName(@Nullable String value) {
        this.MasterTableName = value;
    }

    /**
     * Returns the stored position only. No sorting happens in this class, so any ordering by it is
     * done by callers.
     */
    public final int getSortOrder() {
        return this.SortOrder;
    }

    public final void setSortOrder(int value) {
        this.SortOrder = value;
    }

    @Nullable
    public final String getTableName() {
        return this.TableName;
    }

    public final void setTableName(@Nullable String value) {
        this.TableName = value;
    }
}
