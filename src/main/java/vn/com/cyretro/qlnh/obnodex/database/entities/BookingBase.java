/*
 * Holds one table booking as a mutable object whose customer, time, table, deposit and request
 * details are public fields. Every field except DinningList and EditMode has a getter and setter
 * that read or write it directly. Annotations sort the fields: IPrimaryKeyAnnotation marks
 * BookingID, IIgnoreAnnotation marks FirstSendDate, LatestSendDate, IsHide and IsRecall, and
 * IEditMode marks EditMode. No method checks or derives anything, so values such as TotalAmount or
 * NumberOfPeople stay exactly as set.
 */
package vn.com.cyretro.qlnh.obnodex.database.entities;

import java.util.Date;

import libraries.sqlite.IEditMode;
import libraries.sqlite.IIgnoreAnnotation;

import org.jetbrains.annotations.Nullable;

import vn.com.cyretro.qlnh.obnodex.database.base.annotation.IPrimaryKeyAnnotation;

public final class BookingBase {

    /**
     * BookingID is the only field with the key annotation. BookingNo is a separate, unannotated
     * text field, so the two need not match.
     */
    @IPrimaryKeyAnnotation(isPrimaryKey = true)
    @Nullable
    public String BookingID;
    @Nullable
    public String BookingNo;
    @Nullable
    public String BranchID;
    @Nullable
    public String CancelDescription;
    @Nullable
    public String CancelReasonID;
    /**
     * BookingStatus is a bare int with no named values in this class. Like every int, double and
     * boolean field here, it reads as 0, 0.0 or false until set.
     */
    public int BookingStatus;
    @Nullable
    public String CashierEmployeeID;
    @Nullable
    public Date CreatedDate;
    @Nullable
    public String CustomerID;
    @Nullable
    public String CustomerName;
    @Nullable
    public String CustomerTel;
    /**
     * DepositAmount and TotalAmount are independent doubles. Nothing here keeps the deposit at or
     * below the total, and either may be negative.
     */
    public double DepositAmount;
    @Nullable
    public String DepositRefID;
    /**
     * DepositRefType and DepositRefID are only stored. Setting one leaves the other untouched.
     */
    public int DepositRefType;
    public String DinningList;
    /**
     * FromTime and ToTime are set separately. Nothing here keeps FromTime before ToTime or ties
     * either one to BookingDate.
     */
    @Nullable
    public Date FromTime;
    @Nullable
    public String EmployeeID;
    /**
     * Each boolean flag reads false until set. IsArrangedTable is not derived from TableList, and
     * InventoryItemUnitPriceIncludedVAT is not derived from the amounts.
     */
    public boolean InventoryItemUnitPriceIncludedVAT;
    public boolean IsArrangedTable;
    /**
     * IsChangeInforOrder is a String despite its name, so it is compared as text and is null until
     * set.
     */
    @Nullable
    public String IsChangeInforOrder;
    @Nullable
    public Date ModifiedDate;
    @Nullable
    public String PaymentDescription;
    public int NumberOfPeople;
    @Nullable
    public String RequestMeal;
    @Nullable
    public String RequestOther;
    @Nullable
    public String RequestKitchenBar;
    @Nullable
    public Date ToTime;
    /**
     * TableList and TableName are separate strings. Updating one does not refresh the other.
     */
    @Nullable
    public String TableList;
    @Nullable
    public String TableName;
    @Nullable
    public String TimeSlotID;
    public double TotalAmount;
    @Nullable
    public Date BookingDate;
    /**
     * FirstSendDate and LatestSendDate are kept as String rather than Date, unlike CreatedDate.
     * Together with IsHide and IsRecall below, these four fields carry IIgnoreAnnotation, which
     * marks them apart from the other columns.
     */
    @IIgnoreAnnotation
    @Nullable
    public String FirstSendDate;
    @IIgnoreAnnotation
    @Nullable
    public String LatestSendDate;
    @IIgnoreAnnotation
    public boolean IsHide;
    @IIgnoreAnnotation
    public boolean IsRecall;
    /**
     * IsOrderFood sits among the ignored flags but has no IIgnoreAnnotation, so it is marked the
     * same way as the ordinary columns.
     */
    public boolean IsOrderFood;
    /**
     * EditMode carries IEditMode and has no getter or setter. Read and write it through the field;
     * it is 0 until set.
     */
    @IEditMode
    public int EditMode;

    @Nullable
    public final String getBookingNo() {
        return this.BookingNo;
    }

    public final void setBookingNo(@Nullable String str) {
        this.BookingNo = str;
    }

    public final boolean getIsRecall() {
        return this.IsRecall;
    }

    public final void setIsRecall(boolean z) {
        this.IsRecall = z;
    }

    @Nullable
    public final String getFirstSendDate() {
        return this.FirstSendDate;
    }

    public final void setFirstSendDate(@Nullable String str) {
        this.FirstSendDate = str;
    }

    @Nullable
    public final String getLatestSendDate() {
        return this.LatestSendDate;
    }

    public final void setLatestSendDate(@Nullable String str) {
        this.LatestSendDate = str;
    }

    public final boolean getIsHide() {
        return this.IsHide;
    }

    public final void setIsHide(boolean z) {
        this.IsHide = z;
    }

    public final boolean getIsOrderFood() {
        return this.IsOrderFood;
    }

    public final void setIsOrderFood(boolean z) {
        this.IsOrderFood = z;
    }

    @Nullable
    public final String getBookingID() {
        return this.BookingID;
    }

    public final void setBookingID(@Nullable String str) {
        this.BookingID = str;
    }

    @Nullable
    public final Date getBookingDate() {
        return this.BookingDate;
    }

    public final void setBookingDate(@Nullable Date date) {
        this.BookingDate = date;
    }

    /**
     * Returns the stored double as is, with no rounding applied.
     */
    public final double getTotalAmount() {
        return this.TotalAmount;
    }

    public final void setTotalAmount(double d) {
        this.TotalAmount = d;
    }

    @Nullable
    public final String getTimeSlotID() {
        return this.TimeSlotID;
    }

    public final void setTimeSlotID(@Nullable String str) {
        this.TimeSlotID = str;
    }

    @Nullable
    public final String getTableName() {
        return this.TableName;
    }

    public final void setTableName(@Nullable String str) {
        this.TableName = str;
    }

    @Nullable
    public final String getRequestMeal() {
        return this.RequestMeal;
    }

    public final void setRequestMeal(@Nullable String str) {
        this.RequestMeal = str;
    }

    @Nullable
    public final String getRequestOther() {
        return this.RequestOther;
    }

    public final void setRequestOther(@Nullable String str) {
        this.RequestOther = str;
    }

    @Nullable
    public final Date getToTime() {
        return this.ToTime;
    }

    public final void setToTime(@Nullable Date date) {
        this.ToTime = date;
    }

    /**
     * The setter accepts any int, including zero or a negative count, because it does no range
     * check.
     */
    public final int getNumberOfPeople() {
        return this.NumberOfPeople;
    }

    public final void setNumberOfPeople(int i) {
        this.NumberOfPeople = i;
    }

    @Nullable
    public final String getCancelReasonID() {
        return this.CancelReasonID;
    }

    public final void setCancelReasonID(@Nullable String str) {
        this.CancelReasonID = str;
    }

    @Nullable
    public final String getCustomerTel() {
        return this.CustomerTel;
    }

    public final void setCustomerTel(@Nullable String str) {
        this.CustomerTel = str;
    }

    @Nullable
    public final String getCancelDescription() {
        return this.CancelDescription;
    }

    public final void setCancelDescription(@Nullable String str) {
        this.CancelDescription = str;
    }

    @Nullable
    public final String getDepositRefID() {
        return this.DepositRefID;
    }

    public final void setDepositRefID(@Nullable String str) {
        this.DepositRefID = str;
    }

    @Nullable
    public final String getBranchID() {
        return this.BranchID;
    }

    public final void setBranchID(@Nullable String str) {
        this.BranchID = str;
    }

    @Nullable
    public final Date getCreatedDate() {
        return this.CreatedDate;
    }

    public final void setCreatedDate(@Nullable Date date) {
        this.CreatedDate = date;
    }

    @Nullable
    public final String getCustomerName() {
        return this.CustomerName;
    }

    public final void setCustomerName(@Nullable String str) {
        this.CustomerName = str;
    }

    @Nullable
    public final String getCustomerID() {
        return this.CustomerID;
    }

    public final void setCustomerID(@Nullable String str) {
        this.CustomerID = str;
    }

    public final int getBookingStatus() {
        return this.BookingStatus;
    }

    public final void setBookingStatus(int i) {
        this.BookingStatus = i;
    }

    @Nullable
    public final String getCashierEmployeeID() {
        return this.CashierEmployeeID;
    }

    public final void setCashierEmployeeID(@Nullable String str) {
        this.CashierEmployeeID = str;
    }

    public final boolean getIsArrangedTable() {
        return this.IsArrangedTable;
    }

    public final void setIsArrangedTable(boolean z) {
        this.IsArrangedTable = z;
    }

    @Nullable
    public final String getIsChangeInforOrder() {
        return this.IsChangeInforOrder;
    }

    public final void setIsChangeInforOrder(@Nullable String str) {
        this.IsChangeInforOrder = str;
    }

    @Nullable
    public final String getRequestKitchenBar() {
        return this.RequestKitchenBar;
    }

    public final void setRequestKitchenBar(@Nullable String str) {
        this.RequestKitchenBar = str;
    }

    public final int getDepositRefType() {
        return this.DepositRefType;
    }

    public final void setDepositRefType(int i) {
        this.DepositRefType = i;
    }

    public final boolean getInventoryItemUnitPriceIncludedVAT() {
        return this.InventoryItemUnitPriceIncludedVAT;
    }

    public final void setInventoryItemUnitPriceIncludedVAT(boolean z) {
        this.InventoryItemUnitPriceIncludedVAT = z;
    }

    @Nullable
    public final String getEmployeeID() {
        return this.EmployeeID;
    }

    public final void setEmployeeID(@Nullable String str) {
        this.EmployeeID = str;
    }

    public final double getDepositAmount() {
        return this.DepositAmount;
    }

    public final void setDepositAmount(double d) {
        this.DepositAmount = d;
    }

    @Nullable
    public final Date getModifiedDate() {
        return this.ModifiedDate;
    }

    public final void setModifiedDate(@Nullable Date date) {
        this.ModifiedDate = date;
    }

    @Nullable
    public final Date getFromTime() {
        return this.FromTime;
    }

    public final void setFromTime(@Nullable Date date) {
        this.FromTime = date;
    }

    @Nullable
    public final String getPaymentDescription() {
        return this.PaymentDescription;
    }

    public final void setPaymentDescription(@Nullable String str) {
        this.PaymentDescription = str;
    }

    @Nullable
    public final String getTableList() {
        return this.TableList;
    }

    public final void setTableList(@Nullable String str) {
        this.TableList = str;
    }
}
