/*
 * Holds one booking detail line as a plain mutable record: the ordered item with its unit, price
 * and quantity figures, kitchen/bar sending and reprint data, and ID links to its booking, a
 * parent, an area and print targets. Each getter or setter reads or writes the same public field
 * directly, with no validation, copying or derived values, so code may use either form and get the
 * same result. EDataChangedType starts as ChangeType.NORMAL; every other field starts at Java's
 * default: null, 0, 0.0 or false.
 */
package vn.com.cyretro.qlnh.obnodex.database.entities;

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
 * Booking detail.
 */
public final class BookingDetailBase {
    /**
     * EditMode for sql.
     */
    @IEditMode
    @IIgnoreAnnotation
    public int EditMode;
    /**
     * @pkColumnName: BookingDetailID
     */
    @NotNull
    @IPrimaryKeyAnnotation(isPrimaryKey = true)
    public String BookingDetailID;
    /**
     * @fkColumnName: BookingID
     */
    @Nullable
    @IRefIDAnnotation(isRefID = true)
    public String BookingID;
    /**
     * SortOrder is 0 on a new object, and nothing here keeps it unique or contiguous across the
     * details of one booking, so any ordering depends entirely on whoever assigns it.
     */
    public int SortOrder;
    @Nullable
    public String ItemID;
    /**
     * Kept as a raw int with no mapping or range check, so any value is stored as given and a new
     * object reads 0.
     */
    public int InventoryItemType;
    @Nullable
    public String ItemName;
    @Nullable
    public String UnitID;
    @Nullable
    public String UnitName;
    /**
     * Quantities are doubles, so fractions such as 0.5 can be stored. Quantity, CookedQuantity,
     * ServedQuantity and CookingQuantity are separate fields that nothing here keeps consistent;
     * for example, ServedQuantity 3 with Quantity 2 is accepted as is.
     */
    public double Quantity;
    public double UnitPrice;
    /**
     * Amount is stored, not computed: setting Quantity to 2 and UnitPrice to 50000 leaves Amount
     * at its earlier value (0.0 on a new object) until setAmount or the field itself is written.
     */
    public double Amount;
    public double CookedQuantity;
    public double ServedQuantity;
    public double CookingQuantity;
    /**
     * Raw int with no constants or checks in this class; 0 until assigned.
     */
    public int BookingDetailStatus;
    @Nullable
    public String PrintKitchenBarID;
    @Nullable
    public String OtherPrintKitchenBarID;
    /**
     * False on a new object; it changes only through setPrintStatus or a direct field write, not
     * through any of the reprint fields.
     */
    public boolean PrintStatus;
    @Nullable
    public String Description;
    /**
     * SendKitchenBarDate holds a mutable java.util.Date reference and is null until assigned.
     */
    @Nullable
    public Date SendKitchenBarDate;
    @Nullable
    public String SenderName;
    @Nullable
    public String ResenderName;
    @Nullable
    public String SendKitchenBarGroupID;
    @Nullable
    public String InventoryItemAdditionID;
    @Nullable
    public String ReprintKitchenBarID;
    /**
     * IsReprint and ReprintCount are independent: setIsReprint(true) leaves ReprintCount
     * untouched, so a caller that counts reprints must raise it separately.
     */
    public boolean IsReprint;
    public boolean AcceptExchange;
    public int ReprintCount;
    @Nullable
    public String CancelName;
    @Nullable
    public String AreaServiceID;
    /**
     * ParentID is a plain nullable string; nothing here checks what it points to.
     */
    @Nullable
    public String ParentID;
    /**
     * Starts at 0 and is never incremented by this class; callers set the count they want.
     */
    public int TimesToSendKitchenInOrder;

    // not sql
    @IIgnoreAnnotation
    @MISADraftField
    @NotNull
    public ChangeType EDataChangedType = ChangeType.NORMAL;
    /**
     * Like EDataChangedType and CreatedBy, LastChangeInfo carries both IIgnoreAnnotation and
     * MISADraftField, and it stays null until setLastChangeInfo or a direct assignment runs.
     */
    @IIgnoreAnnotation
    @MISADraftField
    @Nullable
    public String LastChangeInfo;
    // Filled from the server's data only; the BookingDetail table has no such column.
    @IIgnoreAnnotation
    @MISADraftField
    @Nullable
    public String CreatedBy;

    /**
     * IsHide carries IIgnoreAnnotation but not MISADraftField, unlike the three fields above it;
     * it is false on a new object.
     */
    @IIgnoreAnnotation
    public boolean IsHide;

    /**
     * @return the BookingDetailID
     */
    @NotNull
    public final String getBookingDetailID() {
        // BookingDetailID has no initializer and no constructor sets it, so a new object returns
        // null here despite the NotNull mark; callers must set the ID before relying on it.
        return BookingDetailID;
    }

    /**
     * The NotNull mark on the parameter is an annotation only; this setter does no null check of
     * its own.
     */
    public final void setBookingDetailID(@NotNull String BookingDetailID) {
        this.BookingDetailID = BookingDetailID;
    }

    /**
     * @return the BookingID
     */
    @Nullable
    public final String getBookingID() {
        return BookingID;
    }

    /**
     * A detail may carry no booking link, since null is accepted here and is the initial value.
     */
    public final void setBookingID(@Nullable String BookingID) {
        this.BookingID = BookingID;
    }

    /**
     * @return the SortOrder
     */
    public final int getSortOrder() {
        return SortOrder;
    }

    public final void setSortOrder(int SortOrder) {
        this.SortOrder = SortOrder;
    }

    /**
     * @return the ItemID
     */
    @Nullable
    public final String getItemID() {
        return ItemID;
    }

    public final void setItemID(@Nullable String ItemID) {
        this.ItemID = ItemID;
    }

    /**
     * @return the InventoryItemType
     */
    public final int getInventoryItemType() {
        return InventoryItemType;
    }

    public final void setInventoryItemType(int InventoryItemType) {
        this.InventoryItemType = InventoryItemType;
    }

    /**
     * @return the ItemName
     */
    @Nullable
    public final String getItemName() {
        return ItemName;
    }

    public final void setItemName(@Nullable String ItemName) {
        this.ItemName = ItemName;
    }

    /**
     * @return the UnitID
     */
    @Nullable
    public final String getUnitID() {
        return UnitID;
    }

    public final void setUnitID(@Nullable String UnitID) {
        this.UnitID = UnitID;
    }

    /**
     * @return the UnitName
     */
    @Nullable
    public final String getUnitName() {
        return UnitName;
    }

    public final void setUnitName(@Nullable String UnitName) {
        this.UnitName = UnitName;
    }

    /**
     * @return the Quantity
     */
    public final double getQuantity() {
        return Quantity;
    }

    public final void setQuantity(double Quantity) {
        this.Quantity = Quantity;
    }

    /**
     * @return the UnitPrice
     */
    public final double getUnitPrice() {
        return UnitPrice;
    }

    public final void setUnitPrice(double UnitPrice) {
        this.UnitPrice = UnitPrice;
    }

    /**
     * @return the Amount
     */
    public final double getAmount() {
        return Amount;
    }

    public final void setAmount(double Amount) {
        this.Amount = Amount;
    }

    /**
     * @return the CookedQuantity
     */
    public final double getCookedQuantity() {
        return CookedQuantity;
    }

    public final void setCookedQuantity(double CookedQuantity) {
        this.CookedQuantity = CookedQuantity;
    }

    /**
     * @return the ServedQuantity
     */
    public final double getServedQuantity() {
        return ServedQuantity;
    }

    public final void setServedQuantity(double ServedQuantity) {
        this.ServedQuantity = ServedQuantity;
    }

    /**
     * @return the CookingQuantity
     */
    public final double getCookingQuantity() {
        return CookingQuantity;
    }

    public final void setCookingQuantity(double CookingQuantity) {
        this.CookingQuantity = CookingQuantity;
    }

    /**
     * @return the BookingDetailStatus
     */
    public final int getBookingDetailStatus() {
        return BookingDetailStatus;
    }

    public final void setBookingDetailStatus(int BookingDetailStatus) {
        this.BookingDetailStatus = BookingDetailStatus;
    }

    /**
     * @return the PrintKitchenBarID
     */
    @Nullable
    public final String getPrintKitchenBarID() {
        return PrintKitchenBarID;
    }

    public final void setPrintKitchenBarID(@Nullable String PrintKitchenBarID) {
        this.PrintKitchenBarID = PrintKitchenBarID;
    }

    /**
     * @return the OtherPrintKitchenBarID
     */
    @Nullable
    public final String getOtherPrintKitchenBarID() {
        return OtherPrintKitchenBarID;
    }

    public final void setOtherPrintKitchenBarID(@Nullable String OtherPrintKitchenBarID) {
        this.OtherPrintKitchenBarID = OtherPrintKitchenBarID;
    }

    /**
     * @return the PrintStatus
     */
    public final boolean getPrintStatus() {
        return PrintStatus;
    }

    public final void setPrintStatus(boolean PrintStatus) {
        this.PrintStatus = PrintStatus;
    }

    /**
     * @return the Description
     */
    @Nullable
    public final String getDescription() {
        return Description;
    }

    public final void setDescription(@Nullable String Description) {
        this.Description = Description;
    }

    /**
     * @return the SendKitchenBarDate
     */
    @Nullable
    public final Date getSendKitchenBarDate() {
        // Returns the stored Date object itself, so changing it through the returned reference
        // changes this entity too.
        return SendKitchenBarDate;
    }

    /**
     * Stores the caller's Date by reference without copying; later changes the caller makes to
     * that object show through getSendKitchenBarDate.
     */
    public final void setSendKitchenBarDate(@Nullable Date SendKitchenBarDate) {
        this.SendKitchenBarDate = SendKitchenBarDate;
    }

    /**
     * @return the SenderName
     */
    @Nullable
    public final String getSenderName() {
        return SenderName;
    }

    public final void setSenderName(@Nullable String SenderName) {
        this.SenderName = SenderName;
    }

    @Nullable
    public final String getResenderName() {
        return ResenderName;
    }

    /**
     * The parameter differs from the field only in case; Java is case-sensitive, so the bare name
     * on the left is the field. If the parameter were renamed to match the field, the assignment
     * would need this., or it would only overwrite the parameter.
     */
    public final void setResenderName(@Nullable String resenderName) {
        ResenderName = resenderName;
    }

    /**
     * @return the SendKitchenBarGroupID
     */
    @Nullable
    public final String getSendKitchenBarGroupID() {
        return SendKitchenBarGroupID;
    }

    public final void setSendKitchenBarGroupID(@Nullable String SendKitchenBarGroupID) {
        this.SendKitchenBarGroupID = SendKitchenBarGroupID;
    }

    /**
     * @return the InventoryItemAdditionID
     */
    @Nullable
    public final String getInventoryItemAdditionID() {
        return InventoryItemAdditionID;
    }

    public final void setInventoryItemAdditionID(@Nullable String InventoryItemAdditionID) {
        this.InventoryItemAdditionID = InventoryItemAdditionID;
    }

    @Nullable
    public final String getReprintKitchenBarID() {
        return ReprintKitchenBarID;
    }

    public final void setReprintKitchenBarID(@Nullable String ReprintKitchenBarID) {
        this.ReprintKitchenBarID = ReprintKitchenBarID;
    }

    public final boolean getIsReprint() {
        return IsReprint;
    }

    public final void setIsReprint(boolean IsReprint) {
        this.IsReprint = IsReprint;
    }

    public final boolean getAcceptExchange() {
        return AcceptExchange;
    }

    public final void setAcceptExchange(boolean AcceptExchange) {
        this.AcceptExchange = AcceptExchange;
    }

    /**
     * @return the ReprintCount
     */
    public final int getReprintCount() {
        return ReprintCount;
    }

    public final void setReprintCount(int ReprintCount) {
        this.ReprintCount = ReprintCount;
    }

    /**
     * @return the CancelName
     */
    @Nullable
    public final String getCancelName() {
        return CancelName;
    }

    public final void setCancelName(@Nullable String CancelName) {
        this.CancelName = CancelName;
    }

    @Nullable
    public final String getAreaServiceID() {
        return AreaServiceID;
    }

    public final void setAreaServiceID(@Nullable String areaServiceID) {
        AreaServiceID = areaServiceID;
    }

    @Nullable
    public final String getParentID() {
        return ParentID;
    }

    public final void setParentID(@Nullable String parentID) {
        ParentID = parentID;
    }

    /**
     * @return the TimesToSendKitchenInOrder
     */
    public final int getTimesToSendKitchenInOrder() {
        return TimesToSendKitchenInOrder;
    }

    public final void setTimesToSendKitchenInOrder(int TimesToSendKitchenInOrder) {
        this.TimesToSendKitchenInOrder = TimesToSendKitchenInOrder;
    }

    /**
     * Returns the raw int in EditMode, 0 on a new object; no named values for it are defined in
     * this class.
     */
    public final int getEditMode() {
        return EditMode;
    }

    public final void setEditMode(int editMode) {
        EditMode = editMode;
    }

    /**
     * @return the EDataChangedType
     */
    @NotNull
    public final ChangeType getEDataChangedType() {
        // A new object returns ChangeType.NORMAL; the value stays non-null only while no caller
        // passes null to the setter or writes null into the public field.
        return EDataChangedType;
    }

    /**
     * @param EDataChangedType the EDataChangedType to set
     */
    public final void setEDataChangedType(@NotNull ChangeType EDataChangedType) {
        // Stores the value without a null check, whatever the NotNull mark says.
        this.EDataChangedType = EDataChangedType;
    }

    public final boolean getIsHide() {
        return IsHide;
    }

    public final void setIsHide(boolean hide) {
        IsHide = hide;
    }

    /**
     * @return the LastChangeInfo
     */
    @Nullable
    public final String getLastChangeInfo() {
        return LastChangeInfo;
    }

    /**
     * @param LastChangeInfo the LastChangeInfo to set
     */
    public final void setLastChangeInfo(@Nullable String LastChangeInfo) {
        this.LastChangeInfo = LastChangeInfo;
    }

    /**
     * CreatedBy has a getter but no setter, so the public field is the only way to assign it.
     */
    @Nullable
    public final String getCreatedBy() {
        return CreatedBy;
    }
}
