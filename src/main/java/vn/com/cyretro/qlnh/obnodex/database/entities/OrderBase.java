/*
 * Holds one order record as a mutable bean with several dozen public fields. They cover identity,
 * billing, tables, delivery, deposits, online payment, cancellation and audit data. Each accessor
 * reads or writes its own field directly, so writing a field bypasses no logic, and no field is
 * derived from, checked against or kept in step with another. OrderID is the only field with both
 * the primary-key and reference-id markers, each given an explicit true flag. FirstSendDate,
 * LatestSendDate, IsHide and IsRecall carry the ignore marker, and EditMode carries the edit-mode
 * marker.
 */
package vn.com.cyretro.qlnh.obnodex.database.entities;

import java.util.Date;

import libraries.sqlite.IEditMode;
import libraries.sqlite.IIgnoreAnnotation;

import org.jetbrains.annotations.Nullable;

import vn.com.cyretro.qlnh.obnodex.database.base.annotation.IPrimaryKeyAnnotation;
import vn.com.cyretro.qlnh.obnodex.database.base.annotation.IRefIDAnnotation;

/**
 * Final, with only the implicit no-argument constructor. Every new order therefore starts with
 * null references, 0 or 0.0 numbers and false flags until a caller fills them in.
 */
public final class OrderBase {

    /**
     * ID đơn hàng
     */
    @IPrimaryKeyAnnotation(isPrimaryKey = true)
    @IRefIDAnnotation(isRefID = true)
    @Nullable
    public String OrderID;
    /**
     * Chi nhánh đơn hàng
     */
    @Nullable
    public String BranchID;
    /**
     * Thiết bị order
     */
    @Nullable
    public String DeviceID;
    /**
     * Plain text kept beside BillNo. The two are independent, and neither is generated or
     * formatted here.
     */
    @Nullable
    public String OrderNo;
    /**
     * Mã số hóa đơn
     */
    @Nullable
    public String BillNo;
    /**
     * Ngày phát sinh hóa đơn
     */
    @Nullable
    public Date OrderDate;
    /**
     * Trạng thái đơn hàng
     */
    public int OrderStatus;
    /**
     * ModifiedDate, CreatedDate, ModifiedBy and CreatedBy are stored as given. No method stamps
     * them, so they remain null until assigned.
     */
    @Nullable
    public Date ModifiedDate;
    @Nullable
    public Date CreatedDate;
    @Nullable
    public String ModifiedBy;
    @Nullable
    public String CreatedBy;
    /**
     * Loại đơn hàng
     */
    public int OrderType;
    /**
     * Flag that starts at false. No other method in this class sets it, so it changes only when a
     * caller writes it.
     */
    public boolean IsChangeInforOrder;
    /**
     * Tổng tiền
     */
    public double TotalAmount;
    /**
     * Khách hàng
     */
    @Nullable
    public String CustomerID;
    /**
     * Kept alongside CustomerID with no link between them, so updating one leaves the other
     * unchanged.
     */
    @Nullable
    public String CustomerName;
    /**
     * Ca kết toán tiền
     */
    @Nullable
    public String ShiftRecordID;
    /**
     * TableName and TableDescription are free text, independent of TableList. Changing one does
     * not rewrite the others.
     */
    @Nullable
    public String TableName;
    @Nullable
    public String TableDescription;
    /**
     * Free-text address, separate from DeliveryAddressID and from the WardOrCommune, District and
     * ProvinceOrCity code fields. None of these is built from the others.
     */
    @Nullable
    public String ShippingAddress;
    @Nullable
    public String CouponCode;
    /**
     * Holds a Date reference, null until assigned. Its setter stores the caller's object, not a
     * copy.
     */
    @Nullable
    public Date ShippingDueDate;
    /**
     * Stored separately from EmployeeName, CashierEmployeeID and CancelEmployeeID, so each must be
     * assigned on its own.
     */
    @Nullable
    public String EmployeeID;
    /**
     * A String here, while OrderType is an int. The two fields are unrelated in this class.
     */
    @Nullable
    public String ServiceType;
    /**
     * ID đặt bàn
     */
    @Nullable
    public String BookingID;
    /**
     * The online payment, voucher and card fields further down hold their own values and are not
     * read from this id.
     */
    @Nullable
    public String OrderOnlineID;
    /**
     * Date reference that stays null until a caller assigns it.
     */
    @Nullable
    public Date RequestCheckoutTime;
    /**
     * Ghi chú yêu cầu của khách
     */
    @Nullable
    public String RequestDescription;
    /**
     * PaymentNote, PaymentNoteDetail and PaymentDescription are three separate strings. None is
     * composed from another here.
     */
    @Nullable
    public String PaymentNote;
    @Nullable
    public String PaymentNoteDetail;
    /**
     * Tự phục vụ
     */
    @Nullable
    public String SelfOrderID;
    /**
     * Số thứ tự chờ
     */
    @Nullable
    public String WaitingNumber;
    /**
     * Tiền cọc
     */
    public double DepositAmount;
    /**
     * Pairs with DepositRefType and DepositAmount, but nothing ties them together. The default
     * state is therefore a 0.0 amount, a 0 type and a null reference.
     */
    @Nullable
    public String DepositRefID;
    /**
     * Int that starts at 0, so an unset type reads the same as an explicit 0.
     */
    public int DepositRefType;
    /**
     * Tình trạng giao hàng
     */
    public int DeliveryProviderStatus;
    /**
     * Tiền giao hàng
     */
    public double DeliveryAmount;
    /**
     * Only a flag. Changing it recomputes none of the amounts here, so TotalAmount keeps whatever
     * value was last set.
     */
    public boolean InventoryItemUnitPriceIncludedVAT;
    /**
     * Danh sách bàn
     */
    @Nullable
    public String TableList;
    @Nullable
    public String DinningList;
    /**
     * SAInvoiceRefID and SAInvoiceRefNo are set independently of each other and of the
     * IsRefreshSAInvoice flag, which starts at false.
     */
    @Nullable
    public String SAInvoiceRefID;
    @Nullable
    public String SAInvoiceRefNo;
    public boolean IsRefreshSAInvoice;
    /**
     * Lý do hủy đơn
     */
    @Nullable
    public String CancelReasonID;
    /**
     * Tên lý do hủy đơn
     */
    @Nullable
    public String CancelReasonName;
    /**
     * Thông tin thay đổi gần nhất của đơn hàng
     */
    @Nullable
    public String LastChangeInfo;
    /**
     * Nhân viên thu ngân
     */
    @Nullable
    public String CashierEmployeeID;
    /**
     * Id đơn đặt giao hàng
     */
    @Nullable
    public String BookingDeliveryID;
    /**
     * Người hủy đơn
     */
    @Nullable
    public String CancelEmployeeID;
    /**
     * Mã phường xã
     */
    @Nullable
    public String WardOrCommune;
    /**
     * Mã quận huyện
     */
    @Nullable
    public String District;
    /**
     * Mã tỉnh TP
     */
    @Nullable
    public String ProvinceOrCity;
    /**
     * Kept apart from EmployeeID, so a name and an id can disagree if only one is updated.
     */
    @Nullable
    public String EmployeeName;
    /**
     * Stored as text, so leading zeros and symbols are kept exactly as given.
     */
    @Nullable
    public String CustomerTel;
    @Nullable
    public String DeliveryForm;
    @Nullable
    public String DeliveryNote;
    /**
     * NumberOfPeople, NumberOfPWD and NumberOfStudent are independent ints starting at 0. None is
     * derived from or bounded by another here, and negative values are accepted as is.
     */
    public int NumberOfPeople;
    public int NumberOfPWD;
    public int NumberOfStudent;
    /**
     * Free-text id with no link to OrderDate or ShippingDueDate in this class.
     */
    @Nullable
    public String TimeSlotID;
    /**
     * Mô tả thanh toán
     */
    @Nullable
    public String PaymentDescription;
    /**
     * Ngày gửi đơn hàng lần đầu
     */
    @IIgnoreAnnotation
    @Nullable
    public String FirstSendDate;
    /**
     * Ngày gửi đơn hàng gần nhất
     */
    @IIgnoreAnnotation
    @Nullable
    public String LatestSendDate;
    /**
     * Flag with the ignore marker, like FirstSendDate, LatestSendDate and IsRecall. It starts at
     * false.
     */
    @IIgnoreAnnotation
    public boolean IsHide;
    /**
     * Tên nhân viên hủy đơn
     */
    @Nullable
    public String CancelEmployeeName;
    /**
     * Carries only the edit-mode marker. The EditMode field of NotificationBase also carries the
     * ignore marker.
     */
    @IEditMode
    public int EditMode;
    /**
     * Trạng thái thanh toán đơn online
     */
    public int PaymentStatusOrderOnline;
    /**
     * Hình thức thanh toán đơn online
     */
    public int PaymentTypeOrderOnline;
    /**
     * VoucherAmountOrderOnline, PaymentAmountOrderOnline and PartnerDeliveryFee are stored as
     * given. For example, PaymentAmountOrderOnline is not computed here as TotalAmount minus
     * VoucherAmountOrderOnline.
     */
    public double VoucherAmountOrderOnline;
    /**
     * CardTypeOrderOnline is an int starting at 0, while CardIDOrderOnline and CardNameOrderOnline
     * are separate nullable strings.
     */
    public int CardTypeOrderOnline;
    public double PaymentAmountOrderOnline;
    /**
     * Phí giao hàng của đối tác
     */
    public double PartnerDeliveryFee;
    /**
     * Has the ignore marker like IsHide, and it also starts at false.
     */
    @IIgnoreAnnotation
    public boolean IsRecall;
    /**
     * Text code stored independently of DeliveryPartnerID and OrderOnlineID.
     */
    @Nullable
    public String OrderPartnerCode;
    @Nullable
    public String VoucherCodeOrderOnline;
    @Nullable
    public String CardIDOrderOnline;
    @Nullable
    public String DeliveryAddressID;
    @Nullable
    public String DeliveryPartnerID;
    @Nullable
    public String CardNameOrderOnline;
    /**
     * Text value. Nothing in this class compares, increments or generates it.
     */
    @Nullable
    public String EditVersion;

    /**
     * Returns null on a fresh instance, because the key is never generated here.
     */
    @Nullable
    public final String getOrderID() {
        return OrderID;
    }

    public final void setOrderID(@Nullable String value) {
        OrderID = value;
    }

    @Nullable
    public final String getBranchID() {
        return BranchID;
    }

    public final void setBranchID(@Nullable String value) {
        BranchID = value;
    }

    @Nullable
    public final String getDeviceID() {
        return DeviceID;
    }

    public final void setDeviceID(@Nullable String value) {
        DeviceID = value;
    }

    @Nullable
    public final String getOrderNo() {
        return OrderNo;
    }

    public final void setOrderNo(@Nullable String value) {
        OrderNo = value;
    }

    @Nullable
    public final String getBillNo() {
        return BillNo;
    }

    public final void setBillNo(@Nullable String value) {
        BillNo = value;
    }

    @Nullable
    public final Date getOrderDate() {
        return OrderDate;
    }

    /**
     * Stores the caller's Date reference, so changing that object afterwards also changes
     * OrderDate.
     */
    public final void setOrderDate(@Nullable Date value) {
        OrderDate = value;
    }

    /**
     * Returns 0 until a status is set, so an unset status and an explicit 0 cannot be told apart.
     */
    public final int getOrderStatus() {
        return OrderStatus;
    }

    public final void setOrderStatus(int value) {
        OrderStatus = value;
    }

    @Nullable
    public final Date getModifiedDate() {
        return ModifiedDate;
    }

    public final void setModifiedDate(@Nullable Date value) {
        ModifiedDate = value;
    }

    @Nullable
    public final Date getCreatedDate() {
        return CreatedDate;
    }

    public final void setCreatedDate(@Nullable Date value) {
        CreatedDate = value;
    }

    @Nullable
    public final String getModifiedBy() {
        return ModifiedBy;
    }

    public final void setModifiedBy(@Nullable String value) {
        ModifiedBy = value;
    }

    @Nullable
    public final String getCreatedBy() {
        return CreatedBy;
    }

    public final void setCreatedBy(@Nullable String value) {
        CreatedBy = value;
    }

    public final int getOrderType() {
        return OrderType;
    }

    public final void setOrderType(int value) {
        OrderType = value;
    }

    public final boolean getIsChangeInforOrder() {
        return IsChangeInforOrder;
    }

    public final void setIsChangeInforOrder(boolean value) {
        IsChangeInforOrder = value;
    }

    /**
     * Returns a double, so sums built from it carry binary rounding; for example, 0.1 + 0.2 gives
     * 0.30000000000000004.
     */
    public final double getTotalAmount() {
        return TotalAmount;
    }

    /**
     * Accepts any double, including negative values and NaN, without checks.
     */
    public final void setTotalAmount(double value) {
        TotalAmount = value;
    }

    @Nullable
    public final String getCustomerID() {
        return CustomerID;
    }

    public final void setCustomerID(@Nullable String value) {
        CustomerID = value;
    }

    @Nullable
    public final String getCustomerName() {
        return CustomerName;
    }

    public final void setCustomerName(@Nullable String value) {
        CustomerName = value;
    }

    @Nullable
    public final String getShiftRecordID() {
        return ShiftRecordID;
    }

    public final void setShiftRecordID(@Nullable String value) {
        ShiftRecordID = value;
    }

    @Nullable
    public final String getTableName() {
        return TableName;
    }

    public final void setTableName(@Nullable String value) {
        TableName = value;
    }

    @Nullable
    public final String getTableDescription() {
        return TableDescription;
    }

    public final void setTableDescription(@Nullable String value) {
        TableDescription = value;
    }

    @Nullable
    public final String getShippingAddress() {
        return ShippingAddress;
    }

    public final void setShippingAddress(@Nullable String value) {
        ShippingAddress = value;
    }

    @Nullable
    public final String getCouponCode() {
        return CouponCode;
    }

    public final void setCouponCode(@Nullable String value) {
        CouponCode = value;
    }

    @Nullable
    public final Date getShippingDueDate() {
        return ShippingDueDate;
    }

    public final void setShippingDueDate(@Nullable Date value) {
        ShippingDueDate = value;
    }

    @Nullable
    public final String getEmployeeID() {
        return EmployeeID;
    }

    public final void setEmployeeID(@Nullable String value) {
        EmployeeID = value;
    }

    @Nullable
    public final String getServiceType() {
        return ServiceType;
    }

    public final void setServiceType(@Nullable String value) {
        ServiceType = value;
    }

    @Nullable
    public final String getBookingID() {
        return BookingID;
    }

    public final void setBookingID(@Nullable String value) {
        BookingID = value;
    }

    @Nullable
    public final String getOrderOnlineID() {
        return OrderOnlineID;
    }

    public final void setOrderOnlineID(@Nullable String value) {
        OrderOnlineID = value;
    }

    @Nullable
    public final Date getRequestCheckoutTime() {
        return RequestCheckoutTime;
    }

    public final void setRequestCheckoutTime(@Nullable Date value) {
        RequestCheckoutTime = value;
    }

    @Nullable
    public final String getRequestDescription() {
        return RequestDescription;
    }

    public final void setRequestDescription(@Nullable String value) {
        RequestDescription = value;
    }

    @Nullable
    public final String getPaymentNote() {
        return PaymentNote;
    }

    public final void setPaymentNote(@Nullable String value) {
        PaymentNote = value;
    }

    @Nullable
    public final String getPaymentNoteDetail() {
        return PaymentNoteDetail;
    }

    public final void setPaymentNoteDetail(@Nullable String value) {
        PaymentNoteDetail = value;
    }

    @Nullable
    public final String getSelfOrderID() {
        return SelfOrderID;
    }

    public final void setSelfOrderID(@Nullable String value) {
        SelfOrderID = value;
    }

    @Nullable
    public final String getWaitingNumber() {
        return WaitingNumber;
    }

    public final void setWaitingNumber(@Nullable String value) {
        WaitingNumber = value;
    }

    public final double getDepositAmount() {
        // Returns 0.0 when no deposit was recorded, the same value as an explicit zero deposit.
        return DepositAmount;
    }

    public final void setDepositAmount(double value) {
        DepositAmount = value;
    }

    @Nullable
    public final String getDepositRefID() {
        return DepositRefID;
    }

    public final void setDepositRefID(@Nullable String value) {
        DepositRefID = value;
    }

    public final int getDepositRefType() {
        return DepositRefType;
    }

    public final void setDepositRefType(int value) {
        DepositRefType = value;
    }

    public final int getDeliveryProviderStatus() {
        return DeliveryProviderStatus;
    }

    public final void setDeliveryProviderStatus(int value) {
        DeliveryProviderStatus = value;
    }

    public final double getDeliveryAmount() {
        return DeliveryAmount;
    }

    public final void setDeliveryAmount(double value) {
        DeliveryAmount = value;
    }

    public final boolean getInventoryItemUnitPriceIncludedVAT() {
        return InventoryItemUnitPriceIncludedVAT;
    }

    public final void setInventoryItemUnitPriceIncludedVAT(boolean value) {
        InventoryItemUnitPriceIncludedVAT = value;
    }

    @Nullable
    public final String getTableList() {
        return TableList;
    }

    public final void setTableList(@Nullable String value) {
        TableList = value;
    }

    @Nullable
    public final String getDinningList() {
        return DinningList;
    }

    @Nullable
    public final String getSAInvoiceRefID() {
        return SAInvoiceRefID;
    }

    public final void setSAInvoiceRefID(@Nullable String value) {
        SAInvoiceRefID = value;
    }

    @Nullable
    public final String getSAInvoiceRefNo() {
        return SAInvoiceRefNo;
    }

    public final void setSAInvoiceRefNo(@Nullable String value) {
        SAInvoiceRefNo = value;
    }

    public final boolean getIsRefreshSAInvoice() {
        return IsRefreshSAInvoice;
    }

    public final void setIsRefreshSAInvoice(boolean value) {
        IsRefreshSAInvoice = value;
    }

    @Nullable
    public final String getCancelReasonID() {
        return CancelReasonID;
    }

    public final void setCancelReasonID(@Nullable String value) {
        CancelReasonID = value;
    }

    @Nullable
    public final String getCancelReasonName() {
        return CancelReasonName;
    }

    public final void setCancelReasonName(@Nullable String value) {
        CancelReasonName = value;
    }

    @Nullable
    public final String getLastChangeInfo() {
        return LastChangeInfo;
    }

    public final void setLastChangeInfo(@Nullable String value) {
        LastChangeInfo = value;
    }

    @Nullable
    public final String getCashierEmployeeID() {
        return CashierEmployeeID;
    }

    public final void setCashierEmployeeID(@Nullable String value) {
        CashierEmployeeID = value;
    }

    @Nullable
    public final String getBookingDeliveryID() {
        return BookingDeliveryID;
    }

    public final void setBookingDeliveryID(@Nullable String value) {
        BookingDeliveryID = value;
    }

    @Nullable
    public final String getCancelEmployeeID() {
        return CancelEmployeeID;
    }

    public final void setCancelEmployeeID(@Nullable String value) {
        CancelEmployeeID = value;
    }

    @Nullable
    public final String getWardOrCommune() {
        return WardOrCommune;
    }

    public final void setWardOrCommune(@Nullable String value) {
        WardOrCommune = value;
    }

    @Nullable
    public final String getDistrict() {
        return District;
    }

    public final void setDistrict(@Nullable String value) {
        District = value;
    }

    @Nullable
    public final String getProvinceOrCity() {
        return ProvinceOrCity;
    }

    public final void setProvinceOrCity(@Nullable String value) {
        ProvinceOrCity = value;
    }

    @Nullable
    public final String getEmployeeName() {
        return EmployeeName;
    }

    public final void setEmployeeName(@Nullable String value) {
        EmployeeName = value;
    }

    @Nullable
    public final String getCustomerTel() {
        return CustomerTel;
    }

    public final void setCustomerTel(@Nullable String value) {
        CustomerTel = value;
    }

    @Nullable
    public final String getDeliveryForm() {
        return DeliveryForm;
    }

    public final void setDeliveryForm(@Nullable String value) {
        DeliveryForm = value;
    }

    @Nullable
    public final String getDeliveryNote() {
        return DeliveryNote;
    }

    public final void setDeliveryNote(@Nullable String value) {
        DeliveryNote = value;
    }

    /**
     * Returns the raw count; nothing here adds NumberOfPWD or NumberOfStudent to it.
     */
    public final int getNumberOfPeople() {
        return NumberOfPeople;
    }

    public final void setNumberOfPeople(int value) {
        NumberOfPeople = value;
    }

    public final int getNumberOfPWD() {
        return NumberOfPWD;
    }

    public final void setNumberOfPWD(int value) {
        NumberOfPWD = value;
    }

    public final int getNumberOfStudent() {
        return NumberOfStudent;
    }

    public final void setNumberOfStudent(int value) {
        NumberOfStudent = value;
    }

    @Nullable
    public final String getTimeSlotID() {
        return TimeSlotID;
    }

    public final void setTimeSlotID(@Nullable String value) {
        TimeSlotID = value;
    }

    @Nullable
    public final String getPaymentDescription() {
        return PaymentDescription;
    }

    public final void setPaymentDescription(@Nullable String value) {
        PaymentDescription = value;
    }

    /**
     * Returns the text exactly as stored. Unlike OrderDate this is a String, so no Date parsing or
     * formatting happens here.
     */
    @Nullable
    public final String getFirstSendDate() {
        return FirstSendDate;
    }

    public final void setFirstSendDate(@Nullable String value) {
        FirstSendDate = value;
    }

    @Nullable
    public final String getLatestSendDate() {
        return LatestSendDate;
    }

    public final void setLatestSendDate(@Nullable String value) {
        LatestSendDate = value;
    }

    /**
     * Reads the flag as stored. No other field here is changed when it flips.
     */
    public final boolean getIsHide() {
        return IsHide;
    }

    public final void setIsHide(boolean value) {
        IsHide = value;
    }

    @Nullable
    public final String getCancelEmployeeName() {
        return CancelEmployeeName;
    }

    public final void setCancelEmployeeName(@Nullable String value) {
        CancelEmployeeName = value;
    }

    public final int getEditMode() {
        return EditMode;
    }

    public final int getPaymentStatusOrderOnline() {
        return PaymentStatusOrderOnline;
    }

    public final void setPaymentStatusOrderOnline(int value) {
        PaymentStatusOrderOnline = value;
    }

    public final int getPaymentTypeOrderOnline() {
        return PaymentTypeOrderOnline;
    }

    public final void setPaymentTypeOrderOnline(int value) {
        PaymentTypeOrderOnline = value;
    }

    public final double getVoucherAmountOrderOnline() {
        return VoucherAmountOrderOnline;
    }

    public final void setVoucherAmountOrderOnline(double value) {
        VoucherAmountOrderOnline = value;
    }

    public final int getCardTypeOrderOnline() {
        return CardTypeOrderOnline;
    }

    public final void setCardTypeOrderOnline(int value) {
        CardTypeOrderOnline = value;
    }

    public final double getPaymentAmountOrderOnline() {
        return PaymentAmountOrderOnline;
    }

    public final void setPaymentAmountOrderOnline(double value) {
        PaymentAmountOrderOnline = value;
    }

    /**
     * Separate from DeliveryAmount, and reading one never consults the other.
     */
    public final double getPartnerDeliveryFee() {
        return PartnerDeliveryFee;
    }

    public final void setPartnerDeliveryFee(double value) {
        PartnerDeliveryFee = value;
    }

    /**
     * Returns false unless setIsRecall(true) was called or the field was written directly.
     */
    public final boolean getIsRecall() {
        return IsRecall;
    }

    public final void setIsRecall(boolean value) {
        IsRecall = value;
    }

    @Nullable
    public final String getOrderPartnerCode() {
        return OrderPartnerCode;
    }

    public final void setOrderPartnerCode(@Nullable String value) {
        OrderPartnerCode = value;
    }

    @Nullable
    public final String getVoucherCodeOrderOnline() {
        return VoucherCodeOrderOnline;
    }

    public final void setVoucherCodeOrderOnline(@Nullable String value) {
        VoucherCodeOrderOnline = value;
    }

    @Nullable
    public final String getCardIDOrderOnline() {
        return CardIDOrderOnline;
    }

    public final void setCardIDOrderOnline(@Nullable String value) {
        CardIDOrderOnline = value;
    }

    @Nullable
    public final String getDeliveryAddressID() {
        return DeliveryAddressID;
    }

    public final void setDeliveryAddressID(@Nullable String value) {
        DeliveryAddressID = value;
    }

    @Nullable
    public final String getDeliveryPartnerID() {
        return DeliveryPartnerID;
    }

    public final void setDeliveryPartnerID(@Nullable String value) {
        DeliveryPartnerID = value;
    }

    @Nullable
    public final String getCardNameOrderOnline() {
        return CardNameOrderOnline;
    }

    public final void setCardNameOrderOnline(@Nullable String value) {
        CardNameOrderOnline = value;
    }

    @Nullable
    public final String getEditVersion() {
        return EditVersion;
    }

    /**
     * Overwrites the field outright, so passing null clears any stored value.
     */
    public final void setEditVersion(@Nullable String value) {
        EditVersion = value;
    }
}
