/*
 * Builds a LastChangeInfo record that describes a cancelled order, order item or booking item,
 * using up to four optional entities. LastChangeBuilder gathers an order, order detail, booking
 * and booking detail through its constructors or its chained with-methods. buildInfo then creates
 * a LastChangeCalculator that copies those four references, and computeLastChange stores the
 * change type before buildLastChangeInfo fills the record. The change type decides which entities
 * are read: order cancellation uses only the order, order-item cancellation the order and order
 * detail, and booking-item cancellation the booking and booking detail. Missing entities are
 * tolerated, and the item branches put null or zero in their place.
 */
package app.kitchen.change;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.kitchen.enums.ActionType;
import app.kitchen.enums.ChangeType2;
import app.kitchen.enums.OrderType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import vn.com.cyretro.qlnh.obnodex.database.entities.BookingBase;
import vn.com.cyretro.qlnh.obnodex.database.entities.BookingDetailBase;
import vn.com.cyretro.qlnh.obnodex.database.entities.OrderBase;
import vn.com.cyretro.qlnh.obnodex.database.entities.OrderDetailBase;
import vn.com.cyretro.qlnh.obnodex.model.LastChangeInfo;

public final class LastChangeCalculator {
    /**
     * Records the type passed to the latest computeLastChange call and is null until that call;
     * buildLastChangeInfo takes the type as a parameter instead of reading this field.
     */
    public ChangeType2 changeType;
    public OrderBase order;
    public OrderDetailBase orderDetail;
    public BookingBase booking;
    public BookingDetailBase bookingDetail;

    /**
     * Copies the builder's four references once, so later with-calls on the same builder do not
     * change a calculator that already exists.
     */
    public LastChangeCalculator(LastChangeBuilder builder)  {
        this.order = builder.getOrder();
        this.orderDetail = builder.getOrderDetail();
        this.booking = builder.getBooking();
        this.bookingDetail = builder.getBookingDetail();
    }

    /**
     * Static helper that buildInfo calls; it only forwards to computeLastChange on the given
     * calculator.
     */
    public static final LastChangeInfo computeFor(LastChangeCalculator calculator, ChangeType2 changeType) {
        return calculator.computeLastChange(changeType);
    }

    /**
     * Returns a new LastChangeInfo on every call. A null change type matches no branch, so the
     * record comes back as freshly constructed with nothing set.
     */
    public final LastChangeInfo buildLastChangeInfo(ChangeType2 changeType) {
        LastChangeInfo lastChangeInfo = new LastChangeInfo();
        ChangeType2 orderCancelled = ChangeType2.ORDER_CANCELLED;
        // Both item branches use this for the unit name; it stays null when the matching detail
        // entity is absent.
        String str = null;
        // Everything here, action type included, is set only when an order exists; with no order
        // the record comes back unfilled, whereas the item branches always set the action type.
        // Old and new fields get the same values because cancelling leaves number, table and type
        // as they were.
        if (changeType == orderCancelled) {
            OrderBase orderBase = this.order;
            if (orderBase != null) {
                lastChangeInfo.setActionType(ActionType.CANCEL_ORDER.getType());
                lastChangeInfo.setOldOrderNo(orderBase.getOrderNo());
                lastChangeInfo.setOldTableName(orderBase.getTableName());
                lastChangeInfo.setNewOrderNo(orderBase.getOrderNo());
                lastChangeInfo.setNewTableName(orderBase.getTableName());
                lastChangeInfo.setOldOrderType(orderBase.getOrderType());
                lastChangeInfo.setNewOrderType(orderBase.getOrderType());
            }
        }else if (changeType == ChangeType2.ORDER_DETAIL_CANCELLED) {
            lastChangeInfo.setActionType(ActionType.CANCEL_ITEM.getType());
            OrderBase orderForOldNo = this.order;
            lastChangeInfo.setOldOrderNo(orderForOldNo != null ? orderForOldNo.getOrderNo() : null);
            OrderBase orderForNewNo = this.order;
            lastChangeInfo.setNewOrderNo(orderForNewNo != null ? orderForNewNo.getOrderNo() : null);
            OrderDetailBase orderDetailBase = this.orderDetail;
            lastChangeInfo.setInventoryItemName(orderDetailBase != null ? orderDetailBase.getItemName() : null);
            OrderBase orderForOldCustomer = this.order;
            lastChangeInfo.setOldCustomerName(orderForOldCustomer != null ? orderForOldCustomer.getCustomerName() : null);
            OrderBase orderForNewCustomer = this.order;
            lastChangeInfo.setNewCustomerName(orderForNewCustomer != null ? orderForNewCustomer.getCustomerName() : null);
            OrderBase orderForOldTable = this.order;
            lastChangeInfo.setOldTableName(orderForOldTable != null ? orderForOldTable.getTableName() : null);
            OrderBase orderForNewTable = this.order;
            lastChangeInfo.setNewTableName(orderForNewTable != null ? orderForNewTable.getTableName() : null);
            OrderBase orderForOldType = this.order;
            // The order type falls back to 0 when there is no order, and the quantity below falls
            // back to 0.0 when there is no detail.
            lastChangeInfo.setOldOrderType(orderForOldType != null ? orderForOldType.getOrderType() : 0);
            OrderBase orderForNewType = this.order;
            lastChangeInfo.setNewOrderType(orderForNewType != null ? orderForNewType.getOrderType() : 0);
            OrderDetailBase detailForQuantity = this.orderDetail;
            lastChangeInfo.setQuantity(detailForQuantity != null ? detailForQuantity.getQuantity() : 0.0d);
            OrderDetailBase detailForUnit = this.orderDetail;
            if (detailForUnit != null) {
                str = detailForUnit.getUnitName();
            }
            lastChangeInfo.setUnitName(str);
        }else if (changeType == ChangeType2.BOOKING_DETAIL_CANCELLED) {
            lastChangeInfo.setActionType(ActionType.CANCEL_ITEM.getType());
            BookingBase bookingBase = this.booking;
            lastChangeInfo.setOldOrderNo(bookingBase != null ? bookingBase.getBookingNo() : null);
            lastChangeInfo.setNewOrderNo(bookingBase != null ? bookingBase.getBookingNo() : null);
            BookingDetailBase bookingDetailBase = this.bookingDetail;
            lastChangeInfo.setInventoryItemName(bookingDetailBase != null ? bookingDetailBase.getItemName() : null);
            BookingBase bookingForOldCustomer = this.booking;
            lastChangeInfo.setOldCustomerName(bookingForOldCustomer != null ? bookingForOldCustomer.getCustomerName() : null);
            BookingBase bookingForNewCustomer = this.booking;
            lastChangeInfo.setNewCustomerName(bookingForNewCustomer != null ? bookingForNewCustomer.getCustomerName() : null);
            BookingBase bookingForOldTable = this.booking;
            lastChangeInfo.setOldTableName(bookingForOldTable != null ? bookingForOldTable.getTableName() : null);
            BookingBase bookingForNewTable = this.booking;
            lastChangeInfo.setNewTableName(bookingForNewTable != null ? bookingForNewTable.getTableName() : null);
            lastChangeInfo.setOldOrderType(OrderType.BOOKING.getType());
            lastChangeInfo.setNewOrderType(OrderType.BOOKING.getType());
            BookingDetailBase bookingDetailForQuantity = this.bookingDetail;
            lastChangeInfo.setQuantity(bookingDetailForQuantity != null ? bookingDetailForQuantity.getQuantity() : 0.0d);
            BookingDetailBase bookingDetailForUnit = this.bookingDetail;
            if (bookingDetailForUnit != null) {
                str = bookingDetailForUnit.getUnitName();
            }
            lastChangeInfo.setUnitName(str);
        }
        return lastChangeInfo;
    }

    /**
     * Stores the type and then builds; the build does not read the stored field, so it works the
     * same either way.
     */
    public final LastChangeInfo computeLastChange(ChangeType2 changeType) {
        this.changeType = changeType;
        return buildLastChangeInfo(changeType);
    }

    /**
     * buildInfo uses this constructor and passes null for the marker; the marker is ignored, so
     * the result matches the one-argument form.
     */
    public LastChangeCalculator(LastChangeBuilder builder, DefaultConstructorMarker marker) {
        this(builder);
    }

    /**
     * Mutable holder for the four optional entities. It can be reused, because each buildInfo call
     * works from a fresh copy of its current references.
     */
    public static final class LastChangeBuilder {
        @Nullable
        public OrderBase order;
        @Nullable
        public OrderDetailBase orderDetail;
        @Nullable
        public BookingBase booking;
        @Nullable
        public BookingDetailBase bookingDetail;

        public LastChangeBuilder(@Nullable OrderBase orderBase, @Nullable OrderDetailBase orderDetailBase, @Nullable BookingBase bookingBase, @Nullable BookingDetailBase bookingDetailBase) {
            this.order = orderBase;
            this.orderDetail = orderDetailBase;
            this.booking = bookingBase;
            this.bookingDetail = bookingDetailBase;
        }

        // Default-argument constructor: each set bit in the mask leaves that argument null
        public LastChangeBuilder(OrderBase orderBase, OrderDetailBase orderDetailBase, BookingBase bookingBase, BookingDetailBase bookingDetailBase, int i, DefaultConstructorMarker marker) {
            // Example: a mask of 5 (bits 1 and 4) nulls the order and the booking, while the order
            // detail and booking detail stay as passed.
            this((i & 1) != 0 ? null : orderBase, (i & 2) != 0 ? null : orderDetailBase, (i & 4) != 0 ? null : bookingBase, (i & 8) != 0 ? null : bookingDetailBase);
        }

        @Nullable
        public final BookingBase getBooking() {
            return this.booking;
        }

        @Nullable
        public final BookingDetailBase getBookingDetail() {
            return this.bookingDetail;
        }

        @Nullable
        public final OrderBase getOrder() {
            return this.order;
        }

        @Nullable
        public final OrderDetailBase getOrderDetail() {
            return this.orderDetail;
        }

        /**
         * Replaces the order and returns this builder so calls can chain. The constructors accept
         * null, but the check here throws when given null. The other three with-methods follow the
         * same pattern for their own fields.
         */
        @NotNull
        public final LastChangeBuilder withOrder(@NotNull OrderBase orderBase) {
            Intrinsics.checkParameterIsNotNull(orderBase, "orderBase");
            this.order = orderBase;
            return this;
        }

        @NotNull
        public final LastChangeBuilder withOrderDetail(@NotNull OrderDetailBase orderDetailBase) {
            Intrinsics.checkParameterIsNotNull(orderDetailBase, "orderDetailBase");
            this.orderDetail = orderDetailBase;
            return this;
        }

        @NotNull
        public final LastChangeBuilder withBooking(@NotNull BookingBase bookingBase) {
            Intrinsics.checkParameterIsNotNull(bookingBase, "bookingBase");
            this.booking = bookingBase;
            return this;
        }

        @NotNull
        public final LastChangeBuilder withBookingDetail(@NotNull BookingDetailBase bookingDetailBase) {
            Intrinsics.checkParameterIsNotNull(bookingDetailBase, "bookingDetailBase");
            this.bookingDetail = bookingDetailBase;
            return this;
        }

        /**
         * Each call builds a new calculator from the builder's current state and returns its
         * result; the check rejects a null change type before any work starts.
         */
        @NotNull
        public final LastChangeInfo buildInfo(@NotNull ChangeType2 changeType) {
            Intrinsics.checkParameterIsNotNull(changeType, "eLastChangInfoType");
            return LastChangeCalculator.computeFor(new LastChangeCalculator(this, null), changeType);
        }

        public LastChangeBuilder()  {
            // A mask of 15 sets bits 1, 2, 4 and 8, so all four fields start null whatever
            // arguments are passed.
            this(null, null, null, null, 15, null);
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            // The same instance returns true at once. Otherwise both objects must be builders
            // whose four fields are pairwise equal, and Intrinsics.areEqual treats two nulls as
            // equal.
            if (this != obj) {
                if (obj instanceof LastChangeBuilder) {
                    LastChangeBuilder builder = (LastChangeBuilder) obj;
                    if (Intrinsics.areEqual(this.order, builder.order) && Intrinsics.areEqual(this.orderDetail, builder.orderDetail) && Intrinsics.areEqual(this.booking, builder.booking) && Intrinsics.areEqual(this.bookingDetail, builder.bookingDetail)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            OrderBase orderBase = this.order;
            int i = 0;
            // Combines the fields as ((order*31 + orderDetail)*31 + booking)*31 + bookingDetail,
            // with each null counted as 0; a builder whose fields are all null hashes to 0.
            // Builders that are equal under equals therefore get equal hashes.
            int orderPart = (orderBase != null ? orderBase.hashCode() : 0) * 31;
            OrderDetailBase orderDetailBase = this.orderDetail;
            int orderDetailPart = (orderPart + (orderDetailBase != null ? orderDetailBase.hashCode() : 0)) * 31;
            BookingBase bookingBase = this.booking;
            int bookingPart = (orderDetailPart + (bookingBase != null ? bookingBase.hashCode() : 0)) * 31;
            BookingDetailBase bookingDetailBase = this.bookingDetail;
            if (bookingDetailBase != null) {
                i = bookingDetailBase.hashCode();
            }
            return bookingPart + i;
        }

        @Override
        @NotNull
        public String toString() {
            // Prints the four fields in declaration order, and a null field shows as "null".
            return "Builder(orderBase=" + this.order + ", orderDetailBase=" + this.orderDetail + ", bookingBase=" + this.booking + ", bookingDetailBase=" + this.bookingDetail + ")";
        }
    }
}
