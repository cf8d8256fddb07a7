/*
 * Holds one material entry for an inventory item: the parent item ID, a child item ID, its unit,
 * price, quantity, sort position and an exchange flag, keyed by InventoryItemMaterialID. Fields
 * are public and mirrored by getters and setters that assign without checks.
 */
package vn.com.cyretro.qlnh.obnodex.database.entities;

import org.jetbrains.annotations.Nullable;

import vn.com.cyretro.qlnh.obnodex.database.base.annotation.IPrimaryKeyAnnotation;

public final class InventoryItemMaterialBase {
    /**
     * Reads false on a new instance until it is set.
     */
    public boolean AcceptExchange;
    @Nullable
    public String ChildItemID;
    @Nullable
    public String InventoryItemID;
    /**
     * Carries the primary-key annotation with isPrimaryKey = true, yet it is nullable and null on
     * a new instance. Callers have to assign it, because nothing here generates one.
     */
    @IPrimaryKeyAnnotation(
            isPrimaryKey = true
    )
    @Nullable
    public String InventoryItemMaterialID;
    /**
     * Price and Quantity are primitive doubles. They can never be null and read 0.0 until set, so
     * an unset value cannot be told apart from a real zero.
     */
    public double Price;
    public double Quantity;
    /**
     * Reads 0 on a new instance.
     */
    public int SortOrder;
    @Nullable
    public String UnitID;

    public final boolean getAcceptExchange() {
        return this.AcceptExchange;
    }

    @Nullable
    public final String getChildItemID() {
        return this.ChildItemID;
    }

    @Nullable
    public final String getInventoryItemID() {
        return this.InventoryItemID;
    }

    @Nullable
    public final String getInventoryItemMaterialID() {
        return this.InventoryItemMaterialID;
    }

    public final double getPrice() {
        return this.Price;
    }

    public final double getQuantity() {
        return this.Quantity;
    }

    public final int getSortOrder() {
        return this.SortOrder;
    }

    @Nullable
    public final String getUnitID() {
        return this.UnitID;
    }

    public final void setAcceptExchange(boolean value){
        this.AcceptExchange = value;
    }

    public final void setChildItemID(@Nullable String value){
        this.ChildItemID = value;
    }

    public final void setInventoryItemID(@Nullable String value){
        this.InventoryItemID = value;
    }

    public final void setInventoryItemMaterialID(@Nullable String value){
        this.InventoryItemMaterialID = value;
    }

    public final void setPrice(double value){
        this.Price = value;
    }

    public final void setQuantity(double value){
        this.Quantity = value;
    }

    public final void setSortOrder(int value){
        this.SortOrder = value;
    }

    public final void setUnitID(@Nullable String value){
        this.UnitID = value;
    }
}
