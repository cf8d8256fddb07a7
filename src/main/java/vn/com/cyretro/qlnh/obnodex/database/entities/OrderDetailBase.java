/*
 * Holds one order-detail row as a mutable record, with each column value in a public field beside
 * a getter/setter pair that reads or writes that field directly. Most accessors do no validation
 * and have no side effects. The exceptions are setOrderDetailID and setEDataChangedType, which
 * reject null, and getOrderDetailID, which throws while its field is still null. Instances share
 * no state, and the only ordering rule is that OrderDetailID must be assigned before
 * getOrderDetailID is called. EditMode, IsHide and EDataChangedType carry IIgnoreAnnotation, which
 * sets them apart from the other fields.
 */
package vn.com.cyretro.qlnh.obnodex.database.entities;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;

import app.kitchen.enums.ChangeType;

import libraries.sqlite.IEditMode;
import libraries.sqlite.IIgnoreAnnotation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import vn.com.cyretro.qlnh.obnodex.base.anotation.MISADraftField;
import vn.com.cyretro.qlnh.obnodex.database.base.annotation.IPrimaryKeyAnnotation;
import vn.com.cyretro.qlnh.obnodex.database.base.annotation.IRefIDAnnotation;

/**
 * Table OrderDetail in DB
 */
public final class OrderDetailBase {

    @IPrimaryKeyAnnotation(isPrimaryKey = true)
    @NotNull
    public String OrderDetailID;
    /**
     * Nullable, so a detail can be built before its owning order is known, and nothing here checks
     * that the value matches any real order.
     */
    @IRefIDAnnotation(isRefID = true)
    @Nullable
    public String OrderID;
    @Nullable
    public String AreaServiceID;
    @Nullable
    public String TimeSlotID;
    /**
     * Nothing stops ParentID from equalling this row's own OrderDetailID or pointing at a row that
     * does not exist.
     */
    @Nullable
    public String ParentID;
    @Nullable
    public String ItemID;
    @Nullable
    public String ItemName;
    @Nullable
    public String OriginalItemID;
    @Nullable
    public String InventoryItemAdditionID;
    @Nullable
    public String PromotionID;
    @Nullable
    public String PromotionName;
    @Nullable
    public String SplitOrderDescription;
    /**
     * Quantity, UnitPrice and Amount are stored independently. Setting Quantity to 2 and UnitPrice
     * to 50 leaves Amount at 0.0 on a new instance, so a caller that needs Amount = 100 must set
     * it explicitly.
     */
    public double Quantity;
    public double UnitPrice;
    public double Amount;
    /**
     * Boxed so that null (no rate) stays distinct from 0.0. Unboxing it into a double without a
     * null check throws NullPointerException.
     */
    @androidx.annotation.Nullable
    @Nullable
    public Double TaxRate;
    @Nullable
    public String CancelReasonID;
    @Nullable
    public String CancelName;
    @Nullable
    public String CancelReasonName;
    @Nullable
    public String CancelEmployeeID;
    @Nullable
    public String CancelEmployeeName;
    @Nullable
    public String ResenderName;
    @Nullable
    public String GuestDescription;
    /**
     * Defaults to 0 on a new instance, and any int is accepted, including negative values.
     */
    public int GuestIndex;
    @Nullable
    public String SenderName;
    @Nullable
    public String Description;
    /**
     * Both flags default to false until set.
     */
    public boolean IsTakeAwayItem;
    public boolean AcceptExchange;
    public int SortOrder;
    public int InventoryItemType;
    @Nullable
    public String DeviceID;
    public boolean IsReprint;
    /**
     * Kept as a raw int with no range check, so any value a caller passes is stored unchanged.
     */
    public int OrderDetailStatus;
    public int TimesToSendKitchenInOrder;
    @Nullable
    public String SendKitchenBarGroupID;
    @Nullable
    public String LastChangeInfo;
    @Nullable
    public String UnitID;
    @Nullable
    public String UnitName;
    /**
     * No relationship between these quantities and Quantity is enforced. For example,
     * CookedQuantity 3 alongside Quantity 2 is accepted, as are negative values and NaN.
     */
    public double CookedQuantity;
    public double ServedQuantity;
    public double CookingQuantity;
    public double ReturnQuantity;
    @Nullable
    public String ReturnAreaServiceID;
    @Nullable
    public String ReprintKitchenBarID;
    @Nullable
    public String OtherPrintKitchenBarID;
    @Nullable
    public String PrintKitchenBarID;
    /**
     * java.util.Date is mutable, and getSendKitchenBarDate returns this same reference. Changing
     * the returned Date therefore changes the stored value too.
     */
    @Nullable
    public Date SendKitchenBarDate;
    /**
     * Like the other quantities, this is set on its own and is not derived from ReturnQuantity.
     */
    public double ReturnSAInvoiceQuantity;
    /**
     * The counters are replaced wholesale by their setters. No increment method exists here, so
     * callers must read, add and write back themselves.
     */
    public int PrintCheckOrderCount;
    public boolean PrintCheckOrderStatus;
    public int ReprintCount;
    @Nullable
    public Date CreatedDate;
    @Nullable
    public String CreatedBy;
    @Nullable
    public Date ModifiedDate;
    @Nullable
    public String ModifiedBy;
    public boolean PrintStatus;

    /**
     * The meaning of each EditMode value is not defined in this class. The setter stores any int
     * unchanged.
     */
    @IEditMode
    @IIgnoreAnnotation
    public int EditMode;

    @IIgnoreAnnotation
    public boolean IsHide;

    /**
     * Starts as ChangeType.NORMAL, so the getter returns a non-null value on a new instance. A
     * direct field write of null bypasses the setter's check, and the getter would then return
     * null.
     */
    @IIgnoreAnnotation
    @MISADraftField
    @NotNull
    public ChangeType EDataChangedType = ChangeType.NORMAL;

    /**
     * This accessor, like most of the pairs below, is a plain pass-through. Direct field access
     * gives the same result.
     */
    public final boolean getAcceptExchange() {
        return this.AcceptExchange;
    }

    public final void setAcceptExchange(boolean value) {
        this.AcceptExchange = value;
    }

    public final double getAmount() {
        return this.Amount;
    }

    public final void setAmount(double value) {
        this.Amount = value;
    }

    @Nullable
    public final String getAreaServiceID() {
        return this.AreaServiceID;
    }

    public final void setAreaServiceID(@Nullable String value) {
        this.AreaServiceID = value;
    }

    @Nullable
    public final String getCancelEmployeeID() {
        return this.CancelEmployeeID;
    }

    public final void setCancelEmployeeID(@Nullable String value) {
        this.CancelEmployeeID = value;
    }

    @Nullable
    public final String getCancelEmployeeName() {
        return this.CancelEmployeeName;
    }

    public final void setCancelEmployeeName(@Nullable String value) {
        this.CancelEmployeeName = value;
    }

    @Nullable
    public final String getCancelName() {
        return this.CancelName;
    }

    public final void setCancelName(@Nullable String value) {
        this.CancelName = value;
    }

    @Nullable
    public final String getCancelReasonID() {
        return this.CancelReasonID;
    }

    public final void setCancelReasonID(@Nullable String value) {
        this.CancelReasonID = value;
    }

    @Nullable
    public final String getCancelReasonName() {
        return this.CancelReasonName;
    }

    public final void setCancelReasonName(@Nullable String value) {
        this.CancelReasonName = value;
    }

    public final double getCookedQuantity() {
        return this.CookedQuantity;
    }

    public final void setCookedQuantity(double value) {
        this.CookedQuantity = value;
    }

    public final double getCookingQuantity() {
        return this.CookingQuantity;
    }

    public final void setCookingQuantity(double value) {
        this.CookingQuantity = value;
    }

    @Nullable
    public final String getCreatedBy() {
        return this.CreatedBy;
    }

    public final void setCreatedBy(@Nullable String value) {
        this.CreatedBy = value;
    }

    /**
     * Returns the stored Date object itself rather than a copy, so a caller mutating it alters
     * this row's value.
     */
    @Nullable
    public final Date getCreatedDate() {
        return this.CreatedDate;
    }

    public final void setCreatedDate(@Nullable Date value) {
        this.CreatedDate = value;
    }

    @Nullable
    public final String getDescription() {
        return this.Description;
    }

    public final void setDescription(@Nullable String value) {
        this.Description = value;
    }

    @Nullable
    public final String getDeviceID() {
        return this.DeviceID;
    }

    public final void setDeviceID(@Nullable String value) {
        this.DeviceID = value;
    }

    /**
     * Performs no null check of its own and relies on the default value plus setEDataChangedType's
     * check.
     */
    @NotNull
    public final ChangeType getEDataChangedType() {
        return this.EDataChangedType;
    }

    public final void setEDataChangedType(@NotNull ChangeType value) {
        // Throws before the assignment, so a null argument leaves the previous ChangeType in
        // place.
        Intrinsics.checkParameterIsNotNull(value, "<set-?>");
        this.EDataChangedType = value;
    }

    public final int getEditMode() {
        return this.EditMode;
    }

    public final void setEditMode(int value) {
        this.EditMode = value;
    }

    @Nullable
    public final String getGuestDescription() {
        return this.GuestDescription;
    }

    public final void setGuestDescription(@Nullable String value) {
        this.GuestDescription = value;
    }

    public final int getGuestIndex() {
        return this.GuestIndex;
    }

    public final void setGuestIndex(int value) {
        this.GuestIndex = value;
    }

    @Nullable
    public final String getInventoryItemAdditionID() {
        return this.InventoryItemAdditionID;
    }

    public final void setInventoryItemAdditionID(@Nullable String value) {
        this.InventoryItemAdditionID = value;
    }

    public final int getInventoryItemType() {
        return this.InventoryItemType;
    }

    public final void setInventoryItemType(int value) {
        this.InventoryItemType = value;
    }

    public final boolean getIsHide() {
        return this.IsHide;
    }

    public final void setIsHide(boolean value) {
        this.IsHide = value;
    }

    public final boolean getIsReprint() {
        return this.IsReprint;
    }

    public final void setIsReprint(boolean value) {
        this.IsReprint = value;
    }

    public final boolean getIsTakeAwayItem() {
        return this.IsTakeAwayItem;
    }

    public final void setIsTakeAwayItem(boolean value) {
        this.IsTakeAwayItem = value;
    }

    @Nullable
    public final String getItemID() {
        return this.ItemID;
    }

    public final void setItemID(@Nullable String value) {
        this.ItemID = value;
    }

    @Nullable
    public final String getItemName() {
        return this.ItemName;
    }

    public final void setItemName(@Nullable String value) {
        this.ItemName = value;
    }

    @Nullable
    public final String getLastChangeInfo() {
        return this.LastChangeInfo;
    }

    public final void setLastChangeInfo(@Nullable String value) {
        this.LastChangeInfo = value;
    }

    @Nullable
    public final String getModifiedBy() {
        return this.ModifiedBy;
    }

    public final void setModifiedBy(@Nullable String value) {
        this.ModifiedBy = value;
    }

    @Nullable
    public final Date getModifiedDate() {
        return this.ModifiedDate;
    }

    public final void setModifiedDate(@Nullable Date value) {
        this.ModifiedDate = value;
    }

    @NotNull
    public final String getOrderDetailID() {
        // Reads the field into a local so that the null test and the return see the same value.
        String orderDetailID = this.OrderDetailID;
        if (orderDetailID == null) {
            // Throws UninitializedPropertyAccessException naming OrderDetailID. The following
            // throw null is never reached and only gives the method a definite exit for Java's
            // flow rules.
            Intrinsics.throwUninitializedPropertyAccessException("OrderDetailID");
            throw null;
        }

        return orderDetailID;
    }

    public final void setOrderDetailID(@NotNull String value) {
        // A null argument throws here and leaves OrderDetailID unchanged.
        Intrinsics.checkParameterIsNotNull(value, "<set-?>");
        this.OrderDetailID = value;
    }

    public final int getOrderDetailStatus() {
        return this.OrderDetailStatus;
    }

    public final void setOrderDetailStatus(int value) {
        this.OrderDetailStatus = value;
    }

    @Nullable
    public final String getOrderID() {
        return this.OrderID;
    }

    public final void setOrderID(@Nullable String value) {
        this.OrderID = value;
    }

    @Nullable
    public final String getOriginalItemID() {
        return this.OriginalItemID;
    }

    /**
     * Stored independently of ItemID, so the two may hold the same or different values.
     */
    public final void setOriginalItemID(@Nullable String value) {
        this.OriginalItemID = value;
    }

    @Nullable
    public final String getOtherPrintKitchenBarID() {
        return this.OtherPrintKitchenBarID;
    }

    public final void setOtherPrintKitchenBarID(@Nullable String value) {
        this.OtherPrintKitchenBarID = value;
    }

    @Nullable
    public final String getParentID() {
        return this.ParentID;
    }

    public final void setParentID(@Nullable String value) {
        this.ParentID = value;
    }

    public final int getPrintCheckOrderCount() {
        return this.PrintCheckOrderCount;
    }

    public final void setPrintCheckOrderCount(int value) {
        this.PrintCheckOrderCount = value;
    }

    public final boolean getPrintCheckOrderStatus() {
        return this.PrintCheckOrderStatus;
    }

    public final void setPrintCheckOrderStatus(boolean value) {
        this.PrintCheckOrderStatus = value;
    }

    @Nullable
    public final String getPrintKitchenBarID() {
        return this.PrintKitchenBarID;
    }

    public final void setPrintKitchenBarID(@Nullable String value) {
        this.PrintKitchenBarID = value;
    }

    public final boolean getPrintStatus() {
        return this.PrintStatus;
    }

    public final void setPrintStatus(boolean value) {
        this.PrintStatus = value;
    }

    @Nullable
    public final String getPromotionID() {
        return this.PromotionID;
    }

    public final void setPromotionID(@Nullable String value) {
        this.PromotionID = value;
    }

    @Nullable
    public final String getPromotionName() {
        return this.PromotionName;
    }

    public final void setPromotionName(@Nullable String value) {
        this.PromotionName = value;
    }

    /**
     * Returns the raw stored quantity and does not recompute it from any other field.
     */
    public final double getQuantity() {
        return this.Quantity;
    }

    public final void setQuantity(double value) {
        this.Quantity = value;
    }

    public final int getReprintCount() {
        return this.ReprintCount;
    }

    public final void setReprintCount(int value) {
        this.ReprintCount = value;
    }

    @Nullable
    public final String getReprintKitchenBarID() {
        return this.ReprintKitchenBarID;
    }

    public final void setReprintKitchenBarID(@Nullable String value) {
        this.ReprintKitchenBarID = value;
    }

    @Nullable
    public final String getResenderName() {
        return this.ResenderName;
    }

    public final void setResenderName(@Nullable String value) {
        this.ResenderName = value;
    }

    @Nullable
    public final String getReturnAreaServiceID() {
        return this.ReturnAreaServiceID;
    }

    public final void setReturnAreaServiceID(@Nullable String value) {
        this.ReturnAreaServiceID = value;
    }

    public final double getReturnQuantity() {
        return this.ReturnQuantity;
    }

    public final void setReturnQuantity(double value) {
        this.ReturnQuantity = value;
    }

    public final double getReturnSAInvoiceQuantity() {
        return this.ReturnSAInvoiceQuantity;
    }

    public final void setReturnSAInvoiceQuantity(double value) {
        this.ReturnSAInvoiceQuantity = value;
    }

    /**
     * Hands back the live Date reference, or null when no date was set.
     */
    @Nullable
    public final Date getSendKitchenBarDate() {
        return this.SendKitchenBarDate;
    }

    public final void setSendKitchenBarDate(@Nullable Date value) {
        this.SendKitchenBarDate = value;
    }

    @Nullable
    public final String getSendKitchenBarGroupID() {
        return this.SendKitchenBarGroupID;
    }

    public final void setSendKitchenBarGroupID(@Nullable String value) {
        this.SendKitchenBarGroupID = value;
    }

    @Nullable
    public final String getSenderName() {
        return this.SenderName;
    }

    public final void setSenderName(@Nullable String value) {
        this.SenderName = value;
    }

    public final double getServedQuantity() {
        return this.ServedQuantity;
    }

    public final void setServedQuantity(double value) {
        this.ServedQuantity = value;
    }

    public final int getSortOrder() {
        return this.SortOrder;
    }

    public final void setSortOrder(int value) {
        this.SortOrder = value;
    }

    @Nullable
    public final String getSplitOrderDescription() {
        return this.SplitOrderDescription;
    }

    public final void setSplitOrderDescription(@Nullable String value) {
        this.SplitOrderDescription = value;
    }

    /**
     * May return null. Callers unboxing the result to double must test for null first.
     */
    @Nullable
    public final Double getTaxRate() {
        return this.TaxRate;
    }

    /**
     * Accepts null to clear the rate.
     */
    public final void setTaxRate(@Nullable Double value) {
        this.TaxRate = value;
    }

    @Nullable
    public final String getTimeSlotID() {
        return this.TimeSlotID;
    }

    public final void setTimeSlotID(@Nullable String value) {
        this.TimeSlotID = value;
    }

    /**
     * Replaced outright by its setter. Nothing here increments it when an item is sent.
     */
    public final int getTimesToSendKitchenInOrder() {
        return this.TimesToSendKitchenInOrder;
    }

    public final void setTimesToSendKitchenInOrder(int value) {
        this.TimesToSendKitchenInOrder = value;
    }

    @Nullable
    public final String getUnitID() {
        return this.UnitID;
    }

    public final void setUnitID(@Nullable String value) {
        this.UnitID = value;
    }

    @Nullable
    public final String getUnitName() {
        return this.UnitName;
    }

    public final void setUnitName(@Nullable String value) {
        this.UnitName = value;
    }

    /**
     * Returns UnitPrice as stored. It is not updated when Amount or Quantity change.
     */
    public final double getUnitPrice() {
        return this.UnitPrice;
    }

    public final void setUnitPrice(double value) {
        this.UnitPrice = value;
    }
}
