/*
 * Holds one unit-conversion record for an inventory item: which unit it is, the rate and operator
 * stored with it, whether it is a sale unit, its display order, and audit fields. Every field is
 * public, and each getter or setter reads or writes that field directly with no checks, so callers
 * can use either path. Only IsSaleUnit and SortOrder are primitives, defaulting to false and 0;
 * every other field starts as null.
 */
package vn.com.cyretro.qlnh.obnodex.model;

import java.util.Date;

import org.jetbrains.annotations.Nullable;

/**
 * Mô tả quy đổi đơn vị của thành phần
 */

public final class InventoryItemUnitConvert {
    @Nullable public String InventoryItemUnitConvertID;
    /**
     * Tỷ lệ quy đổi
     */
    @Nullable public Double ConvertRate;
    /**
     * Toán tử quy đổi
     */
    @Nullable public String ConvertRateOperator;
    /**
     * These audit fields are plain values. Only the setters or direct assignment change them, and
     * nothing here fills them automatically.
     */
    @Nullable public Date CreatedDate;
    @Nullable public String CreatedBy;
    @Nullable public Date ModifiedDate;
    @Nullable public String ModifiedBy;
    /**
     * ID TPHH
     */
    @Nullable public String InventoryItemID;
    /**
     * ID đơn vị
     */
    @Nullable public String UnitID;
    /**
     * Tên đơn vị
     */
    @Nullable public String UnitName;
    /**
     * Là đơn vị bán
     */
    public boolean IsSaleUnit;
    /**
     * Thứ tự hiển thị
     */
    public int SortOrder;

    @Nullable
    public final Double getConvertRate() {
        return ConvertRate;
    }

    @Nullable
    public final String getConvertRateOperator() {
        return ConvertRateOperator;
    }

    @Nullable
    public final String getCreatedBy() {
        return CreatedBy;
    }

    @Nullable
    public final Date getCreatedDate() {
        return CreatedDate;
    }

    @Nullable
    public final String getInventoryItemID() {
        return InventoryItemID;
    }

    @Nullable
    public final String getInventoryItemUnitConvertID() {
        return InventoryItemUnitConvertID;
    }

    public final boolean getIsSaleUnit() {
        return IsSaleUnit;
    }

    @Nullable
    public final String getModifiedBy() {
        return ModifiedBy;
    }

    @Nullable
    public final Date getModifiedDate() {
        return ModifiedDate;
    }

    public final int getSortOrder() {
        return SortOrder;
    }

    @Nullable
    public final String getUnitID() {
        return UnitID;
    }

    @Nullable
    public final String getUnitName() {
        return UnitName;
    }

    /**
     * Passing null clears the rate, and later unboxing of getConvertRate then fails.
     */
    public final void setConvertRate(@Nullable Double convertRate) {
        ConvertRate = convertRate;
    }

    public final void setConvertRateOperator(@Nullable String convertRateOperator) {
        ConvertRateOperator = convertRateOperator;
    }

    public final void setCreatedBy(@Nullable String createdBy) {
        CreatedBy = createdBy;
    }

    public final void setCreatedDate(@Nullable Date createdDate) {
        CreatedDate = createdDate;
    }

    public final void setInventoryItemID(@Nullable String inventoryItemID) {
        InventoryItemID = inventoryItemID;
    }

    public final void setInventoryItemUnitConvertID(@Nullable String inventoryItemUnitConvertID) {
        InventoryItemUnitConvertID = inventoryItemUnitConvertID;
    }

    public final void setIsSaleUnit(boolean isSaleUnit) {
        IsSaleUnit = isSaleUnit;
    }

    public final void setModifiedBy(@Nullable String modifiedBy) {
        ModifiedBy = modifiedBy;
    }

    public final void setModifiedDate(@Nullable Date modifiedDate) {
        ModifiedDate = modifiedDate;
    }

    /**
     * Any int is accepted, including negatives and values already used by other records. Nothing
     * here enforces a unique order.
     */
    public final void setSortOrder(int sortOrder) {
        SortOrder = sortOrder;
    }

    public final void setUnitID(@Nullable String unitID) {
        UnitID = unitID;
    }

    public final void setUnitName(@Nullable String unitName) {
        UnitName = unitName;
    }

}
