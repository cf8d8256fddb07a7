/*
 * Holds one item row of a kitchen quantity response, filled by Gson from the JSON keys named in
 * each SerializedName annotation. Every field is public and also has a plain getter and setter, so
 * callers may use either, and both read and write the same storage. Nothing here checks one value
 * against another or derives any value. Gson writes the fields directly, so the setters matter
 * only to code that edits a row after parsing. A key missing from the JSON leaves its double at
 * 0.0, its int at 0 and its String at null, which is why every String accessor is marked Nullable.
 */
package vn.com.cyretro.qlnh.obnodex.model.response;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

/**
 * Final and with no explicit constructor, so Gson builds it through the implicit no-argument
 * constructor, and no subclass can add behaviour around these fields.
 */
public final class QuantityInventoryItemFromKitchen {
    /**
     * Số lượng trả
     */
    @SerializedName("QuantityReturn")
    public double quantityReturn;
    /**
     * Mã món ăn
     */
    @SerializedName("InventoryItemCode")
    @Nullable
    public String inventoryItemCode;
    /**
     * Số đã huỷ
     */
    @SerializedName("QuantityCancel")
    public double quantityCancel;
    /**
     * Tổng số lượng hủy
     */
    @SerializedName("TotalQuantityCancel")
    public double totalQuantityCancel;
    /**
     * Số lượng thực tế
     */
    @SerializedName("RealityQuantity")
    public double realityQuantity;
    /**
     * Tên món ăn (Tên hàng hoá)
     */
    @SerializedName("InventoryItemName")
    @Nullable
    public String inventoryItemName;
    /**
     * Id Bếp báo chế biến
     */
    @SerializedName("KitchenID")
    @Nullable
    public String kitchenID;
    /**
     * Đơn vị tính (Tên đơn vị tính)
     */
    @SerializedName("UnitName")
    @Nullable
    public String unitName;
    /**
     * Số lượng đặt hàng
     */
    @SerializedName("QuantitySAInvoice")
    public double quantitySAInvoice;
    /**
     * Số lượng trả của hoá đơn
     */
    @SerializedName("QuantityReturnSAInvoice")
    public double quantityReturnSAInvoice;
    /**
     * Loại mã hàng
     */
    @SerializedName("InventoryItemType")
    public int inventoryItemType;
    /**
     * Tên loại hàng đơn giản
     */
    @SerializedName("InventoryItemTypeSimpleName")
    @Nullable
    public String inventoryItemTypeSimpleName;
    /**
     * Id món ăn (Id hàng hoá)
     */
    @SerializedName("InventoryItemID")
    @Nullable
    public String inventoryItemID;
    /**
     * Loại hàng đơn giản
     */
    @SerializedName("InventoryItemTypeSimple")
    public int inventoryItemTypeSimple;
    /**
     * Tên nhóm món ăn
     */
    @SerializedName("ItemCategoryName")
    @Nullable
    public String itemCategoryName;
    /**
     * Số lượng bán
     */
    @SerializedName("Quantity")
    public double quantity;
    /**
     * Id Unit
     */
    @SerializedName("UnitID")
    @Nullable
    public String unitID;
    /**
     * Tên bếp báo chế biến
     */
    @SerializedName("KitchenName")
    @Nullable
    public String kitchenName;
    /**
     * Id nhóm
     */
    @SerializedName("InventoryItemCategoryID")
    @Nullable
    public String inventoryItemCategoryID;
    /**
     * Số lượng chênh lệch
     */
    @SerializedName("DifferentQuantity")
    public double differentQuantity;
    /**
     * Returns the group ID exactly as parsed; it is null when the key was absent or sent as null,
     * so callers must check before dereferencing it.
     */
    @Nullable
    public final String getInventoryItemCategoryID() {
        return inventoryItemCategoryID;
    }
    /**
     * The code and the item ID are separate Strings that can each be null on their own; nothing
     * here keeps them consistent.
     */
    @Nullable
    public final String getInventoryItemCode() {
        return inventoryItemCode;
    }
    /**
     * Returns the value received from the server; this class never recomputes it from the other
     * quantities, so it can disagree with them after any setter call.
     */
    public final double getDifferentQuantity() {
        return differentQuantity;
    }
    /**
     * All quantity getters return double, so fractional amounts pass through unchanged, and
     * comparing them with == against whole numbers can be thrown off by binary rounding.
     */
    public final double getQuantity() {
        return quantity;
    }
    public final double getQuantityCancel() {
        return quantityCancel;
    }
    public final double getQuantityReturn() {
        return quantityReturn;
    }
    public final double getQuantityReturnSAInvoice() {
        return quantityReturnSAInvoice;
    }
    public final double getQuantitySAInvoice() {
        return quantitySAInvoice;
    }
    public final double getRealityQuantity() {
        return realityQuantity;
    }
    /**
     * Read from its own JSON key, apart from getQuantityCancel; no code here sums or compares the
     * two.
     */
    public final double getTotalQuantityCancel() {
        return totalQuantityCancel;
    }
    /**
     * Kitchen ID and kitchen name are independent fields, so one can be set while the other is
     * null.
     */
    @Nullable
    public final String getKitchenID() {
        return kitchenID;
    }
    @Nullable
    public final String getKitchenName() {
        return kitchenName;
    }
    @Nullable
    public final String getInventoryItemID() {
        return inventoryItemID;
    }
    @Nullable
    public final String getInventoryItemName() {
        return inventoryItemName;
    }
    /**
     * Returns the raw int from the JSON with no mapping to names here; a missing key gives 0,
     * which cannot be told apart from a real 0.
     */
    public final int getInventoryItemType() {
        return inventoryItemType;
    }
    @Nullable
    public final String getInventoryItemTypeSimpleName() {
        return inventoryItemTypeSimpleName;
    }
    /**
     * Same as the type code above: a raw int that is 0 when absent, stored apart from its
     * companion name String.
     */
    public final int getInventoryItemTypeSimple() {
        return inventoryItemTypeSimple;
    }
    @Nullable
    public final String getItemCategoryName() {
        return itemCategoryName;
    }
    @Nullable
    public final String getUnitID() {
        return unitID;
    }
    @Nullable
    public final String getUnitName() {
        return unitName;
    }
    /**
     * Setters only assign; none checks sign, range or NaN, so any double is stored as given.
     */
    public final void setDifferentQuantity(double differentQuantity) {
        this.differentQuantity = differentQuantity;
    }
    /**
     * String setters accept null, which matches the Nullable contract on the getters.
     */
    public final void setInventoryItemCategoryID(@Nullable String inventoryItemCategoryID) {
        this.inventoryItemCategoryID = inventoryItemCategoryID;
    }
    public final void setInventoryItemCode(@Nullable String inventoryItemCode) {
        this.inventoryItemCode = inventoryItemCode;
    }
    public final void setQuantity(double quantity) {
        this.quantity = quantity;
    }
    public final void setQuantityCancel(double quantityCancel) {
        this.quantityCancel = quantityCancel;
    }
    public final void setQuantityReturn(double quantityReturn) {
        this.quantityReturn = quantityReturn;
    }
    public final void setQuantityReturnSAInvoice(double quantityReturnSAInvoice) {
        this.quantityReturnSAInvoice = quantityReturnSAInvoice;
    }
    public final void setQuantitySAInvoice(double quantitySAInvoice) {
        this.quantitySAInvoice = quantitySAInvoice;
    }
    public final void setRealityQuantity(double realityQuantity) {
        this.realityQuantity = realityQuantity;
    }
    public final void setTotalQuantityCancel(double totalQuantityCancel) {
        this.totalQuantityCancel = totalQuantityCancel;
    }
    public final void setKitchenID(@Nullable String kitchenID) {
        this.kitchenID = kitchenID;
    }
    public final void setKitchenName(@Nullable String kitchenName) {
        this.kitchenName = kitchenName;
    }
    public final void setInventoryItemID(@Nullable String inventoryItemID) {
        this.inventoryItemID = inventoryItemID;
    }
    public final void setInventoryItemName(@Nullable String inventoryItemName) {
        this.inventoryItemName = inventoryItemName;
    }
    public final void setInventoryItemType(int inventoryItemType) {
        this.inventoryItemType = inventoryItemType;
    }
    public final void setInventoryItemTypeSimpleName(@Nullable String inventoryItemTypeSimpleName) {
        this.inventoryItemTypeSimpleName = inventoryItemTypeSimpleName;
    }
    public final void setInventoryItemTypeSimple(int inventoryItemTypeSimple) {
        this.inventoryItemTypeSimple = inventoryItemTypeSimple;
    }
    public final void setItemCategoryName(@Nullable String itemCategoryName) {
        this.itemCategoryName = itemCategoryName;
    }
    public final void setUnitID(@Nullable String unitID) {
        this.unitID = unitID;
    }
    public final void setUnitName(@Nullable String unitName) {
        this.unitName = unitName;
    }
}
