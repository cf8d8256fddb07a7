/*
 * Models one order line as a mutable bean whose public fields and getter/setter pairs read and
 * write the same state, so either route changes the item. Lines can nest through childList, and
 * the flags isNew, isHeader and isGroupByAddition sit beside the order, table, item, price and
 * date data. getItemNameShowing derives a display name from the two name fields on each call.
 * equals compares a chosen subset of fields and hashCode hashes the non-double members of that
 * subset, so two items can be equal while differing in fields such as KitchenID, CookedQuantity or
 * childList.
 */
package vn.com.cyretro.qlnh.obnodex.model;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import vn.com.cyretro.qlnh.obnodex.base.anotation.MISADraftField;

/**
 * With no explicit constructor, a new instance starts with every reference field null except
 * childList, every number at zero and every flag false.
 */
public final class TotalInventoryItemDetail {

    /**
     * Read through isNew() and setNew as well as directly; compared in equals and hashed in
     * hashCode.
     */
    @MISADraftField
    public boolean isNew;

    /**
     * Part of equals, so a header and a non-header item with otherwise matching fields are not
     * equal.
     */
    @MISADraftField
    public boolean isHeader;

    /**
     * Unlike isNew and isHeader, this flag is neither compared in equals nor hashed, so toggling
     * it never changes equality.
     */
    @MISADraftField
    public boolean isGroupByAddition;

    /**
     * Tên thể hiện của món ăn
     * */
    @MISADraftField
    @Nullable
    public String ItemNameShowing;

    /**
     * Starts as an empty ArrayList and setChildList rejects null; getChildList returns this same
     * list, so a caller adding to it changes this item. Children are left out of equals and
     * hashCode, so items with different children can still be equal.
     */
    @MISADraftField
    @NotNull
    public List<TotalInventoryItemDetail> childList = new ArrayList<>();

    /**
     * Not compared in equals, like ComboParentName, CookedQuantity, InventoryItemType, KitchenID,
     * LastChangeInfo, OrderDetailStatus, OtherPrintKitchenBarID, PrintKitchenBarID and
     * SendKitchenBarDate below, so changing any of them never affects equals or hashCode.
     */
    @Nullable
    public String AreaServiceID;
    @Nullable
    public String ComboParentName;
    @Nullable
    public String Content;
    public double CookedQuantity;
    /**
     * Compared in equals through Intrinsics.areEqual, which calls Date.equals, so two distinct
     * Date objects holding the same millisecond match; getCreatedDate returns this same mutable
     * Date, not a copy.
     */
    @Nullable
    public Date CreatedDate;
    /**
     * getTimeToSort in TotalInventoryItemDetailKt returns this date for delivery and booking
     * orders.
     */
    @Nullable
    public Date CustomerDate;
    @Nullable
    public String CustomerName;
    @Nullable
    public String Description;
    @Nullable
    public String DetailID;
    @Nullable
    public String InventoryItemAdditionID;
    /**
     * When neither null nor empty, this name takes precedence over ItemName in getItemNameShowing.
     */
    @Nullable
    public String InventoryItemNameForKitchen;
    public int InventoryItemType;
    public boolean IsMenu;
    public boolean IsTakeAwayItem;
    @Nullable
    public String ItemName;
    @Nullable
    public String KitchenID;
    @Nullable
    public String LastChangeInfo;
    /**
     * Boxed so it can hold null, unlike the int status and type fields, which default to 0.
     */
    @Nullable
    public Integer OrderDetailStatus;
    @Nullable
    public String OrderID;
    @Nullable
    public String OrderNo;
    /**
     * Raw code that TotalInventoryItemDetailKt maps through OrderType.Companion.fromType to choose
     * the sort date and priority.
     */
    public int OrderType;
    @Nullable
    public String OtherPrintKitchenBarID;
    @Nullable
    public String ParentID;
    @Nullable
    public String PrintKitchenBarID;
    @Nullable
    public String PromotionID;
    /**
     * Quantity, Total and UnitPrice are compared with == in equals, so they must match exactly: a
     * Total computed as 0.1 + 0.2 gives 0.30000000000000004 and does not equal a Total set to 0.3.
     */
    public double Quantity;
    public int RefStatus;
    /**
     * getTimeToSort returns this date for at-restaurant and take-away orders.
     */
    @Nullable
    public Date SendKitchenBarDate;
    @Nullable
    public String TableName;
    public double Total;
    @Nullable
    public String UnitName;
    public double UnitPrice;

    @Nullable
    public final String getAreaServiceID() {
        return this.AreaServiceID;
    }

    public final void setAreaServiceID(@Nullable String areaServiceID) {
        this.AreaServiceID = areaServiceID;
    }

    @Nullable
    public final String getComboParentName() {
        return this.ComboParentName;
    }

    public final void setComboParentName(@Nullable String comboParentName) {
        this.ComboParentName = comboParentName;
    }

    @Nullable
    public final String getContent() {
        return this.Content;
    }

    public final void setContent(@Nullable String content) {
        this.Content = content;
    }

    public final double getCookedQuantity() {
        return this.CookedQuantity;
    }

    public final void setCookedQuantity(double cookedQuantity) {
        this.CookedQuantity = cookedQuantity;
    }

    @Nullable
    public final Date getCreatedDate() {
        return this.CreatedDate;
    }

    public final void setCreatedDate(@Nullable Date createdDate) {
        this.CreatedDate = createdDate;
    }

    @Nullable
    public final Date getCustomerDate() {
        return this.CustomerDate;
    }

    public final void setCustomerDate(@Nullable Date customerDate) {
        this.CustomerDate = customerDate;
    }

    @Nullable
    public final String getCustomerName() {
        return this.CustomerName;
    }

    public final void setCustomerName(@Nullable String customerName) {
        this.CustomerName = customerName;
    }

    @Nullable
    public final String getDescription() {
        return this.Description;
    }

    public final void setDescription(@Nullable String description) {
        this.Description = description;
    }

    @Nullable
    public final String getDetailID() {
        return this.DetailID;
    }

    public final void setDetailID(@Nullable String detailID) {
        this.DetailID = detailID;
    }

    @Nullable
    public final String getInventoryItemAdditionID() {
        return this.InventoryItemAdditionID;
    }

    public final void setInventoryItemAdditionID(@Nullable String inventoryItemAdditionID) {
        this.InventoryItemAdditionID = inventoryItemAdditionID;
    }

    @Nullable
    public final String getInventoryItemNameForKitchen() {
        return this.InventoryItemNameForKitchen;
    }

    public final void setInventoryItemNameForKitchen(@Nullable String inventoryItemNameForKitchen) {
        this.InventoryItemNameForKitchen = inventoryItemNameForKitchen;
    }

    public final int getInventoryItemType() {
        return this.InventoryItemType;
    }

    public final void setInventoryItemType(int inventoryItemType) {
        this.InventoryItemType = inventoryItemType;
    }

    public final boolean getIsMenu() {
        return this.IsMenu;
    }

    public final void setIsMenu(boolean isMenu) {
        this.IsMenu = isMenu;
    }

    public final boolean getIsTakeAwayItem() {
        return this.IsTakeAwayItem;
    }

    public final void setIsTakeAwayItem(boolean isTakeAwayItem) {
        this.IsTakeAwayItem = isTakeAwayItem;
    }

    @Nullable
    public final String getItemName() {
        return this.ItemName;
    }

    /**
     * Computed on each call rather than read from the ItemNameShowing field. It returns
     * InventoryItemNameForKitchen unless that is null or empty, and otherwise returns ItemName,
     * which may itself be null. For example, a kitchen name of "" with ItemName "Pho" gives "Pho",
     * while a kitchen name of " " is not empty and is returned as it is.
     */
    @Nullable
    public final String getItemNameShowing() {
        return InventoryItemNameForKitchen == null || InventoryItemNameForKitchen.length() == 0 ? ItemName : InventoryItemNameForKitchen;
    }

    public final void setItemName(@Nullable String itemName) {
        this.ItemName = itemName;
    }

    @Nullable
    public final String getKitchenID() {
        return this.KitchenID;
    }

    public final void setKitchenID(@Nullable String kitchenID) {
        this.KitchenID = kitchenID;
    }

    @Nullable
    public final String getLastChangeInfo() {
        return this.LastChangeInfo;
    }

    public final void setLastChangeInfo(@Nullable String lastChangeInfo) {
        this.LastChangeInfo = lastChangeInfo;
    }

    @Nullable
    public final Integer getOrderDetailStatus() {
        return this.OrderDetailStatus;
    }

    public final void setOrderDetailStatus(@Nullable Integer orderDetailStatus) {
        this.OrderDetailStatus = orderDetailStatus;
    }

    @Nullable
    public final String getOrderID() {
        return this.OrderID;
    }

    public final void setOrderID(@Nullable String orderID) {
        this.OrderID = orderID;
    }

    @Nullable
    public final String getOrderNo() {
        return this.OrderNo;
    }

    public final void setOrderNo(@Nullable String orderNo) {
        this.OrderNo = orderNo;
    }

    public final int getOrderType() {
        return this.OrderType;
    }

    public final void setOrderType(int orderType) {
        this.OrderType = orderType;
    }

    @Nullable
    public final String getOtherPrintKitchenBarID() {
        return this.OtherPrintKitchenBarID;
    }

    public final void setOtherPrintKitchenBarID(@Nullable String otherPrintKitchenBarID) {
        this.OtherPrintKitchenBarID = otherPrintKitchenBarID;
    }

    @Nullable
    public final String getParentID() {
        return this.ParentID;
    }

    public final void setParentID(@Nullable String parentID) {
        this.ParentID = parentID;
    }

    @Nullable
    public final String getPrintKitchenBarID() {
        return this.PrintKitchenBarID;
    }

    public final void setPrintKitchenBarID(@Nullable String printKitchenBarID) {
        this.PrintKitchenBarID = printKitchenBarID;
    }

    @Nullable
    public final String getPromotionID() {
        return this.PromotionID;
    }

    public final void setPromotionID(@Nullable String promotionID) {
        this.PromotionID = promotionID;
    }

    public final double getQuantity() {
        return this.Quantity;
    }

    public final void setQuantity(double quantity) {
        this.Quantity = quantity;
    }

    public final int getRefStatus() {
        return this.RefStatus;
    }

    public final void setRefStatus(int refStatus) {
        this.RefStatus = refStatus;
    }

    @Nullable
    public final Date getSendKitchenBarDate() {
        return this.SendKitchenBarDate;
    }

    public final void setSendKitchenBarDate(@Nullable Date sendKitchenBarDate) {
        this.SendKitchenBarDate = sendKitchenBarDate;
    }

    @Nullable
    public final String getTableName() {
        return this.TableName;
    }

    public final void setTableName(@Nullable String tableName) {
        this.TableName = tableName;
    }

    public final double getTotal() {
        return this.Total;
    }

    public final void setTotal(double total) {
        this.Total = total;
    }

    @Nullable
    public final String getUnitName() {
        return this.UnitName;
    }

    public final void setUnitName(@Nullable String unitName) {
        this.UnitName = unitName;
    }

    public final double getUnitPrice() {
        return this.UnitPrice;
    }

    public final void setUnitPrice(double unitPrice) {
        this.UnitPrice = unitPrice;
    }

    @NotNull
    public final List<TotalInventoryItemDetail> getChildList() {
        return this.childList;
    }

    public final void setChildList(@NotNull List<TotalInventoryItemDetail> childList) {
        // Throws on a null argument before assigning, which keeps childList non-null.
        Intrinsics.checkParameterIsNotNull(childList, "<set-?>");
        this.childList = childList;
    }

    public final boolean isGroupByAddition() {
        return this.isGroupByAddition;
    }

    public final void setGroupByAddition(boolean isGroupByAddition) {
        this.isGroupByAddition = isGroupByAddition;
    }

    public final boolean isHeader() {
        return this.isHeader;
    }

    public final void setHeader(boolean isHeader) {
        this.isHeader = isHeader;
    }

    public final boolean isNew() {
        return this.isNew;
    }

    public final void setNew(boolean isNew) {
        this.isNew = isNew;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        // Null and objects of any other class fall through to false; for a
        // TotalInventoryItemDetail every listed field must match.
        if (o instanceof TotalInventoryItemDetail) {
            TotalInventoryItemDetail detail = (TotalInventoryItemDetail)o;
            // Reference fields go through Intrinsics.areEqual, which treats two nulls as equal and
            // otherwise calls equals, while primitives use ==; the chain stops at the first field
            // that differs.
            if (Intrinsics.areEqual(detail.OrderID, this.OrderID) && Intrinsics.areEqual(detail.DetailID, this.DetailID) && Intrinsics.areEqual(detail.UnitName, this.UnitName) && detail.Total == this.Total && Intrinsics.areEqual(detail.Description, this.Description) && Intrinsics.areEqual(detail.OrderNo, this.OrderNo) && Intrinsics.areEqual(detail.TableName, this.TableName) && detail.OrderType == this.OrderType && Intrinsics.areEqual(detail.CustomerName, this.CustomerName) && Intrinsics.areEqual(detail.CreatedDate, this.CreatedDate) && Intrinsics.areEqual(detail.ItemName, this.ItemName) && Intrinsics.areEqual(detail.InventoryItemNameForKitchen, this.InventoryItemNameForKitchen) && Intrinsics.areEqual(detail.ParentID, this.ParentID) && Intrinsics.areEqual(detail.CustomerDate, this.CustomerDate) && Intrinsics.areEqual(detail.InventoryItemAdditionID, this.InventoryItemAdditionID) && Intrinsics.areEqual(detail.Content, this.Content) && detail.Quantity == this.Quantity && detail.UnitPrice == this.UnitPrice && detail.IsMenu == this.IsMenu && detail.RefStatus == this.RefStatus && detail.IsTakeAwayItem == this.IsTakeAwayItem && detail.isHeader == this.isHeader && detail.isNew == this.isNew && Intrinsics.areEqual(detail.PromotionID, this.PromotionID)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Hashes the non-double fields compared in equals. The doubles are left out because == treats
     * 0.0 and -0.0 as equal.
     */
    @Override
    public int hashCode() {
        // Arrays.hashCode boxes the int and boolean fields, counts null elements as 0 and mixes
        // element hashes in this order; since every element is also compared in equals, equal
        // items always hash alike. Changing any of these fields while the item sits in a
        // hash-based collection changes its hash.
        return Arrays.hashCode(new Object[]{OrderID, DetailID, UnitName, Description, OrderNo, TableName, OrderType, CustomerName, CreatedDate, ItemName, InventoryItemNameForKitchen, ParentID, CustomerDate, InventoryItemAdditionID, Content, IsMenu, RefStatus, IsTakeAwayItem, isHeader, isNew, PromotionID});
    }

}
