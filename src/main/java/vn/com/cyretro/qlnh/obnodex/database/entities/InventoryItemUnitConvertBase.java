/*
 * Holds one unit-conversion row for an inventory item: the unit, a rate and an operator string, a
 * sale-unit flag, a sort position and created/modified stamps, keyed by
 * InventoryItemUnitConvertID. Every field is public with a getter and a setter that assign
 * directly. The class only stores these values; it never applies the rate or reads the operator.
 */
package vn.com.cyretro.qlnh.obnodex.database.entities;

import java.util.Date;

import org.jetbrains.annotations.Nullable;

import vn.com.cyretro.qlnh.obnodex.database.base.annotation.IPrimaryKeyAnnotation;

public final class InventoryItemUnitConvertBase {
    /**
     * A boxed Double, so it can be null as well as a number. Unboxing a null from getConvertRate
     * into a double throws NullPointerException, so callers should check it first.
     */
    @Nullable
    public Double ConvertRate;
    /**
     * Kept as free text; nothing here limits it to any set of values.
     */
    @Nullable
    public String ConvertRateOperator;
    @Nullable
    public String CreatedBy;
    @Nullable
    public Date CreatedDate;
    @Nullable
    public String InventoryItemID;
    @IPrimaryKeyAnnotation(
            isPrimaryKey = true
    )
    @Nullable
    public String InventoryItemUnitConvertID;
    /**
     * IsSaleUnit is a per-row flag that defaults to false. Nothing in this class stops several
     * rows of one item from setting it.
     */
    public boolean IsSaleUnit;
    @Nullable
    public String ModifiedBy;
    @Nullable
    public Date ModifiedDate;
    /**
     * Reads 0 on a new instance.
     */
    public int SortOrder;
    @Nullable
    public String UnitID;

    @Nullable
    public final Double getConvertRate() {
        return this.ConvertRate;
    }

    @Nullable
    public final String getConvertRateOperator() {
        return this.ConvertRateOperator;
    }

    @Nullable
    public final String getCreatedBy() {
        return this.CreatedBy;
    }

    @Nullable
    public final Date getCreatedDate() {
        return this.CreatedDate;
    }

    @Nullable
    public final String getInventoryItemID() {
        return this.InventoryItemID;
    }

    @Nullable
    public final String getInventoryItemUnitConvertID() {
        return this.InventoryItemUnitConvertID;
    }

    public final boolean getIsSaleUnit() {
        return this.IsSaleUnit;
    }

    @Nullable
    public final String getModifiedBy() {
        return this.ModifiedBy;
    }

    @Nullable
    public final Date getModifiedDate() {
        return this.ModifiedDate;
    }

    public final int getSortOrder() {
        return this.SortOrder;
    }

    @Nullable
    public final String getUnitID() {
        return this.UnitID;
    }

    public final void setConvertRate(@Nullable Double value){
        this.ConvertRate = value;
    }

    public final void setConvertRateOperator(@Nullable String value){
        this.ConvertRateOperator = value;
    }

    public final void setCreatedBy(@Nullable String value){
        this.CreatedBy = value;
    }

    /**
     * Stores the Date object itself, not a copy.
     */
    public final void setCreatedDate(@Nullable Date value){
        this.CreatedDate = value;
    }

    public final void setInventoryItemID(@Nullable String value){
        this.InventoryItemID = value;
    }

    public final void setInventoryItemUnitConvertID(@Nullable String value){
        this.InventoryItemUnitConvertID = value;
    }

    public final void setIsSaleUnit(boolean value){
        this.IsSaleUnit = value;
    }

    public final void setModifiedBy(@Nullable String value){
        this.ModifiedBy = value;
    }

    public final void setModifiedDate(@Nullable Date value){
        this.ModifiedDate = value;
    }

    public final void setSortOrder(int value){
        this.SortOrder = value;
    }

    public final void setUnitID(@Nullable String value){
        this.UnitID = value;
    }
}
