/*
 * Pairs two lists of OrderItem, one for orders and one for bookings, so they can be passed around
 * as a single result. The getters return the stored lists themselves, so adding to a returned list
 * changes this object, and the setters replace a list reference outright.
 */
package vn.com.cyretro.qlnh.obnodex.model;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class OrderDataResult {
    @NotNull
    public List<OrderItem> orderList;
    @NotNull
    public List<OrderItem> bookingList;

    public OrderDataResult(@NotNull List<OrderItem> orderList, @NotNull List<OrderItem> bookingList) {
        this.orderList = orderList;
        this.bookingList = bookingList;
    }

    /** Starts with two empty lists. */
    public OrderDataResult() {
        // Each list gets its own new ArrayList, so the two never share storage and both can be
        // added to.
        this(new ArrayList<>(), new ArrayList<>());
    }

    @NotNull
    public final List<OrderItem> getBookingList() {
        return this.bookingList;
    }

    @NotNull
    public final List<OrderItem> getOrderList() {
        return this.orderList;
    }

    public final void setBookingList(@NotNull List<OrderItem> bookingList) {
        this.bookingList = bookingList;
    }

    public final void setOrderList(@NotNull List<OrderItem> orderList) {
        this.orderList = orderList;
    }
}
