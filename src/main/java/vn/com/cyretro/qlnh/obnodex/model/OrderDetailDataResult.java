/*
 * Carries two lists of OrderDetailItem, order details and booking details, as one result. Unlike
 * OrderDataResult, it has no no-argument constructor, so both lists must be supplied up front. The
 * constructor and setters store the given references without copying, so outside changes to those
 * lists show here.
 */
package vn.com.cyretro.qlnh.obnodex.model;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class OrderDetailDataResult {
    @NotNull
    public List<OrderDetailItem> orderDetailList;
    @NotNull
    public List<OrderDetailItem> bookingDetailList;

    public OrderDetailDataResult(@NotNull List<OrderDetailItem> orderDetailList, @NotNull List<OrderDetailItem> bookingDetailList) {
        this.orderDetailList = orderDetailList;
        this.bookingDetailList = bookingDetailList;
    }

    @NotNull
    public final List<OrderDetailItem> getBookingDetailList() {
        return this.bookingDetailList;
    }

    @NotNull
    public final List<OrderDetailItem> getOrderDetailList() {
        return this.orderDetailList;
    }

    public final void setBookingDetailList(@NotNull List<OrderDetailItem> bookingDetailList) {
        this.bookingDetailList = bookingDetailList;
    }

    public final void setOrderDetailList(@NotNull List<OrderDetailItem> orderDetailList) {
        this.orderDetailList = orderDetailList;
    }
}
