/*
 * Holds one order record as a mutable set of strings, dates, integer codes, money amounts, flags
 * and three enum states, each exposed both as a public field and through a final getter and
 * setter. Nothing is derived or validated here: values go in and come out unchanged, and primitive
 * fields read 0, 0.0 or false until set. The constructor seeds the four non-null members, and only
 * their setters reject null, while writing the public fields directly skips that check.
 * OrderItemKt reads OrderType, FromTime and ShippingDueDate from instances to compute a group
 * number and a sort date.
 */
package vn.com.cyretro.qlnh.obnodex.model;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.kitchen.enums.ChangeType;
import app.kitchen.enums.LoadState;
import app.kitchen.enums.ServeCommand;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import vn.com.cyretro.qlnh.obnodex.base.anotation.MISADraftField;

/**
 * Final and without its own equals or hashCode, so two instances holding identical values are
 * unequal under equals, and collections keyed on OrderItem match by identity only.
 */
public final class OrderItem {
    /**
     * Every String field starts null and the constructor sets none of them, so readers must handle
     * null even for identifiers such as BillNo or OrderID.
     */
    @Nullable
    public String BillNo;
    /**
     * Date fields keep the caller's object: the getter hands back the same java.util.Date, so
     * calling setTime on the returned value changes this order's stored date too.
     */
    @Nullable
    public Date BookingDate;
    /**
     * BookingDeliveryID, BookingID and BookingNo are separate fields with no consistency check
     * between them, and any subset of them may be null.
     */
    @Nullable
    public String BookingDeliveryID;
    @Nullable
    public String BookingID;
    @Nullable
    public String BookingNo;
    /**
     * Integer codes like this one are stored unchecked and read 0 until set; this class gives no
     * meaning to any particular value.
     */
    public int BookingStatus;
    @Nullable
    public String BranchID;
    @Nullable
    public String CancelDescription;
    /**
     * The cancel fields are independent strings; setting CancelReasonID does not fill
     * CancelReasonName, so the two can disagree or one can stay null.
     */
    @Nullable
    public String CancelEmployeeID;
    @Nullable
    public String CancelEmployeeName;
    @Nullable
    public String CancelReasonID;
    @Nullable
    public String CancelReasonName;
    @Nullable
    public String CardIDOrderOnline;
    @Nullable
    public String CardNameOrderOnline;
    /**
     * Like the other int codes, any value is accepted, including negatives.
     */
    public int CardTypeOrderOnline;
    @Nullable
    public String CashierEmployeeID;
    @Nullable
    public String CouponCode;
    @Nullable
    public String CreatedBy;
    /**
     * CreatedDate and ModifiedDate, with CreatedBy and ModifiedBy, are plain values: no setter
     * here stamps them, so they stay null unless a caller fills them.
     */
    @Nullable
    public Date CreatedDate;
    @Nullable
    public String CustomerID;
    @Nullable
    public String CustomerName;
    @Nullable
    public String CustomerTel;
    /**
     * Separate from OrderDate and CreatedDate; nothing in this class keeps them in step, so
     * setting one leaves the others as they were.
     */
    @Nullable
    @MISADraftField
    public Date DateDisplay;
    @Nullable
    public String DeliveryAddressID;
    /**
     * Money values are plain doubles with no rounding, so for example 0.1 plus 0.2 stored here
     * reads back as 0.30000000000000004.
     */
    public double DeliveryAmount;
    @Nullable
    public String DeliveryForm;
    @Nullable
    public String DeliveryNote;
    @Nullable
    public String DeliveryPartnerID;
    /**
     * DeliveryProviderStatus is an int code stored unchecked and is not linked to
     * DeliveryPartnerID.
     */
    public int DeliveryProviderStatus;
    /**
     * No sign or range check, so a negative deposit is stored as given.
     */
    public double DepositAmount;
    @Nullable
    public String DepositRefID;
    /**
     * DepositRefType and DepositRefID are set separately, so a type can be present while the ID is
     * null.
     */
    public int DepositRefType;
    /**
     * Starts as an empty ArrayList and its setter rejects null, but assigning the public field
     * directly can still leave it null.
     */
    @NotNull
    @MISADraftField
    public List<DetailGroupByKitchen> DetailGroupByKitchenList;
    @Nullable
    public String DeviceID;
    /**
     * A single String, not a collection; stored as given.
     */
    @Nullable
    public String DinningList;
    @Nullable
    public String District;
    /**
     * Defaults to ChangeType.NORMAL from the constructor and cannot be set to null through its
     * setter.
     */
    @NotNull
    @MISADraftField
    public ChangeType EDataChangedType;
    /**
     * Defaults to ServeCommand.SERVER_ALL; the setter rejects null.
     */
    @NotNull
    @MISADraftField
    public ServeCommand EMasterActionType;
    /**
     * Defaults to LoadState.NONE, so like the other two enum states it is not null on a new
     * instance.
     */
    @NotNull
    @MISADraftField
    public LoadState EOrderState;
    /**
     * Kept as an opaque String; this class does no comparison or increment on it.
     */
    @Nullable
    public String EditVersion;
    @Nullable
    public String EmployeeID;
    @Nullable
    public String EmployeeName;
    /**
     * FromTime is what getTimeToSort returns for bookings, so leaving it null makes that sort time
     * null as well.
     */
    @Nullable
    public Date FromTime;
    /**
     * Boxed Boolean with three states: null, TRUE and FALSE. Unboxing it in a boolean context
     * while it is still null, its starting value, throws NullPointerException.
     */
    @Nullable
    public Boolean InventoryItemUnitPriceIncludedVAT;
    /**
     * Primitive flags start false; their accessors use the getIs and setIs prefixes rather than
     * the isX form.
     */
    public boolean IsArrangedTable;
    public boolean IsOrderFood;
    /**
     * Not updated by setOrderType: changing OrderType leaves this flag as it was unless a caller
     * sets it as well.
     */
    @MISADraftField
    public boolean IsOrderTypeChanged;
    @MISADraftField
    public boolean IsRecall;
    public boolean IsRefreshSAInvoice;
    @Nullable
    public String LastChangeInfo;
    /**
     * Stays null until a caller records a time; no method here sets it.
     */
    @Nullable
    @MISADraftField
    public Date LatestSendKitchenBarDate;
    /**
     * Unlike DetailGroupByKitchenList this list is nullable and starts null, and its elements are
     * typed Object, so readers must null-check the list and cast each element.
     */
    @Nullable
    @MISADraftField
    public List<Object> MappingViewItemDetailList;
    @Nullable
    public String ModifiedBy;
    @Nullable
    public Date ModifiedDate;
    /**
     * Head counts are independent ints with no cross-check, so NumberOfPeople 4 with
     * NumberOfStudent 6, or a negative count, is accepted.
     */
    public int NumberOfPWD;
    public int NumberOfPeople;
    public int NumberOfStudent;
    @Nullable
    public Date OrderDate;
    @Nullable
    public String OrderID;
    @Nullable
    public String OrderNo;
    @Nullable
    public String OrderOnlineID;
    @Nullable
    public String OrderPartnerCode;
    /**
     * Status code kept apart from BookingStatus and the online payment status; each is set on its
     * own.
     */
    public int OrderStatus;
    /**
     * Raw code resolved through OrderType.Companion.fromType. Both getGroupOrderType and
     * getTimeToSort branch on it, and it reads 0 until set.
     */
    public int OrderType;
    /**
     * PartnerDeliveryFee is separate from DeliveryAmount; neither is derived from the other.
     */
    public double PartnerDeliveryFee;
    /**
     * The online payment amount, status and type are set independently, and no check ties
     * PaymentAmountOrderOnline to TotalAmount.
     */
    public double PaymentAmountOrderOnline;
    public int PaymentStatusOrderOnline;
    public int PaymentTypeOrderOnline;
    @Nullable
    public String ProvinceOrCity;
    /**
     * Holds a String even though sibling time values are Date objects; no parsing happens here.
     */
    @MISADraftField
    @Nullable
    public String RemainOrderDate;
    /**
     * Nullable Date with no link to the order's status fields; setting it changes nothing else.
     */
    @Nullable
    public Date RequestCheckoutTime;
    @Nullable
    public String RequestDescription;
    /**
     * The request text fields are stored verbatim, with no trimming or length limit.
     */
    @Nullable
    public String RequestKitchenBar;
    @Nullable
    public String RequestMeal;
    @Nullable
    public String RequestOther;
    @Nullable
    public String SAInvoiceRefID;
    @Nullable
    public String SAInvoiceRefNo;
    @Nullable
    public String SelfOrderID;
    public int ServiceType;
    @Nullable
    public String ShiftRecordID;
    @Nullable
    public String ShippingAddress;
    /**
     * ShippingDueDate is the sort time getTimeToSort returns for deliveries, so a null here yields
     * a null sort time.
     */
    @Nullable
    public Date ShippingDueDate;
    /**
     * Starts 0 and nothing in this class assigns it, so items nobody numbers all tie at 0.
     */
    @MISADraftField
    public int SortOrder;
    @Nullable
    public String TableDescription;
    /**
     * TableList, TableName and TableDescription are independent strings; IsArrangedTable is not
     * derived from them.
     */
    @Nullable
    public String TableList;
    @Nullable
    public String TableName;
    @Nullable
    public String TimeSlotID;
    /**
     * FromTime and ToTime are not checked against each other, so ToTime may fall before FromTime.
     */
    @Nullable
    public Date ToTime;
    /**
     * Not recomputed from DeliveryAmount, DepositAmount or the voucher amount; changing those
     * leaves TotalAmount at whatever was last set.
     */
    public double TotalAmount;
    public double VoucherAmountOrderOnline;
    @Nullable
    public String VoucherCodeOrderOnline;
    /**
     * WaitingNumber is a String, so values such as "10" and "9" compare as text, with "10"
     * ordering first.
     */
    @Nullable
    public String WaitingNumber;
    /**
     * Plain minute count stored as given; it is not computed from OrderDate or any other Date
     * field.
     */
    @MISADraftField
    public int WaittingMinutes;
    @Nullable
    public String WardOrCommune;

    /**
     * Getters return the field as is, with no copy, default or null substitution.
     */
    @Nullable
    public final String getBillNo() {
        return this.BillNo;
    }

    @Nullable
    public final Date getBookingDate() {
        return this.BookingDate;
    }

    @Nullable
    public final String getBookingDeliveryID() {
        return this.BookingDeliveryID;
    }

    @Nullable
    public final String getBookingID() {
        return this.BookingID;
    }

    @Nullable
    public final String getBookingNo() {
        return this.BookingNo;
    }

    public final int getBookingStatus() {
        return this.BookingStatus;
    }

    @Nullable
    public final String getBranchID() {
        return this.BranchID;
    }

    @Nullable
    public final String getCancelDescription() {
        return this.CancelDescription;
    }

    @Nullable
    public final String getCancelEmployeeID() {
        return this.CancelEmployeeID;
    }

    @Nullable
    public final String getCancelEmployeeName() {
        return this.CancelEmployeeName;
    }

    @Nullable
    public final String getCancelReasonID() {
        return this.CancelReasonID;
    }

    @Nullable
    public final String getCancelReasonName() {
        return this.CancelReasonName;
    }

    @Nullable
    public final String getCardIDOrderOnline() {
        return this.CardIDOrderOnline;
    }

    @Nullable
    public final String getCardNameOrderOnline() {
        return this.CardNameOrderOnline;
    }

    public final int getCardTypeOrderOnline() {
        return this.CardTypeOrderOnline;
    }

    @Nullable
    public final String getCashierEmployeeID() {
        return this.CashierEmployeeID;
    }

    @Nullable
    public final String getCouponCode() {
        return this.CouponCode;
    }

    @Nullable
    public final String getCreatedBy() {
        return this.CreatedBy;
    }

    @Nullable
    public final Date getCreatedDate() {
        return this.CreatedDate;
    }

    @Nullable
    public final String getCustomerID() {
        return this.CustomerID;
    }

    @Nullable
    public final String getCustomerName() {
        return this.CustomerName;
    }

    @Nullable
    public final String getCustomerTel() {
        return this.CustomerTel;
    }

    @Nullable
    public final Date getDateDisplay() {
        return this.DateDisplay;
    }

    @Nullable
    public final String getDeliveryAddressID() {
        return this.DeliveryAddressID;
    }

    public final double getDeliveryAmount() {
        return this.DeliveryAmount;
    }

    @Nullable
    public final String getDeliveryForm() {
        return this.DeliveryForm;
    }

    @Nullable
    public final String getDeliveryNote() {
        return this.DeliveryNote;
    }

    @Nullable
    public final String getDeliveryPartnerID() {
        return this.DeliveryPartnerID;
    }

    public final int getDeliveryProviderStatus() {
        return this.DeliveryProviderStatus;
    }

    public final double getDepositAmount() {
        return this.DepositAmount;
    }

    @Nullable
    public final String getDepositRefID() {
        return this.DepositRefID;
    }

    public final int getDepositRefType() {
        return this.DepositRefType;
    }

    /**
     * Returns the live list, so adding to or clearing the result changes this order's
     * DetailGroupByKitchenList directly.
     */
    @NotNull
    public final List<DetailGroupByKitchen> getDetailGroupByKitchenList() {
        return this.DetailGroupByKitchenList;
    }

    @Nullable
    public final String getDeviceID() {
        return this.DeviceID;
    }

    @Nullable
    public final String getDinningList() {
        return this.DinningList;
    }

    @Nullable
    public final String getDistrict() {
        return this.District;
    }

    @NotNull
    public final ChangeType getEDataChangedType() {
        return this.EDataChangedType;
    }

    @NotNull
    public final ServeCommand getEMasterActionType() {
        return this.EMasterActionType;
    }

    @NotNull
    public final LoadState getEOrderState() {
        return this.EOrderState;
    }

    @Nullable
    public final String getEditVersion() {
        return this.EditVersion;
    }

    @Nullable
    public final String getEmployeeID() {
        return this.EmployeeID;
    }

    @Nullable
    public final String getEmployeeName() {
        return this.EmployeeName;
    }

    @Nullable
    public final Date getFromTime() {
        return this.FromTime;
    }

    @Nullable
    public final Boolean getInventoryItemUnitPriceIncludedVAT() {
        return this.InventoryItemUnitPriceIncludedVAT;
    }

    public final boolean getIsArrangedTable() {
        return this.IsArrangedTable;
    }

    public final boolean getIsOrderFood() {
        return this.IsOrderFood;
    }

    public final boolean getIsOrderTypeChanged() {
        return this.IsOrderTypeChanged;
    }

    public final boolean getIsRecall() {
        return this.IsRecall;
    }

    public final boolean getIsRefreshSAInvoice() {
        return this.IsRefreshSAInvoice;
    }

    @Nullable
    public final String getLastChangeInfo() {
        return this.LastChangeInfo;
    }

    @Nullable
    public final Date getLatestSendKitchenBarDate() {
        return this.LatestSendKitchenBarDate;
    }

    /**
     * Returns null until a list has been set.
     */
    @Nullable
    public final List<Object> getMappingViewItemDetailList() {
        return this.MappingViewItemDetailList;
    }

    @Nullable
    public final String getModifiedBy() {
        return this.ModifiedBy;
    }

    @Nullable
    public final Date getModifiedDate() {
        return this.ModifiedDate;
    }

    public final int getNumberOfPWD() {
        return this.NumberOfPWD;
    }

    public final int getNumberOfPeople() {
        return this.NumberOfPeople;
    }

    public final int getNumberOfStudent() {
        return this.NumberOfStudent;
    }

    @Nullable
    public final Date getOrderDate() {
        return this.OrderDate;
    }

    @Nullable
    public final String getOrderID() {
        return this.OrderID;
    }

    @Nullable
    public final String getOrderNo() {
        return this.OrderNo;
    }

    @Nullable
    public final String getOrderOnlineID() {
        return this.OrderOnlineID;
    }

    @Nullable
    public final String getOrderPartnerCode() {
        return this.OrderPartnerCode;
    }

    public final int getOrderStatus() {
        return this.OrderStatus;
    }

    public final int getOrderType() {
        return this.OrderType;
    }

    public final double getPartnerDeliveryFee() {
        return this.PartnerDeliveryFee;
    }

    public final double getPaymentAmountOrderOnline() {
        return this.PaymentAmountOrderOnline;
    }

    public final int getPaymentStatusOrderOnline() {
        return this.PaymentStatusOrderOnline;
    }

    public final int getPaymentTypeOrderOnline() {
        return this.PaymentTypeOrderOnline;
    }

    @Nullable
    public final String getProvinceOrCity() {
        return this.ProvinceOrCity;
    }

    @Nullable
    public final String getRemainOrderDate() {
        return this.RemainOrderDate;
    }

    @Nullable
    public final Date getRequestCheckoutTime() {
        return this.RequestCheckoutTime;
    }

    @Nullable
    public final String getRequestDescription() {
        return this.RequestDescription;
    }

    @Nullable
    public final String getRequestKitchenBar() {
        return this.RequestKitchenBar;
    }

    @Nullable
    public final String getRequestMeal() {
        return this.RequestMeal;
    }

    @Nullable
    public final String getRequestOther() {
        return this.RequestOther;
    }

    @Nullable
    public final String getSAInvoiceRefID() {
        return this.SAInvoiceRefID;
    }

    @Nullable
    public final String getSAInvoiceRefNo() {
        return this.SAInvoiceRefNo;
    }

    @Nullable
    public final String getSelfOrderID() {
        return this.SelfOrderID;
    }

    public final int getServiceType() {
        return this.ServiceType;
    }

    @Nullable
    public final String getShiftRecordID() {
        return this.ShiftRecordID;
    }

    @Nullable
    public final String getShippingAddress() {
        return this.ShippingAddress;
    }

    @Nullable
    public final Date getShippingDueDate() {
        return this.ShippingDueDate;
    }

    public final int getSortOrder() {
        return this.SortOrder;
    }

    @Nullable
    public final String getTableDescription() {
        return this.TableDescription;
    }

    @Nullable
    public final String getTableList() {
        return this.TableList;
    }

    @Nullable
    public final String getTableName() {
        return this.TableName;
    }

    @Nullable
    public final String getTimeSlotID() {
        return this.TimeSlotID;
    }

    @Nullable
    public final Date getToTime() {
        return this.ToTime;
    }

    public final double getTotalAmount() {
        return this.TotalAmount;
    }

    public final double getVoucherAmountOrderOnline() {
        return this.VoucherAmountOrderOnline;
    }

    @Nullable
    public final String getVoucherCodeOrderOnline() {
        return this.VoucherCodeOrderOnline;
    }

    @Nullable
    public final String getWaitingNumber() {
        return this.WaitingNumber;
    }

    public final int getWaittingMinutes() {
        return this.WaittingMinutes;
    }

    @Nullable
    public final String getWardOrCommune() {
        return this.WardOrCommune;
    }

    /**
     * Setters store the argument with no validation; only the four non-null members check their
     * argument.
     */
    public final void setBillNo(@Nullable String str) {
        this.BillNo = str;
    }

    public final void setBookingDate(@Nullable Date date) {
        this.BookingDate = date;
    }

    public final void setBookingDeliveryID(@Nullable String str) {
        this.BookingDeliveryID = str;
    }

    public final void setBookingID(@Nullable String str) {
        this.BookingID = str;
    }

    public final void setBookingNo(@Nullable String str) {
        this.BookingNo = str;
    }

    public final void setBookingStatus(int i) {
        this.BookingStatus = i;
    }

    public final void setBranchID(@Nullable String str) {
        this.BranchID = str;
    }

    public final void setCancelDescription(@Nullable String str) {
        this.CancelDescription = str;
    }

    public final void setCancelEmployeeID(@Nullable String str) {
        this.CancelEmployeeID = str;
    }

    public final void setCancelEmployeeName(@Nullable String str) {
        this.CancelEmployeeName = str;
    }

    public final void setCancelReasonID(@Nullable String str) {
        this.CancelReasonID = str;
    }

    public final void setCancelReasonName(@Nullable String str) {
        this.CancelReasonName = str;
    }

    public final void setCardIDOrderOnline(@Nullable String str) {
        this.CardIDOrderOnline = str;
    }

    public final void setCardNameOrderOnline(@Nullable String str) {
        this.CardNameOrderOnline = str;
    }

    public final void setCardTypeOrderOnline(int i) {
        this.CardTypeOrderOnline = i;
    }

    public final void setCashierEmployeeID(@Nullable String str) {
        this.CashierEmployeeID = str;
    }

    public final void setCouponCode(@Nullable String str) {
        this.CouponCode = str;
    }

    public final void setCreatedBy(@Nullable String str) {
        this.CreatedBy = str;
    }

    public final void setCreatedDate(@Nullable Date date) {
        this.CreatedDate = date;
    }

    public final void setCustomerID(@Nullable String str) {
        this.CustomerID = str;
    }

    public final void setCustomerName(@Nullable String str) {
        this.CustomerName = str;
    }

    public final void setCustomerTel(@Nullable String str) {
        this.CustomerTel = str;
    }

    public final void setDateDisplay(@Nullable Date date) {
        this.DateDisplay = date;
    }

    public final void setDeliveryAddressID(@Nullable String str) {
        this.DeliveryAddressID = str;
    }

    public final void setDeliveryAmount(double d) {
        this.DeliveryAmount = d;
    }

    public final void setDeliveryForm(@Nullable String str) {
        this.DeliveryForm = str;
    }

    public final void setDeliveryNote(@Nullable String str) {
        this.DeliveryNote = str;
    }

    public final void setDeliveryPartnerID(@Nullable String str) {
        this.DeliveryPartnerID = str;
    }

    public final void setDeliveryProviderStatus(int i) {
        this.DeliveryProviderStatus = i;
    }

    public final void setDepositAmount(double d) {
        this.DepositAmount = d;
    }

    public final void setDepositRefID(@Nullable String str) {
        this.DepositRefID = str;
    }

    public final void setDepositRefType(int i) {
        this.DepositRefType = i;
    }

    /**
     * Keeps the caller's list object, not a copy, so later changes the caller makes to it show up
     * here.
     */
    public final void setDetailGroupByKitchenList(@NotNull List<DetailGroupByKitchen> list) {
        // Throws before the assignment when list is null, leaving the current list in place;
        // "<set-?>" is only the parameter name reported in the error.
        Intrinsics.checkParameterIsNotNull(list, "<set-?>");
        this.DetailGroupByKitchenList = list;
    }

    public final void setDeviceID(@Nullable String str) {
        this.DeviceID = str;
    }

    public final void setDinningList(@Nullable String str) {
        this.DinningList = str;
    }

    public final void setDistrict(@Nullable String str) {
        this.District = str;
    }

    /**
     * Same null check as the other non-null setters; a rejected call leaves the previous state
     * untouched.
     */
    public final void setEDataChangedType(@NotNull ChangeType changeType) {
        Intrinsics.checkParameterIsNotNull(changeType, "<set-?>");
        this.EDataChangedType = changeType;
    }

    public final void setEMasterActionType(@NotNull ServeCommand serveCommand) {
        Intrinsics.checkParameterIsNotNull(serveCommand, "<set-?>");
        this.EMasterActionType = serveCommand;
    }

    public final void setEOrderState(@NotNull LoadState loadState) {
        Intrinsics.checkParameterIsNotNull(loadState, "<set-?>");
        this.EOrderState = loadState;
    }

    public final void setEditVersion(@Nullable String str) {
        this.EditVersion = str;
    }

    public final void setEmployeeID(@Nullable String str) {
        this.EmployeeID = str;
    }

    public final void setEmployeeName(@Nullable String str) {
        this.EmployeeName = str;
    }

    public final void setFromTime(@Nullable Date date) {
        this.FromTime = date;
    }

    /**
     * Passing null returns the field to its unset state.
     */
    public final void setInventoryItemUnitPriceIncludedVAT(@Nullable Boolean bool) {
        this.InventoryItemUnitPriceIncludedVAT = bool;
    }

    /**
     * Boolean setters take a primitive, so a flag can be cleared only to false, never to null.
     */
    public final void setIsArrangedTable(boolean value) {
        this.IsArrangedTable = value;
    }

    public final void setIsOrderFood(boolean value) {
        this.IsOrderFood = value;
    }

    public final void setIsOrderTypeChanged(boolean value) {
        this.IsOrderTypeChanged = value;
    }

    public final void setIsRecall(boolean value) {
        this.IsRecall = value;
    }

    public final void setIsRefreshSAInvoice(boolean value) {
        this.IsRefreshSAInvoice = value;
    }

    public final void setLastChangeInfo(@Nullable String str) {
        this.LastChangeInfo = str;
    }

    public final void setLatestSendKitchenBarDate(@Nullable Date date) {
        this.LatestSendKitchenBarDate = date;
    }

    /**
     * Accepts null without a check, unlike setDetailGroupByKitchenList.
     */
    public final void setMappingViewItemDetailList(@Nullable List<Object> list) {
        this.MappingViewItemDetailList = list;
    }

    public final void setModifiedBy(@Nullable String str) {
        this.ModifiedBy = str;
    }

    public final void setModifiedDate(@Nullable Date date) {
        this.ModifiedDate = date;
    }

    public final void setNumberOfPWD(int i) {
        this.NumberOfPWD = i;
    }

    public final void setNumberOfPeople(int i) {
        this.NumberOfPeople = i;
    }

    public final void setNumberOfStudent(int i) {
        this.NumberOfStudent = i;
    }

    public final void setOrderDate(@Nullable Date date) {
        this.OrderDate = date;
    }

    public final void setOrderID(@Nullable String str) {
        this.OrderID = str;
    }

    public final void setOrderNo(@Nullable String str) {
        this.OrderNo = str;
    }

    public final void setOrderOnlineID(@Nullable String str) {
        this.OrderOnlineID = str;
    }

    public final void setOrderPartnerCode(@Nullable String str) {
        this.OrderPartnerCode = str;
    }

    public final void setOrderStatus(int i) {
        this.OrderStatus = i;
    }

    /**
     * Changing the code changes what getGroupOrderType and getTimeToSort return; for example,
     * switching a booking to delivery makes the sort date ShippingDueDate instead of FromTime.
     */
    public final void setOrderType(int i) {
        this.OrderType = i;
    }

    public final void setPartnerDeliveryFee(double d) {
        this.PartnerDeliveryFee = d;
    }

    public final void setPaymentAmountOrderOnline(double d) {
        this.PaymentAmountOrderOnline = d;
    }

    public final void setPaymentStatusOrderOnline(int i) {
        this.PaymentStatusOrderOnline = i;
    }

    public final void setPaymentTypeOrderOnline(int i) {
        this.PaymentTypeOrderOnline = i;
    }

    public final void setProvinceOrCity(@Nullable String str) {
        this.ProvinceOrCity = str;
    }

    public final void setRemainOrderDate(@Nullable String str) {
        this.RemainOrderDate = str;
    }

    public final void setRequestCheckoutTime(@Nullable Date date) {
        this.RequestCheckoutTime = date;
    }

    public final void setRequestDescription(@Nullable String str) {
        this.RequestDescription = str;
    }

    public final void setRequestKitchenBar(@Nullable String str) {
        this.RequestKitchenBar = str;
    }

    public final void setRequestMeal(@Nullable String str) {
        this.RequestMeal = str;
    }

    public final void setRequestOther(@Nullable String str) {
        this.RequestOther = str;
    }

    public final void setSAInvoiceRefID(@Nullable String str) {
        this.SAInvoiceRefID = str;
    }

    public final void setSAInvoiceRefNo(@Nullable String str) {
        this.SAInvoiceRefNo = str;
    }

    public final void setSelfOrderID(@Nullable String str) {
        this.SelfOrderID = str;
    }

    public final void setServiceType(int i) {
        this.ServiceType = i;
    }

    public final void setShiftRecordID(@Nullable String str) {
        this.ShiftRecordID = str;
    }

    public final void setShippingAddress(@Nullable String str) {
        this.ShippingAddress = str;
    }

    public final void setShippingDueDate(@Nullable Date date) {
        this.ShippingDueDate = date;
    }

    public final void setSortOrder(int i) {
        this.SortOrder = i;
    }

    public final void setTableDescription(@Nullable String str) {
        this.TableDescription = str;
    }

    public final void setTableList(@Nullable String str) {
        this.TableList = str;
    }

    public final void setTableName(@Nullable String str) {
        this.TableName = str;
    }

    public final void setTimeSlotID(@Nullable String str) {
        this.TimeSlotID = str;
    }

    public final void setToTime(@Nullable Date date) {
        this.ToTime = date;
    }

    /**
     * Stores the value as given; no other setter adjusts it.
     */
    public final void setTotalAmount(double d) {
        this.TotalAmount = d;
    }

    public final void setVoucherAmountOrderOnline(double d) {
        this.VoucherAmountOrderOnline = d;
    }

    public final void setVoucherCodeOrderOnline(@Nullable String str) {
        this.VoucherCodeOrderOnline = str;
    }

    public final void setWaitingNumber(@Nullable String str) {
        this.WaitingNumber = str;
    }

    public final void setWaittingMinutes(int i) {
        this.WaittingMinutes = i;
    }

    public final void setWardOrCommune(@Nullable String str) {
        this.WardOrCommune = str;
    }

    /**
     * Seeds only the members declared non-null; every other reference field stays null and every
     * primitive stays 0 or false.
     */
    public OrderItem() {
        // A fresh mutable ArrayList per instance, so new orders never share one list.
        List<DetailGroupByKitchen> arrayList = new ArrayList<>();
        this.DetailGroupByKitchenList = arrayList;
        // Enum defaults are set here so the non-null getters return a value on a new instance
        // before any setter call.
        this.EDataChangedType = ChangeType.NORMAL;
        this.EMasterActionType = ServeCommand.SERVER_ALL;
        this.EOrderState = LoadState.NONE;
    }
}
