/*
 * Flat record of one order line, filled by OrderDetailItemKt.convertToSimpleObject from the JSON
 * of an OrderDetailItem. It holds quantities, price, amount, statuses, ids, names and
 * print-station ids as public fields, each also reachable through a final getter and setter.
 * Strings default to null and numbers to 0 until Gson or a setter fills them. The helpers in
 * OrderDetailItemSimpleKt read and update it, and none of its own methods check or derive values.
 */
package vn.com.cyretro.qlnh.obnodex.model;

import org.jetbrains.annotations.Nullable;

import vn.com.cyretro.qlnh.obnodex.base.anotation.MISADraftField;

/**
 * Field names are capitalized because the JSON conversion fills them by name; renaming a field
 * stops it receiving that value.
 */
public final class OrderDetailItemSimple {
    @Nullable
    public String OrderDetailID;
    /**
     * Raised by OrderDetailItemSimpleKt.increaseQuantity, which then sets Amount to this times
     * UnitPrice.
     */
    public double Quantity;
    public double UnitPrice;
    /**
     * CookingQuantity, CookedQuantity and ServedQuantity are running totals with deltas added by
     * increaseQuantity.
     */
    public double CookingQuantity;
    public double CookedQuantity;
    public double ServedQuantity;
    @Nullable
    public String BookingDetailID;
    @Nullable
    public String AreaServiceID;
    @Nullable
    public String Description;
    @Nullable
    public String ItemName;
    /**
     * Stored as an int and turned into an ItemType by ItemType.Companion.fromType in the helpers;
     * OTHER_DIFFERENT keeps Amount from being recomputed.
     */
    public int InventoryItemType;
    /**
     * Status codes kept as plain ints; on the full item they are compared with SendStatus.RETURNED
     * and OrderStatus2.PAID.
     */
    public int OrderDetailStatus;
    public int BookingDetailStatus;
    @Nullable
    public String ParentID;
    /**
     * Derived as Quantity × UnitPrice by increaseQuantity except for OTHER_DIFFERENT items, whose
     * amount is kept as given.
     */
    public double Amount;
    /**
     * Compared case-insensitively by equalInventoryItem, and required to be non-null by
     * isHaveAddition.
     */
    @Nullable
    public String ItemID;
    @Nullable
    public String UnitName;
    public int GuestIndex;
    @Nullable
    public String InventoryItemAdditionID;
    @Nullable
    public String PrintKitchenBarID;
    @Nullable
    public String OtherPrintKitchenBarID;
    public boolean IsTakeAwayItem;
    /**
     * A non-empty value makes isApplyingPromotion return true.
     */
    @Nullable
    public String PromotionID;
    @Nullable
    public String PromotionName;
    /**
     * The only field marked with MISADraftField.
     */
    @MISADraftField
    public double QuantityOriginalForPrint;

    @Nullable
    public final String getOrderDetailID() {
        return OrderDetailID;
    }

    public final void setOrderDetailID(@Nullable String orderDetailID) {
        this.OrderDetailID = orderDetailID;
    }

    public final double getQuantity() {
        return Quantity;
    }

    /**
     * Amount is not updated here; call increaseQuantity or set Amount as well so the two stay
     * consistent.
     */
    public final void setQuantity(double quantity) {
        this.Quantity = quantity;
    }

    public final double getUnitPrice() {
        return UnitPrice;
    }

    public final void setUnitPrice(double unitPrice) {
        this.UnitPrice = unitPrice;
    }

    public final double getCookingQuantity() {
        return CookingQuantity;
    }

    public final void setCookingQuantity(double cookingQuantity) {
        this.CookingQuantity = cookingQuantity;
    }

    public final double getCookedQuantity() {
        return CookedQuantity;
    }

    public final void setCookedQuantity(double cookedQuantity) {
        this.CookedQuantity = cookedQuantity;
    }

    public final double getServedQuantity() {
        return ServedQuantity;
    }

    public final void setServedQuantity(double servedQuantity) {
        this.ServedQuantity = servedQuantity;
    }

    @Nullable
    public final String getBookingDetailID() {
        return BookingDetailID;
    }

    public final void setBookingDetailID(@Nullable String bookingDetailID) {
        this.BookingDetailID = bookingDetailID;
    }

    @Nullable
    public final String getAreaServiceID() {
        return AreaServiceID;
    }

    public final void setAreaServiceID(@Nullable String areaServiceID) {
        this.AreaServiceID = areaServiceID;
    }

    @Nullable
    public final String getDescription() {
        return Description;
    }

    public final void setDescription(@Nullable String description) {
        this.Description = description;
    }

    @Nullable
    public final String getItemName() {
        return ItemName;
    }

    public final void setItemName(@Nullable String itemName) {
        this.ItemName = itemName;
    }

    public final int getInventoryItemType() {
        return InventoryItemType;
    }

    public final void setInventoryItemType(int inventoryItemType) {
        this.InventoryItemType = inventoryItemType;
    }

    public final int getOrderDetailStatus() {
        return OrderDetailStatus;
    }

    public final void setOrderDetailStatus(int orderDetailStatus) {
        this.OrderDetailStatus = orderDetailStatus;
    }

    public final int getBookingDetailStatus() {
        return BookingDetailStatus;
    }

    public final void setBookingDetailStatus(int bookingDetailStatus) {
        this.BookingDetailStatus = bookingDetailStatus;
    }

    @Nullable
    public final String getParentID() {
        return ParentID;
    }

    public final void setParentID(@Nullable String parentID) {
        this.ParentID = parentID;
    }

    public final double getAmount() {
        return Amount;
    }

    /**
     * Stored as given, with no check against Quantity × UnitPrice.
     */
    public final void setAmount(double amount) {
        this.Amount = amount;
    }

    @Nullable
    public final String getItemID() {
        return ItemID;
    }

    public final void setItemID(@Nullable String itemID) {
        this.ItemID = itemID;
    }

    @Nullable
    public final String getUnitName() {
        return UnitName;
    }

    public final void setUnitName(@Nullable String unitName) {
        this.UnitName = unitName;
    }

    public final int getGuestIndex() {
        return GuestIndex;
    }

    public final void setGuestIndex(int guestIndex) {
        this.GuestIndex = guestIndex;
    }

    @Nullable
    public final String getInventoryItemAdditionID() {
        return InventoryItemAdditionID;
    }

    public final void setInventoryItemAdditionID(@Nullable String inventoryItemAdditionID) {
        this.InventoryItemAdditionID = inventoryItemAdditionID;
    }

    @Nullable
    public final String getPrintKitchenBarID() {
        return PrintKitchenBarID;
    }

    public final void setPrintKitchenBarID(@Nullable String printKitchenBarID) {
        this.PrintKitchenBarID = printKitchenBarID;
    }

    @Nullable
    public final String getOtherPrintKitchenBarID() {
        return OtherPrintKitchenBarID;
    }

    public final void setOtherPrintKitchenBarID(@Nullable String otherPrintKitchenBarID) {
        this.OtherPrintKitchenBarID = otherPrintKitchenBarID;
    }

    /**
     * Getter named with the field's Is prefix, so it reads getIsTakeAwayItem.
     */
    public final boolean getIsTakeAwayItem() {
        return IsTakeAwayItem;
    }

    public final void setIsTakeAwayItem(boolean isTakeAwayItem) {
        this.IsTakeAwayItem = isTakeAwayItem;
    }

    @Nullable
    public final String getPromotionID() {
        return PromotionID;
    }

    public final void setPromotionID(@Nullable String promotionID) {
        this.PromotionID = promotionID;
    }

    @Nullable
    public final String getPromotionName() {
        return PromotionName;
    }

    public final void setPromotionName(@Nullable String promotionName) {
        this.PromotionName = promotionName;
    }

    public final double getQuantityOriginalForPrint() {
        return QuantityOriginalForPrint;
    }

    public final void setQuantityOriginalForPrint(double quantityOriginalForPrint) {
        this.QuantityOriginalForPrint = quantityOriginalForPrint;
    }
}
