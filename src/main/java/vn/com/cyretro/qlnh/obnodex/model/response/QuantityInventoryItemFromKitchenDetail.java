/*
 * Holds one detail row for an item, keyed by an invoice ID, and parsed by Gson from the JSON keys
 * in its SerializedName annotations. It repeats the quantity fields of
 * QuantityInventoryItemFromKitchen and adds invoice, order, table and staff fields. It arrives as
 * an element of the Data list in ResponseDataDetailQuantityInventoryItemFromKitchen. Fields are
 * public and mirrored by getters and setters over the same storage, with no validation or derived
 * values; absent keys leave 0.0 or null.
 */
package vn.com.cyretro.qlnh.obnodex.model.response;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

public final class QuantityInventoryItemFromKitchenDetail {
    /**
     * Số đã trả hoá đơn
     */
    @SerializedName("QuantityReturnSAInvoice")
    public double quantityReturnSAInvoice;
    /**
     * Bound to the JSON key spelled exactly CasherName: renaming the Java field leaves parsing
     * unaffected, but changing the annotation string would stop the value from being read.
     */
    @SerializedName("CasherName")
    @Nullable
    public String casherName;
    /**
     * Số lượng hủy
     */
    @SerializedName("QuantityCancel")
    public double quantityCancel;
    /**
     * Tổng số lượng hủy
     */
    @SerializedName("TotalQuantityCancel")
    public double totalQuantityCancel;
    /**
     * Id phiếu bán hàng
     */
    @SerializedName("SAInvoiceID")
    @Nullable
    public String sAInvoiceID;
    /**
     * Số lượng thực tế
     */
    @SerializedName("RealityQuantity")
    public double realityQuantity;
    /**
     * Số lượng trả
     */
    @SerializedName("QuantityReturn")
    public double quantityReturn;
    /**
     * Tên phục vụ
     */
    @SerializedName("WaiterEmployeeName")
    @Nullable
    public String waiterEmployeeName;
    /**
     * Số lượng bán
     */
    @SerializedName("Quantity")
    public double quantity;
    /**
     * Số lượng đặt
     */
    @SerializedName("QuantitySAInvoice")
    public double quantitySAInvoice;
    /**
     * Tên bàn
     */
    @SerializedName("TableName")
    @Nullable
    public String tableName;
    /**
     * Id món ăn (Id hàng hoá)
     */
    @SerializedName("InventoryItemID")
    @Nullable
    public String inventoryItemID;
    /**
     * Ref no
     */
    @SerializedName("RefNo")
    @Nullable
    public String refNo;
    /**
     * Order no phiếu bán hàng
     */
    @SerializedName("OrderNo")
    @Nullable
    public String orderNo;
    /**
     * Số lượng chênh lệch
     */
    @SerializedName("DifferentQuantity")
    public double differentQuantity;
    /**
     * Null when the response left out the name, like every String getter in this class.
     */
    @Nullable
    public final String getCasherName() {
        return casherName;
    }
    /**
     * Returns the difference exactly as received; it is not computed from quantity or
     * realityQuantity here.
     */
    public final double getDifferentQuantity() {
        return differentQuantity;
    }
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
    public final double getTotalQuantityCancel() {
        return totalQuantityCancel;
    }
    /**
     * Returns the invoice ID as parsed; rows from one invoice share it, but nothing here enforces
     * that.
     */
    @Nullable
    public final String getSAInvoiceID() {
        return sAInvoiceID;
    }
    @Nullable
    public final String getInventoryItemID() {
        return inventoryItemID;
    }
    /**
     * Order number and reference number are kept as Strings, so whatever format the server sends
     * is kept as is, with no numeric parsing.
     */
    @Nullable
    public final String getOrderNo() {
        return orderNo;
    }
    @Nullable
    public final String getRefNo() {
        return refNo;
    }
    @Nullable
    public final String getTableName() {
        return tableName;
    }
    @Nullable
    public final String getWaiterEmployeeName() {
        return waiterEmployeeName;
    }
    /**
     * Setters only assign, with no null, sign or range checks; callers editing a parsed row change
     * what later getters return.
     */
    public final void setCasherName(@Nullable String casherName) {
        this.casherName = casherName;
    }
    public final void setDifferentQuantity(double differentQuantity) {
        this.differentQuantity = differentQuantity;
    }
    public final void setInventoryItemID(@Nullable String inventoryItemID) {
        this.inventoryItemID = inventoryItemID;
    }
    public final void setOrderNo(@Nullable String orderNo) {
        this.orderNo = orderNo;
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
    public final void setRefNo(@Nullable String refNo) {
        this.refNo = refNo;
    }
    public final void setSAInvoiceID(@Nullable String sAInvoiceID) {
        this.sAInvoiceID = sAInvoiceID;
    }
    public final void setTableName(@Nullable String tableName) {
        this.tableName = tableName;
    }
    /**
     * Overwrites the total on its own; getQuantityCancel is not updated to match.
     */
    public final void setTotalQuantityCancel(double totalQuantityCancel) {
        this.totalQuantityCancel = totalQuantityCancel;
    }
    public final void setWaiterEmployeeName(@Nullable String waiterEmployeeName) {
        this.waiterEmployeeName = waiterEmployeeName;
    }
}
