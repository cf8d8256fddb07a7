/*
 * Holds one setting-status row as public fields with plain getter/setter pairs. The row links an
 * area service, a kitchen and a referenced record to an int Status. All string fields may be null,
 * Status defaults to 0, and the accessors store and return values without checks or side effects.
 */
package vn.com.cyretro.qlnh.obnodex.database.entities;

import org.jetbrains.annotations.Nullable;

/**
 * Table SettingStatus in DB
 */
public final class SettingStatusBase {
    /**
     * Ghế/Bàn của KDS nào
     */
    @Nullable
    public String AreaServiceID;
    /**
     * Bếp
     */
    @Nullable
    public String KitchenID;
    /**
     * Món ăn/ bàn
     */
    @Nullable
    public String RefID;
    /**
     * Nullable and unchecked, so any string or null is stored as given.
     */
    @Nullable
    public String SettingStatusID;
    /**
     * Trạng thái món ăn
     */
    public int Status;

    @Nullable
    public final String getAreaServiceID() {
        return this.AreaServiceID;
    }

    public final void setAreaServiceID(@Nullable String value) {
        this.AreaServiceID = value;
    }

    @Nullable
    public final String getKitchenID() {
        return this.KitchenID;
    }

    public final void setKitchenID(@Nullable String value) {
        this.KitchenID = value;
    }

    @Nullable
    public final String getRefID() {
        return this.RefID;
    }

    public final void setRefID(@Nullable String value) {
        this.RefID = value;
    }

    @Nullable
    public final String getSettingStatusID() {
        return this.SettingStatusID;
    }

    public final void setSettingStatusID(@Nullable String value) {
        this.SettingStatusID = value;
    }

    /**
     * Returns the stored int directly. No range is enforced, so any int set earlier comes back
     * unchanged.
     */
    public final int getStatus() {
        return this.Status;
    }

    public final void setStatus(int value) {
        this.Status = value;
    }
}
