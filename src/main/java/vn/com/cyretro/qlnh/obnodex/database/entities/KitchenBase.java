/*
 * Holds one kitchen's settings: its ID, branch, name, description, colour code, an inactive flag
 * and two integer codes. All eight fields are public with getters and setters, and none carries a
 * key or reference annotation.
 */
package vn.com.cyretro.qlnh.obnodex.database.entities;

import org.jetbrains.annotations.Nullable;

public final class KitchenBase {
    @Nullable
    public String BranchID;
    /**
     * ColorCode is stored as given; nothing here checks its format.
     */
    @Nullable
    public String ColorCode;
    @Nullable
    public String Description;
    /**
     * Inactive is false on a new instance, so an object built without setting it reads as not
     * inactive.
     */
    public boolean Inactive;
    /**
     * KitchenDevice and KitchenType are raw ints that read 0 until set. This class does not define
     * their allowed values.
     */
    public int KitchenDevice;
    @Nullable
    public String KitchenID;
    @Nullable
    public String KitchenName;
    public int KitchenType;

    @Nullable
    public final String getBranchID() {
        return this.BranchID;
    }

    @Nullable
    public final String getColorCode() {
        return this.ColorCode;
    }

    @Nullable
    public final String getDescription() {
        return this.Description;
    }

    public final boolean getInactive() {
        return this.Inactive;
    }

    public final int getKitchenDevice() {
        return this.KitchenDevice;
    }

    @Nullable
    public final String getKitchenID() {
        return this.KitchenID;
    }

    @Nullable
    public final String getKitchenName() {
        return this.KitchenName;
    }

    public final int getKitchenType() {
        return this.KitchenType;
    }

    public final void setBranchID(@Nullable String value){
        this.BranchID = value;
    }

    public final void setColorCode(@Nullable String value){
        this.ColorCode = value;
    }

    public final void setDescription(@Nullable String value){
        this.Description = value;
    }

    public final void setInactive(boolean value){
        this.Inactive = value;
    }

    public final void setKitchenDevice(int value){
        this.KitchenDevice = value;
    }

    public final void setKitchenID(@Nullable String value){
        this.KitchenID = value;
    }

    public final void setKitchenName(@Nullable String value){
        this.KitchenName = value;
    }

    public final void setKitchenType(int value){
        this.KitchenType = value;
    }
}
