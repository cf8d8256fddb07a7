/*
 * Holds the data of one order detail as a mutable record: ids that link it to an order, booking,
 * item, unit and kitchen print, plus quantities, prices, cancel details, print counters and
 * display values. Every field is public and also has a final getter and setter that read or assign
 * it with no checks, so code may use either route and both see the same state. The only derived
 * value is getItemNameShowing, which picks between the kitchen name and the item name on each
 * call. EDataChangedType starts at ChangeType.NORMAL, and every other field starts at its Java
 * default: null, 0, 0.0 or false.
 */
package vn.com.cyretro.qlnh.obnodex.model;

import app.kitchen.enums.ChangeType;
import app.kitchen.enums.ItemGroupType;

import java.util.Date;

import libraries.sqlite.IEditMode;
import libraries.sqlite.IIgnoreAnnotation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import vn.com.cyretro.qlnh.obnodex.base.anotation.MISADraftField;

/**
 * @desc entity OrderDetailItem
 */
public final class OrderDetailItem {

    @Nullable
    public String OrderID;

    @Nullable
    public String OrderNo;

    @Nullable
    public String AreaServiceID;

    @Nullable
    public String ReturnAreaServiceID;

    @Nullable
    public String PromotionID;

    @Nullable
    public String PromotionName;

    @Nullable
    public String GuestDescription;

    @Nullable
    public String BookingDetailID;

    @Nullable
    public String BookingID;

    @Nullable
    public String ItemID;

    /**
     * Stored as a plain String id. Nothing in this class resolves it or checks it against the
     * OrderDetailID of another instance, so a row can name itself or an id that does not exist.
     */
    @Nullable
    public String ParentID;

    @Nullable
    public String TimeSlotID;

    /**
     * Quantities are double, so fractional counts such as 0.5 are allowed, and sums can carry
     * binary rounding: 0.1 + 0.2 gives 0.30000000000000004. Compare quantities with a tolerance
     * rather than ==.
     */
    public double Quantity;

    public double CookedQuantity;

    @Nullable
    public String UnitID;

    /**
     * UnitPrice and Amount are stored separately. Nothing here recomputes Amount when Quantity or
     * UnitPrice change, so a caller that updates one and needs them to agree must set Amount
     * itself.
     */
    public double UnitPrice;

    public double Amount;

    /**
     * The class overrides neither equals nor hashCode. Two instances with the same OrderDetailID
     * are therefore different keys in a HashMap or HashSet, so match on this field explicitly when
     * merging or deduplicating rows.
     */
    @Nullable
    public String OrderDetailID;


    @Nullable
    public String ItemName;

    @Nullable
    public String UnitName;

    @Nullable
    public String WaitingNumber;

    public double CookingQuantity;

    public double ReturnQuantity;

    /**
     * A boolean field starts false, so a new instance reads as not accepting exchange, not a menu
     * and not take-away until a setter or direct write says otherwise.
     */
    public boolean AcceptExchange;

    public boolean IsMenu;

    public boolean IsTakeAwayItem;


    @Nullable
    public String Description;

    @Nullable
    public String CreatedBy;

    /**
     * Date is mutable, and the getter hands back this same object. Calling setTime on the returned
     * value therefore changes this entity too, and the same holds for SendKitchenBarDate,
     * ModifiedDate and LastSendKitchenBarDate.
     */
    @Nullable
    public Date CreatedDate;

    @Nullable
    public String PrintKitchenBarID;

    @Nullable
    public Date SendKitchenBarDate;

    @Nullable
    public String SendKitchenBarGroupID;

    @Nullable
    public String ModifiedBy;

    /**
     * A raw int code with no constant or enum in this class bounding it. A fresh instance holds 0,
     * and the setter accepts any int, negative included.
     */
    public int OrderDetailStatus;

    public double ReturnSAInvoiceQuantity;

    @Nullable
    public String OriginalItemID;

    @Nullable
    public String LastChangeInfo;

    @MISADraftField
    public int ComboType;


    @Nullable
    public Date ModifiedDate;

    @Nullable
    public String InventoryItemMenuCategoryID;


    @Nullable
    public String TableName;

    @MISADraftField
    @Nullable
    public String InventoryItemNameForKitchen;

    @Nullable
    public String CancelReasonID;

    @Nullable
    public String CancelReasonName;

    @Nullable
    public String CancelEmployeeID;

    @Nullable
    public String CancelEmployeeName;

    @MISADraftField
    @Nullable
    public String KitchenID;

    @MISADraftField
    @Nullable
    public String LastChangeInfoDescription;

    @MISADraftField
    public double QuantityOriginalForPrint;

    /**
     * Carries both imported sqlite markers, IEditMode and IIgnoreAnnotation. Within this class it
     * is a plain int that starts at 0 and is read and written only by assignment.
     */
    @IEditMode
    @IIgnoreAnnotation
    public int EditMode;

    @MISADraftField
    @Nullable
    public String ItemNameShowing;

    @MISADraftField
    @Nullable
    public String Recipe;

    @MISADraftField
    @Nullable
    public Date LastSendKitchenBarDate;

    @Nullable
    public String DeviceID;

    public double PrintStatus;

    /**
     * This is a boxed Double rather than a double, so null can stay distinct from 0.0. Unboxing a
     * null value throws NullPointerException, for example in tax arithmetic or in double r =
     * getTaxRate().
     */
    @Nullable
    public Double TaxRate;

    public int InventoryItemType;

    public double ServedQuantity;

    public int SortOrder;

    @MISADraftField
    public double CookedQuantityBefore;

    public int SortOrderForView;

    @IIgnoreAnnotation
    public boolean IsHide;

    @MISADraftField
    @NotNull
    public String DetailGroupByKitchenID;

    /**
     * The enum reference defaults to null, so a switch on it must check for null first. A switch
     * on a null enum throws NullPointerException.
     */
    @MISADraftField
    @Nullable
    public ItemGroupType DetailItemViewType;

    @MISADraftField
    @Nullable
    public String AdditionValue;

    @Nullable
    public String ReprintKitchenBarID;

    public int PrintCheckOrderCount;

    @MISADraftField
    public boolean IsCustomCombo;

    public boolean IsReprint;

    public boolean PrintCheckOrderStatus;

    public int ReprintCount;

    @Nullable
    public String OtherPrintKitchenBarID;

    public int TimesToSendKitchenInOrder;

    @MISADraftField
    public int CourseTypeSort;

    @Nullable
    public String InventoryItemAdditionID;

    public int BookingDetailStatus;

    @MISADraftField
    @NotNull
    public ChangeType EDataChangedType = ChangeType.NORMAL;

    @Nullable
    public String SplitOrderDescription;

    public int RealInventoryItemType;

    /**
     * Defaults to 0 like the other int fields, and nothing here checks its range.
     */
    public int GuestIndex;


    /**
     * ==============================================
     * getter - setter
     * ==============================================
     */

    @Nullable
    public final String getOrderID() {
        // Returns the field as stored. Like every accessor in this class, it neither copies nor
        // validates, and a direct write to the public field shows through it at once.
        return OrderID;
    }

    public final void setOrderID(@Nullable String orderID) {
        OrderID = orderID;
    }

    @Nullable
    public final String getOrderNo() {
        return OrderNo;
    }

    public final void setOrderNo(@Nullable String orderNo) {
        OrderNo = orderNo;
    }

    @Nullable
    public final String getAreaServiceID() {
        return AreaServiceID;
    }

    public final void setAreaServiceID(@Nullable String areaServiceID) {
        AreaServiceID = areaServiceID;
    }

    @Nullable
    public final String getReturnAreaServiceID() {
        return ReturnAreaServiceID;
    }

    public final void setReturnAreaServiceID(@Nullable String returnAreaServiceID) {
        ReturnAreaServiceID = returnAreaServiceID;
    }

    @Nullable
    public final String getPromotionID() {
        return PromotionID;
    }

    public final void setPromotionID(@Nullable String promotionID) {
        PromotionID = promotionID;
    }

    @Nullable
    public final String getPromotionName() {
        return PromotionName;
    }

    public final void setPromotionName(@Nullable String promotionName) {
        PromotionName = promotionName;
    }

    @Nullable
    public final String getGuestDescription() {
        return GuestDescription;
    }

    public final void setGuestDescription(@Nullable String guestDescription) {
        GuestDescription = guestDescription;
    }

    @Nullable
    public final String getBookingDetailID() {
        return BookingDetailID;
    }

    public final void setBookingDetailID(@Nullable String bookingDetailID) {
        BookingDetailID = bookingDetailID;
    }

    @Nullable
    public final String getBookingID() {
        return BookingID;
    }

    public final void setBookingID(@Nullable String bookingID) {
        BookingID = bookingID;
    }

    @Nullable
    public final String getItemID() {
        return ItemID;
    }

    public final void setItemID(@Nullable String itemID) {
        ItemID = itemID;
    }

    @Nullable
    public final String getParentID() {
        return ParentID;
    }

    public final void setParentID(@Nullable String parentID) {
        ParentID = parentID;
    }

    @Nullable
    public final String getTimeSlotID() {
        return TimeSlotID;
    }

    public final void setTimeSlotID(@Nullable String timeSlotID) {
        TimeSlotID = timeSlotID;
    }

    /**
     * Returns the stored primitive. It is 0.0 until something assigns it, and it is not derived
     * from CookedQuantity, CookingQuantity, ServedQuantity or ReturnQuantity, which are all kept
     * apart.
     */
    public final double getQuantity() {
        return Quantity;
    }

    public final void setQuantity(double quantity) {
        Quantity = quantity;
    }

    public final double getCookedQuantity() {
        return CookedQuantity;
    }

    public final void setCookedQuantity(double cookedQuantity) {
        CookedQuantity = cookedQuantity;
    }

    @Nullable
    public final String getUnitID() {
        return UnitID;
    }

    public final void setUnitID(@Nullable String unitID) {
        UnitID = unitID;
    }

    public final double getUnitPrice() {
        return UnitPrice;
    }

    public final void setUnitPrice(double unitPrice) {
        UnitPrice = unitPrice;
    }

    /**
     * Returns Amount exactly as last set. It is not Quantity times UnitPrice unless the caller
     * stored it that way.
     */
    public final double getAmount() {
        return Amount;
    }

    public final void setAmount(double amount) {
        Amount = amount;
    }

    @Nullable
    public final String getOrderDetailID() {
        return OrderDetailID;
    }

    public final void setOrderDetailID(@Nullable String orderDetailID) {
        OrderDetailID = orderDetailID;
    }

    @Nullable
    public final String getItemName() {
        return ItemName;
    }

    /**
     * The kitchen name when it is set, otherwise the item name.
     */
    @Nullable
    public final String getItemNameShowing() {
        // A null or zero-length kitchen name falls back to ItemName: with null or "" for the
        // kitchen name and ItemName "Soup", the result is "Soup". A kitchen name " " has length 1
        // and is returned as is, and the result is null when both are unset.
        return (this.InventoryItemNameForKitchen != null && this.InventoryItemNameForKitchen.length() != 0)
                ? this.InventoryItemNameForKitchen
                : this.ItemName;
    }

    /**
     * Changing ItemName alters what getItemNameShowing returns only while
     * InventoryItemNameForKitchen is null or empty.
     */
    public final void setItemName(@Nullable String itemName) {
        ItemName = itemName;
    }

    @Nullable
    public final String getUnitName() {
        return UnitName;
    }

    public final void setUnitName(@Nullable String unitName) {
        UnitName = unitName;
    }

    @Nullable
    public final String getWaitingNumber() {
        return WaitingNumber;
    }

    public final void setWaitingNumber(@Nullable String waitingNumber) {
        WaitingNumber = waitingNumber;
    }

    public final double getCookingQuantity() {
        return CookingQuantity;
    }

    public final void setCookingQuantity(double cookingQuantity) {
        CookingQuantity = cookingQuantity;
    }

    public final double getReturnQuantity() {
        return ReturnQuantity;
    }

    public final void setReturnQuantity(double returnQuantity) {
        ReturnQuantity = returnQuantity;
    }

    public final boolean getAcceptExchange() {
        return AcceptExchange;
    }

    public final void setAcceptExchange(boolean acceptExchange) {
        AcceptExchange = acceptExchange;
    }

    public final boolean getIsMenu() {
        return IsMenu;
    }

    /**
     * Under JavaBeans introspection, the pair getIsMenu and setIsMenu names the property isMenu,
     * not menu. The same applies to the other getIs and setIs pairs in this class.
     */
    public final void setIsMenu(boolean menu) {
        IsMenu = menu;
    }

    public final boolean getIsTakeAwayItem() {
        return IsTakeAwayItem;
    }

    public final void setIsTakeAwayItem(boolean takeAwayItem) {
        IsTakeAwayItem = takeAwayItem;
    }

    @Nullable
    public final String getDescription() {
        return Description;
    }

    public final void setDescription(@Nullable String description) {
        Description = description;
    }

    @Nullable
    public final String getCreatedBy() {
        return CreatedBy;
    }

    public final void setCreatedBy(@Nullable String createdBy) {
        CreatedBy = createdBy;
    }

    @Nullable
    public final Date getCreatedDate() {
        // Returns the stored Date reference, not a copy. A caller that must keep its own value
        // should clone it before changing it.
        return CreatedDate;
    }

    public final void setCreatedDate(@Nullable Date createdDate) {
        CreatedDate = createdDate;
    }

    @Nullable
    public final String getPrintKitchenBarID() {
        return PrintKitchenBarID;
    }

    public final void setPrintKitchenBarID(@Nullable String printKitchenBarID) {
        PrintKitchenBarID = printKitchenBarID;
    }

    @Nullable
    public final Date getSendKitchenBarDate() {
        // Shares the stored Date object with the caller, the same as getCreatedDate.
        return SendKitchenBarDate;
    }

    public final void setSendKitchenBarDate(@Nullable Date sendKitchenBarDate) {
        SendKitchenBarDate = sendKitchenBarDate;
    }

    @Nullable
    public final String getModifiedBy() {
        return ModifiedBy;
    }

    public final void setModifiedBy(@Nullable String modifiedBy) {
        ModifiedBy = modifiedBy;
    }

    /**
     * Hands back the int code unchanged. Any meaning of its values is decided outside this class.
     */
    public final int getOrderDetailStatus() {
        return OrderDetailStatus;
    }

    public final void setOrderDetailStatus(int orderDetailStatus) {
        OrderDetailStatus = orderDetailStatus;
    }

    public final double getReturnSAInvoiceQuantity() {
        return ReturnSAInvoiceQuantity;
    }

    public final void setReturnSAInvoiceQuantity(double returnSAInvoiceQuantity) {
        ReturnSAInvoiceQuantity = returnSAInvoiceQuantity;
    }

    @Nullable
    public final String getOriginalItemID() {
        return OriginalItemID;
    }

    public final void setOriginalItemID(@Nullable String originalItemID) {
        OriginalItemID = originalItemID;
    }

    @Nullable
    public final String getLastChangeInfo() {
        return LastChangeInfo;
    }

    public final void setLastChangeInfo(@Nullable String lastChangeInfo) {
        LastChangeInfo = lastChangeInfo;
    }

    public final int getComboType() {
        return ComboType;
    }

    public final void setComboType(int comboType) {
        ComboType = comboType;
    }

    @Nullable
    public final Date getModifiedDate() {
        return ModifiedDate;
    }

    public final void setModifiedDate(@Nullable Date modifiedDate) {
        ModifiedDate = modifiedDate;
    }

    @Nullable
    public final String getInventoryItemMenuCategoryID() {
        return InventoryItemMenuCategoryID;
    }

    public final void setInventoryItemMenuCategoryID(@Nullable String inventoryItemMenuCategoryID) {
        InventoryItemMenuCategoryID = inventoryItemMenuCategoryID;
    }

    @Nullable
    public final String getTableName() {
        return TableName;
    }

    public final void setTableName(@Nullable String tableName) {
        TableName = tableName;
    }

    @Nullable
    public final String getInventoryItemNameForKitchen() {
        // Returns the raw kitchen name, which may be empty or null. Use getItemNameShowing when a
        // fallback to ItemName is wanted.
        return this.InventoryItemNameForKitchen;
    }

    public final void setInventoryItemNameForKitchen(@Nullable String inventoryItemNameForKitchen) {
        // A non-empty value here takes priority over ItemName in getItemNameShowing. Writing null
        // or "" brings the fallback back.
        InventoryItemNameForKitchen = inventoryItemNameForKitchen;
    }

    @Nullable
    public final String getCancelReasonID() {
        return CancelReasonID;
    }

    public final void setCancelReasonID(@Nullable String cancelReasonID) {
        CancelReasonID = cancelReasonID;
    }

    @Nullable
    public final String getCancelReasonName() {
        return CancelReasonName;
    }

    public final void setCancelReasonName(@Nullable String cancelReasonName) {
        CancelReasonName = cancelReasonName;
    }

    @Nullable
    public final String getCancelEmployeeID() {
        return CancelEmployeeID;
    }

    public final void setCancelEmployeeID(@Nullable String cancelEmployeeID) {
        CancelEmployeeID = cancelEmployeeID;
    }

    @Nullable
    public final String getCancelEmployeeName() {
        return CancelEmployeeName;
    }

    public final void setCancelEmployeeName(@Nullable String cancelEmployeeName) {
        CancelEmployeeName = cancelEmployeeName;
    }

    @Nullable
    public final String getKitchenID() {
        return KitchenID;
    }

    public final void setKitchenID(@Nullable String kitchenID) {
        KitchenID = kitchenID;
    }

    @Nullable
    public final String getLastChangeInfoDescription() {
        return LastChangeInfoDescription;
    }

    public final void setLastChangeInfoDescription(@Nullable String lastChangeInfoDescription) {
        LastChangeInfoDescription = lastChangeInfoDescription;
    }

    public final double getQuantityOriginalForPrint() {
        return QuantityOriginalForPrint;
    }

    public final void setQuantityOriginalForPrint(double quantityOriginalForPrint) {
        QuantityOriginalForPrint = quantityOriginalForPrint;
    }

    public final int getEditMode() {
        return EditMode;
    }

    /**
     * Stores any int without a check. The field's sqlite markers do not change what this setter
     * does.
     */
    public final void setEditMode(int editMode) {
        EditMode = editMode;
    }

    @Nullable
    public final String getRecipe() {
        return Recipe;
    }

    public final void setRecipe(@Nullable String recipe) {
        Recipe = recipe;
    }

    @Nullable
    public final Date getLastSendKitchenBarDate() {
        return LastSendKitchenBarDate;
    }

    public final void setLastSendKitchenBarDate(@Nullable Date lastSendKitchenBarDate) {
        LastSendKitchenBarDate = lastSendKitchenBarDate;
    }

    @Nullable
    public final String getDeviceID() {
        return DeviceID;
    }

    public final void setDeviceID(@Nullable String deviceID) {
        DeviceID = deviceID;
    }

    public final double getPrintStatus() {
        return PrintStatus;
    }

    public final void setPrintStatus(double printStatus) {
        PrintStatus = printStatus;
    }


    @Nullable
    public final Double getTaxRate() {
        // May return null. Test the result before unboxing it to a primitive double.
        return TaxRate;
    }

    /**
     * Accepts null. A primitive argument such as 0.1 is autoboxed to Double on the way in.
     */
    public final void setTaxRate(@Nullable Double taxRate) {
        TaxRate = taxRate;
    }

    public final int getInventoryItemType() {
        return InventoryItemType;
    }

    public final void setInventoryItemType(int inventoryItemType) {
        InventoryItemType = inventoryItemType;
    }

    public final double getServedQuantity() {
        return ServedQuantity;
    }

    public final void setServedQuantity(double servedQuantity) {
        ServedQuantity = servedQuantity;
    }

    public final int getSortOrder() {
        return SortOrder;
    }

    public final void setSortOrder(int sortOrder) {
        SortOrder = sortOrder;
    }


    public final double getCookedQuantityBefore() {
        return CookedQuantityBefore;
    }

    public final void setCookedQuantityBefore(double cookedQuantityBefore) {
        CookedQuantityBefore = cookedQuantityBefore;
    }

    public final int getSortOrderForView() {
        return SortOrderForView;
    }

    public final void setSortOrderForView(int sortOrderForView) {
        SortOrderForView = sortOrderForView;
    }

    public final boolean getIsHide() {
        return IsHide;
    }

    public final void setIsHide(boolean hide) {
        IsHide = hide;
    }

    @NotNull
    public final String getDetailGroupByKitchenID() {
        return DetailGroupByKitchenID;
    }

    public final void setDetailGroupByKitchenID(@NotNull String detailGroupByKitchenID) {
        // The @NotNull on the parameter is not checked at runtime, so a null argument is stored as
        // is.
        DetailGroupByKitchenID = detailGroupByKitchenID;
    }

    @Nullable
    public final ItemGroupType getDetailItemViewType() {
        return DetailItemViewType;
    }

    public final void setDetailItemViewType(@Nullable ItemGroupType detailItemViewType) {
        DetailItemViewType = detailItemViewType;
    }

    @Nullable
    public final String getAdditionValue() {
        return AdditionValue;
    }


    public final void setAdditionValue(@Nullable String additionValue) {
        AdditionValue = additionValue;
    }

    @Nullable
    public final String getReprintKitchenBarID() {
        return ReprintKitchenBarID;
    }

    public final void setReprintKitchenBarID(@Nullable String reprintKitchenBarID) {
        ReprintKitchenBarID = reprintKitchenBarID;
    }

    public final int getPrintCheckOrderCount() {
        return PrintCheckOrderCount;
    }

    public final void setPrintCheckOrderCount(int printCheckOrderCount) {
        PrintCheckOrderCount = printCheckOrderCount;
    }

    public final boolean getIsCustomCombo() {
        return IsCustomCombo;
    }

    public final void setIsCustomCombo(boolean customCombo) {
        IsCustomCombo = customCombo;
    }

    public final boolean getIsReprint() {
        return IsReprint;
    }

    public final void setIsReprint(boolean reprint) {
        IsReprint = reprint;
    }

    public final boolean getPrintCheckOrderStatus() {
        return PrintCheckOrderStatus;
    }

    public final void setPrintCheckOrderStatus(boolean printCheckOrderStatus) {
        PrintCheckOrderStatus = printCheckOrderStatus;
    }

    public final int getReprintCount() {
        return ReprintCount;
    }

    public final void setReprintCount(int reprintCount) {
        ReprintCount = reprintCount;
    }

    @Nullable
    public final String getOtherPrintKitchenBarID() {
        return OtherPrintKitchenBarID;
    }

    public final void setOtherPrintKitchenBarID(@Nullable String otherPrintKitchenBarID) {
        OtherPrintKitchenBarID = otherPrintKitchenBarID;
    }

    public final int getTimesToSendKitchenInOrder() {
        return TimesToSendKitchenInOrder;
    }

    public final void setTimesToSendKitchenInOrder(int timesToSendKitchenInOrder) {
        TimesToSendKitchenInOrder = timesToSendKitchenInOrder;
    }

    public final int getCourseTypeSort() {
        return CourseTypeSort;
    }

    public final void setCourseTypeSort(int courseTypeSort) {
        CourseTypeSort = courseTypeSort;
    }

    @Nullable
    public final String getInventoryItemAdditionID() {
        return InventoryItemAdditionID;
    }

    public final void setInventoryItemAdditionID(@Nullable String inventoryItemAdditionID) {
        InventoryItemAdditionID = inventoryItemAdditionID;
    }

    public final int getBookingDetailStatus() {
        return BookingDetailStatus;
    }

    /**
     * The parameter has the same name as the field and shadows it. The this. prefix is what makes
     * the assignment reach the field; without it, the parameter would be assigned to itself and
     * the field would stay unchanged.
     */
    public final void setBookingDetailStatus(int BookingDetailStatus) {
        this.BookingDetailStatus = BookingDetailStatus;
    }

    public final void setSendKitchenBarGroupID(@Nullable String sendKitchenBarGroupID) {
        // Plain assignment. This setter appears before its getter, and the members in this part of
        // the class are not in field order.
        SendKitchenBarGroupID = sendKitchenBarGroupID;
    }

    @Nullable
    public final String getSendKitchenBarGroupID() {
        return SendKitchenBarGroupID;
    }

    @NotNull
    public final ChangeType getEDataChangedType() {
        // Returns NORMAL on a fresh instance because of the field initializer. It returns null
        // only if something has stored null.
        return this.EDataChangedType;
    }

    public final void setEDataChangedType(@NotNull ChangeType EDataChangedType) {
        // As in setBookingDetailStatus, the parameter shadows the field, so this. is required for
        // the write to land on the field.
        this.EDataChangedType = EDataChangedType;
    }

    public final int getRealInventoryItemType() {
        return RealInventoryItemType;
    }

    @Nullable
    public final String getSplitOrderDescription() {
        return SplitOrderDescription;
    }

    public final void setSplitOrderDescription(@Nullable String splitOrderDescription) {
        SplitOrderDescription = splitOrderDescription;
    }

    public final void setRealInventoryItemType(int realInventoryItemType) {
        // Independent of InventoryItemType: setting one leaves the other unchanged, so the two can
        // disagree.
        RealInventoryItemType = realInventoryItemType;
    }

    public final int getGuestIndex() {
        return GuestIndex;
    }

    public final void setGuestIndex(int guestIndex) {
        // Stores any int, including negative values. Nothing here ties it to a count of guests.
        GuestIndex = guestIndex;
    }

}
