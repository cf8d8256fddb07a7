/*
 * Holds a short summary of an order: the OrderID, OrderNo, TableName, BookingID and CustomerName
 * strings plus an integer OrderType. Each field is public and also has a getter and setter that
 * read or write it with no checks, so both routes see the same value.
 */
package vn.com.cyretro.qlnh.obnodex.model;

import org.jetbrains.annotations.Nullable;

public final class OrderItemSimple {
    @Nullable
    public final String getOrderID() {
        return OrderID;
    }

    public final void setOrderID(@Nullable String str) {
        OrderID = str;
    }

    @Nullable
    public String OrderID;
    /**
     * A primitive int, so it reads 0 until set; the class gives no meaning to any value.
     */
    public int OrderType;
    @Nullable
    public String OrderNo;
    @Nullable
    public String TableName;
    @Nullable
    public String BookingID;

    public final int getOrderType() {
        return OrderType;
    }

    public final void setOrderType(int i) {
        OrderType = i;
    }

    @Nullable
    public final String getOrderNo() {
        return OrderNo;
    }

    public final void setOrderNo(@Nullable String str) {
        OrderNo = str;
    }

    @Nullable
    public final String getTableName() {
        return TableName;
    }

    public final void setTableName(@Nullable String str) {
        TableName = str;
    }

    @Nullable
    public final String getBookingID() {
        return BookingID;
    }

    public final void setBookingID(@Nullable String str) {
        BookingID = str;
    }

    @Nullable
    public final String getCustomerName() {
        return CustomerName;
    }

    public final void setCustomerName(@Nullable String str) {
        CustomerName = str;
    }

    @Nullable
    public String CustomerName;
}
