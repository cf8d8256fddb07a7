/*
 * Records one change between an old and a new order state. It pairs old and new order numbers,
 * order types, table names and customer names, and adds the item, quantity and unit involved plus
 * an action code. Each field is public, and its getter and setter only read or write it.
 * ActionType, both order types and Quantity are primitives, so an unset value reads as 0 and
 * cannot be told apart from a real 0; unset strings read as null.
 */
package vn.com.cyretro.qlnh.obnodex.model;

import org.jetbrains.annotations.Nullable;

public final class LastChangeInfo {
    /**
     * ActionType is a plain int code with no enforced set of values, so setActionType accepts any
     * int.
     */
    public int ActionType;
    @Nullable public String InventoryItemName;
    /**
     * Each New field has a matching Old field. The two are set independently, and nothing checks
     * that they differ or that both are filled.
     */
    @Nullable public String NewCustomerName;
    @Nullable public String NewOrderNo;
    public int NewOrderType;
    @Nullable public String NewTableName;
    @Nullable public String OldCustomerName;
    @Nullable public String OldOrderNo;
    public int OldOrderType;
    @Nullable public String OldTableName;
    /**
     * As a double, Quantity keeps fractional amounts. It is stored separately from UnitName, and
     * nothing here converts between units.
     */
    public double Quantity;
    @Nullable public String UnitName;

    public final int getActionType() {
        return this.ActionType;
    }

    @Nullable
    public final String getInventoryItemName() {
        return this.InventoryItemName;
    }

    @Nullable
    public final String getNewCustomerName() {
        return this.NewCustomerName;
    }

    @Nullable
    public final String getNewOrderNo() {
        return this.NewOrderNo;
    }

    public final int getNewOrderType() {
        return this.NewOrderType;
    }

    @Nullable
    public final String getNewTableName() {
        return this.NewTableName;
    }

    @Nullable
    public final String getOldCustomerName() {
        return this.OldCustomerName;
    }

    @Nullable
    public final String getOldOrderNo() {
        return this.OldOrderNo;
    }

    public final int getOldOrderType() {
        return this.OldOrderType;
    }

    @Nullable
    public final String getOldTableName() {
        return this.OldTableName;
    }

    public final double getQuantity() {
        return this.Quantity;
    }

    @Nullable
    public final String getUnitName() {
        return this.UnitName;
    }

    public final void setActionType(int actionType) {
        this.ActionType = actionType;
    }

    public final void setInventoryItemName(@Nullable String inventoryItemName) {
        this.InventoryItemName = inventoryItemName;
    }

    public final void setNewCustomerName(@Nullable String newCustomerName) {
        this.NewCustomerName = newCustomerName;
    }

    public final void setNewOrderNo(@Nullable String newOrderNo) {
        this.NewOrderNo = newOrderNo;
    }

    public final void setNewOrderType(int newOrderType) {
        this.NewOrderType = newOrderType;
    }

    public final void setNewTableName(@Nullable String newTableName) {
        this.NewTableName = newTableName;
    }

    public final void setOldCustomerName(@Nullable String oldCustomerName) {
        this.OldCustomerName = oldCustomerName;
    }

    public final void setOldOrderNo(@Nullable String oldOrderNo) {
        this.OldOrderNo = oldOrderNo;
    }

    public final void setOldOrderType(int oldOrderType) {
        this.OldOrderType = oldOrderType;
    }

    public final void setOldTableName(@Nullable String oldTableName) {
        this.OldTableName = oldTableName;
    }

    public final void setQuantity(double quantity) {
        this.Quantity = quantity;
    }

    public final void setUnitName(@Nullable String unitName) {
        this.UnitName = unitName;
    }
}
