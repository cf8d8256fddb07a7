/*
 * Describes a kitchen station of a branch, with its service-area fields, type, device mode and
 * flags, in a shape read and written through Gson and the libraries.sqlite field annotations. Each
 * persisted field carries the same key in both @SerializedName and @IFieldAnnotation. Two methods
 * derive values instead of returning fields. getAreaServiceIDWithDefault substitutes a fixed GUID
 * for a null or empty area id, and getKitchenAllType maps three fixed kitchen ids to StationFilter
 * values. isSelected is the one field marked with MISADraftField instead of the two mapping
 * annotations.
 */
package vn.com.cyretro.qlnh.obnodex.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import app.kitchen.enums.StationFilter;

import libraries.sqlite.IFieldAnnotation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import vn.com.cyretro.qlnh.obnodex.base.anotation.MISADraftField;

public final class Kitchen {
    /**
     * The Java field names start lower-case while the keys start upper-case, so each key comes
     * only from its annotation. Renaming a field therefore does not change its JSON key.
     */
    @SerializedName("AreaServiceID")
    @IFieldAnnotation("AreaServiceID")
    @Nullable public String areaServiceID;
    @SerializedName("AreaServiceName")
    @IFieldAnnotation("AreaServiceName")
    @Nullable public String areaServiceName;
    /**
     * - ID chi nhánh
     */
    @SerializedName("BranchID")
    @IFieldAnnotation("BranchID")
    @Nullable public String branchID;
    @SerializedName("Inactive")
    @IFieldAnnotation("Inactive")
    public boolean inactive;
    /**
     * This flag is exposed through isAllowMutilServeDishNew and setAllowMutilServeDishNew; the
     * setter name drops the field's leading "is".
     */
    @SerializedName("IsAllowMutilServeDishNew")
    @IFieldAnnotation("IsAllowMutilServeDishNew")
    public boolean isAllowMutilServeDishNew;
    /**
     * - chế độ khu bếp
     */
    @SerializedName("KitchenDevice")
    @IFieldAnnotation("KitchenDevice")
    public int kitchenDevice;
    /**
     * - ID bếp
     */
    @SerializedName("KitchenID")
    @IFieldAnnotation("KitchenID")
    @NotNull public String kitchenID;

    /**
     * The value is stored as given. Nothing here builds it from kitchenID and areaServiceID, so it
     * can differ from them.
     */
    @SerializedName("KitchenIDAndServiceID")
    @IFieldAnnotation("KitchenIDAndServiceID")
    @Nullable public String kitchenIDAndServiceID;
    /**
     * - Tên bếp
     */
    @SerializedName("KitchenName")
    @IFieldAnnotation("KitchenName")
    @Nullable public String kitchenName;
    /**
     * - Loại bếp
     */
    @SerializedName("KitchenType")
    @IFieldAnnotation("KitchenType")
    public int kitchenType;
    /**
     * - danh sách ID khu vực phục vụ
     */
    @SerializedName("ListAreaServiceID")
    @IFieldAnnotation("ListAreaServiceID")
    @Nullable public String listAreaServiceID;
    /**
     * Like listAreaServiceID, this is kept as a single String, and no splitting or joining of the
     * list is done here.
     */
    @SerializedName("ListAreaServiceName")
    @IFieldAnnotation("ListAreaServiceName")
    @Nullable public String listAreaServiceName;

    @MISADraftField
    public boolean isSelected;

    @Nullable
    public final String getAreaServiceID() {
        return this.areaServiceID;
    }

    /**
     * A null areaServiceID and an empty one both take the fallback. For example, an area id of ""
     * returns the fixed GUID, while "A1" returns "A1", so the result is never null.
     */
    @NotNull
    public final String getAreaServiceIDWithDefault() {
        String temp;
        if (this.areaServiceID != null && this.areaServiceID.length() != 0) {
            temp = this.areaServiceID;
        } else {
            // This is the same literal that getKitchenAllType maps to StationFilter.ALL when
            // it appears as kitchenID.
            temp = "00000000-0000-0000-0000-000000000000";
        }
        return temp;
    }

    @Nullable
    public final String getAreaServiceName() {
        return this.areaServiceName;
    }

    @Nullable
    public final String getBranchID() {
        return this.branchID;
    }

    public final boolean getInactive() {
        return this.inactive;
    }

    /**
     * - lấy loại bếp All đặc biệt theo KitchenID
     * Mặc định trả về NONE
     */
    @NotNull
    public final StationFilter getKitchenAllType() {
        // TextUtils.equals compares by content and accepts null, so a null kitchenID matches none
        // of the three ids and yields NONE. The match is exact and case-sensitive, so an
        // upper-case form of any of these ids also yields NONE.
        StationFilter kdsKitKitchenReturnAllType;
        if (TextUtils.equals(this.kitchenID, "00000000-0000-0000-0000-000000000000")) {
            kdsKitKitchenReturnAllType = StationFilter.ALL;
        } else if (TextUtils.equals(this.kitchenID, "6db0a98a-d34d-4ec8-0000-2215bce00eff")) {
            kdsKitKitchenReturnAllType = StationFilter.ALL_KITCHEN;
        } else if (TextUtils.equals(this.kitchenID, "72d03c4c-a0fd-48f2-0000-2d701d3b0afe")) {
            kdsKitKitchenReturnAllType = StationFilter.ALL_BAR;
        } else {
            kdsKitKitchenReturnAllType = StationFilter.NONE;
        }
        return kdsKitKitchenReturnAllType;
    }

    public final int getKitchenDevice() {
        return this.kitchenDevice;
    }

    @NotNull
    public final String getKitchenID() {
        return this.kitchenID;
    }

    @Nullable
    public final String getKitchenIDAndServiceID() {
        return this.kitchenIDAndServiceID;
    }

    @Nullable
    public final String getKitchenName() {
        return this.kitchenName;
    }

    public final int getKitchenType() {
        return this.kitchenType;
    }

    @Nullable
    public final String getListAreaServiceID() {
        return this.listAreaServiceID;
    }

    @Nullable
    public final String getListAreaServiceName() {
        return this.listAreaServiceName;
    }

    public final boolean isAllowMutilServeDishNew() {
        return this.isAllowMutilServeDishNew;
    }

    /**
     * Reads the MISADraftField flag, which is false for each new instance.
     */
    public final boolean isSelected() {
        return this.isSelected;
    }

    public final void setAllowMutilServeDishNew(boolean isAllowMutilServeDishNew) {
        this.isAllowMutilServeDishNew = isAllowMutilServeDishNew;
    }

    public final void setAreaServiceID(@Nullable String areaServiceID) {
        this.areaServiceID = areaServiceID;
    }

    public final void setAreaServiceName(@Nullable String areaServiceName) {
        this.areaServiceName = areaServiceName;
    }

    public final void setBranchID(@Nullable String branchID) {
        this.branchID = branchID;
    }

    public final void setInactive(boolean inactive) {
        this.inactive = inactive;
    }

    public final void setKitchenDevice(int kitchenDevice) {
        this.kitchenDevice = kitchenDevice;
    }

    public final void setKitchenID(@NotNull String kitchenID) {
        this.kitchenID = kitchenID;
    }

    public final void setKitchenIDAndServiceID(@Nullable String kitchenIDAndServiceID) {
        this.kitchenIDAndServiceID = kitchenIDAndServiceID;
    }

    public final void setKitchenName(@Nullable String kitchenName) {
        this.kitchenName = kitchenName;
    }

    public final void setKitchenType(int kitchenType) {
        this.kitchenType = kitchenType;
    }

    public final void setListAreaServiceID(@Nullable String listAreaServiceID) {
        this.listAreaServiceID = listAreaServiceID;
    }

    public final void setListAreaServiceName(@Nullable String listAreaServiceName) {
        this.listAreaServiceName = listAreaServiceName;
    }

    public final void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }
}
