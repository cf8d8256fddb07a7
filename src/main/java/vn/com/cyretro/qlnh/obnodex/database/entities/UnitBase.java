/*
 * Holds one unit row as public fields with plain getter/setter pairs. The row has an ID, name,
 * description and an Inactive flag. Accessors pass values straight through without checks, and all
 * strings may be null.
 */
package vn.com.cyretro.qlnh.obnodex.database.entities;

import org.jetbrains.annotations.Nullable;

import vn.com.cyretro.qlnh.obnodex.database.base.annotation.IPrimaryKeyAnnotation;

/**
 * Table Unit in DB
 */
public final class UnitBase {
    /**
     * Mô tả
     */
    @Nullable
    public String Description;
    /**
     * Ngừng sử dụng
     */
    public boolean Inactive;
    /**
     * ID dvt
     */
    @IPrimaryKeyAnnotation(isPrimaryKey = true)
    @Nullable
    public String UnitID;
    /**
     * Tên ĐVT
     */
    @Nullable
    public String UnitName;

    @Nullable
    public final String getDescription() {
        return this.Description;
    }

    public final void setDescription(@Nullable String value) {
        this.Description = value;
    }

    /**
     * Inactive defaults to false, so a new instance counts as active until setInactive(true) is
     * called.
     */
    public final boolean getInactive() {
        return this.Inactive;
    }

    public final void setInactive(boolean value) {
        this.Inactive = value;
    }

    /**
     * Although UnitID is annotated as the primary key, it is nullable and never checked. A new
     * instance returns null here until it is set.
     */
    @Nullable
    public final String getUnitID() {
        return this.UnitID;
    }

    public final void setUnitID(@Nullable String value) {
        this.UnitID = value;
    }

    @Nullable
    public final String getUnitName() {
        return this.UnitName;
    }

    public final void setUnitName(@Nullable String value) {
        this.UnitName = value;
    }
}
