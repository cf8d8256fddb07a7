/*
 * Builds kitchen notification records for order changes. A caller fills a
 * NotificationCreatorBuilder with whichever order, detail, booking, reminder or returned-item data
 * applies, then calls createNotification. That call copies the builder's fields into a new
 * NotificationCreator and runs buildNotification, which picks one of four branches by operation.
 * Each branch gives the record a fresh UUID, RECEIVED status, ADD edit mode and the creation date.
 * Each branch also passes the area id through orDefault with a fixed fallback id. Any other
 * operation yields a Notification with none of its fields set here.
 */
package app.kitchen.change;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;
import java.util.List;

import app.format.CollectionUtilsKt;
import app.kitchen.enums.EditMode;
import app.kitchen.enums.NotificationStatus;
import app.kitchen.enums.OrderOperation;
import app.util.DeviceHelper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import vn.com.cyretro.qlnh.obnodex.database.entities.BookingBase;
import vn.com.cyretro.qlnh.obnodex.database.entities.BookingDetailBase;
import vn.com.cyretro.qlnh.obnodex.database.entities.OrderBase;
import vn.com.cyretro.qlnh.obnodex.database.entities.OrderDetailBase;
import vn.com.cyretro.qlnh.obnodex.model.DataRemindKitchen;
import vn.com.cyretro.qlnh.obnodex.model.DataReturnItemNotification;
import vn.com.cyretro.qlnh.obnodex.model.Notification;
import vn.com.cyretro.qlnh.obnodex.model.OrderItem;
import vn.com.cyretro.qlnh.obnodex.util.GsonHelper;

public final class NotificationCreator {
    /**
     * Used as the created date in every branch, and also as the push date for reminder and
     * returned-item notifications.
     */
    public Date createAt;
    public OrderBase order;
    public String kitchenID;
    public OrderDetailBase orderDetail;
    public BookingDetailBase bookingDetail;
    public BookingBase booking;
    public OrderItem orderItem;
    public DataRemindKitchen remindKitchenData;
    public List<OrderDetailBase> orderDetailList;
    public OrderOperation operation;
    public String areaServiceId;

    /**
     * Copies each builder reference as it stands at this moment. Later withX calls on the builder
     * reassign the builder's fields, not this creator's.
     */
    public NotificationCreator(NotificationCreatorBuilder builder){
        this.order = builder.getOrder();
        this.orderItem = builder.getOrderItem();
        this.orderDetailList = builder.getOrderDetailList();
        this.booking = builder.getBooking();
        this.orderDetail = builder.getOrderDetail();
        this.bookingDetail = builder.getBookingDetail();
        this.kitchenID = builder.getKitchenID();
        this.areaServiceId = builder.getAreaServiceID();
        this.createAt = builder.getDateCreated();
        this.remindKitchenData = builder.getRemindKitchenData();
    }

    public final Notification buildNotification(OrderOperation operation){

        var result = new Notification();

        // Order-level operations take the object id, change info and author from the whole order.
        // A null order leaves those three fields null but still produces a record. No push date is
        // set here.
        if (operation == OrderOperation.SPLIT_ORDER || operation == OrderOperation.CANCEL_ORDER || operation == OrderOperation.MERGE_ORDER) {
            result.setNotificationID(DeviceHelper.generateUuid());
            // The notification type is the operation's own value, so the receiver can tell split,
            // cancel and merge apart.
            result.setNotificationType(operation.getValue());
            result.setTitle(null);
            result.setObjectID(order != null? order.getOrderID() : null);
            result.setContentDetail(order != null ? order.getLastChangeInfo() : null);
            result.setKitchenID(kitchenID);
            // The same orDefault fallback appears in all four branches, so an area id missing from
            // the builder still yields a filled area field.
            result.setAreaServiceID(CollectionUtilsKt.orDefault(areaServiceId, "00000000-0000-0000-0000-000000000000"));
            result.setCreatedBy(order != null? order.getCreatedBy() : null);
            result.setCreatedDate(createAt);
            result.setStatus(NotificationStatus.RECEIVED.getStatus());
            result.setEditMode(EditMode.ADD.getValue());
        } else if (operation == OrderOperation.CANCEL_ITEM || operation == OrderOperation.CANCEL_ITEM_PARTICULAR || operation == OrderOperation.MOVE_INVENTORY_ITEM) {
            result.setNotificationID(DeviceHelper.generateUuid());
            result.setNotificationType(operation.getValue());
            result.setTitle(null);
            // Values come from the order detail; a missing one falls back to the booking detail
            String objectID = orderDetail != null ? orderDetail.getOrderID() : null;
            if (objectID == null) {
                // Only reached when there is no order detail or it has no order id, so a booking
                // detail is needed for a non-null object id in that case.
                objectID = bookingDetail != null ? bookingDetail.getBookingID() : null;
            }
            result.setObjectID(objectID);
            String contentDetail = orderDetail != null ? orderDetail.getLastChangeInfo() : null;
            if (contentDetail == null) {
                contentDetail = bookingDetail != null ? bookingDetail.getLastChangeInfo() : null;
            }
            result.setContentDetail(contentDetail);
            result.setKitchenID(kitchenID);
            result.setAreaServiceID(CollectionUtilsKt.orDefault(areaServiceId, "00000000-0000-0000-0000-000000000000"));
            // The author follows the same per-field rule, so it can come from a different source
            // than the object id.
            String createdBy = orderDetail != null ? orderDetail.getCreatedBy() : null;
            if (createdBy == null) {
                createdBy = bookingDetail != null ? bookingDetail.getCreatedBy() : null;
            }
            result.setCreatedBy(createdBy);
            result.setCreatedDate(createAt);
            result.setStatus(NotificationStatus.RECEIVED.getStatus());
            result.setEditMode(EditMode.ADD.getValue());
        } else if (operation == OrderOperation.REMIND_KITCHEN) {
            result.setNotificationID(DeviceHelper.generateUuid());
            result.setNotificationType(OrderOperation.REMIND_KITCHEN.getValue());
            result.setTitle(null);
            result.setObjectID(remindKitchenData != null ? remindKitchenData.getOrderID() : null);
            // Serialized with the shared Gson instance. A null reminder gives both a null object
            // id and null content, though the record is still built.
            var jsonData = remindKitchenData != null ? GsonHelper.getSharedGson().toJson(remindKitchenData, DataRemindKitchen.class) : null;
            result.setContentDetail(jsonData);
            result.setKitchenID(kitchenID);
            result.setAreaServiceID(CollectionUtilsKt.orDefault(areaServiceId, "00000000-0000-0000-0000-000000000000"));
            result.setCreatedDate(createAt);
            // Here the push date equals the creation date; the order and item branches leave the
            // push date unset.
            result.setPushDate(createAt);
            result.setStatus(NotificationStatus.RECEIVED.getStatus());
            result.setEditMode(EditMode.ADD.getValue());
        } else if (operation == OrderOperation.RETURN_ITEM) {
            // The wrapper is built even when the item or the list is null, so the JSON content is
            // always produced for this branch.
            var data = new DataReturnItemNotification(orderItem, orderDetailList);
            result.setNotificationID(DeviceHelper.generateUuid());
            result.setNotificationType(OrderOperation.RETURN_ITEM.getValue());
            // The object id comes from the returned item's order, not from any entry in the detail
            // list.
            result.setObjectID(orderItem != null ? orderItem.getOrderID() : null);
            result.setContentDetail(GsonHelper.getSharedGson().toJson(data, DataReturnItemNotification.class));
            result.setKitchenID(kitchenID);
            result.setAreaServiceID(CollectionUtilsKt.orDefault(areaServiceId, "00000000-0000-0000-0000-000000000000"));
            result.setCreatedDate(createAt);
            result.setPushDate(createAt);
            result.setStatus(NotificationStatus.RECEIVED.getStatus());
            result.setEditMode(EditMode.ADD.getValue());
        }
        // For operations outside the four groups above, this is a bare new Notification with no id
        // or type assigned by this method.
        return result;
    }

    /**
     * Records the operation on this creator before delegating. The record itself depends only on
     * the argument and the fields copied in the constructor.
     */
    public final Notification create(OrderOperation operation) {
        this.operation = operation;
        return buildNotification(operation);
    }

    /**
     * A mutable, chainable builder. Every withX method reassigns one field and returns this same
     * instance, so calls can be chained and fields set in any order before createNotification.
     */
    public static final class NotificationCreatorBuilder {
        @Nullable
        public OrderBase order;
        @Nullable
        public OrderItem orderItem;
        @Nullable
        public List<OrderDetailBase> orderDetailList;
        @Nullable
        public OrderDetailBase orderDetail;
        @Nullable
        public BookingBase booking;
        @Nullable
        public BookingDetailBase bookingDetail;
        @Nullable
        public DataRemindKitchen remindKitchenData;
        @Nullable
        public Date dateCreated;
        @Nullable
        public String kitchenID;
        @Nullable
        public String areaServiceID;

        public NotificationCreatorBuilder(
                @Nullable OrderBase order,
                @Nullable OrderItem orderItem,
                @Nullable List<OrderDetailBase> orderDetailList,
                @Nullable OrderDetailBase orderDetail,
                @Nullable BookingBase booking,
                @Nullable BookingDetailBase bookingDetail,
                @Nullable DataRemindKitchen remindKitchenData,
                @Nullable Date dateCreated,
                @Nullable String kitchenID,
                @Nullable String areaServiceID) {
            this.order = order;
            this.orderItem = orderItem;
            this.orderDetailList = orderDetailList;
            this.orderDetail = orderDetail;
            this.booking = booking;
            this.bookingDetail = bookingDetail;
            this.remindKitchenData = remindKitchenData;
            this.dateCreated = dateCreated;
            this.kitchenID = kitchenID;
            this.areaServiceID = areaServiceID;
        }

        @Nullable
        public String getAreaServiceID() {
            return areaServiceID;
        }

        @Nullable
        public BookingBase getBooking() {
            return booking;
        }

        @Nullable
        public BookingDetailBase getBookingDetail() {
            return bookingDetail;
        }

        @Nullable
        public DataRemindKitchen getRemindKitchenData() {
            return remindKitchenData;
        }

        @Nullable
        public Date getDateCreated() {
            return dateCreated;
        }

        @Nullable
        public String getKitchenID() {
            return kitchenID;
        }

        @Nullable
        public List<OrderDetailBase> getOrderDetailList() {
            return orderDetailList;
        }

        @Nullable
        public OrderBase getOrder() {
            return order;
        }

        @Nullable
        public OrderDetailBase getOrderDetail() {
            return orderDetail;
        }

        @Nullable
        public OrderItem getOrderItem() {
            return orderItem;
        }

        /**
         * Starts with every field null. Each branch of buildNotification tolerates nulls and
         * leaves the matching notification fields empty.
         */
        public NotificationCreatorBuilder() {
            this(null, null, null, null, null, null, null, null, null, null);
        }

        @NotNull
        public NotificationCreatorBuilder withOrder(@NotNull OrderBase orderBase) {
            this.order = orderBase;
            return this;
        }

        @NotNull
        public NotificationCreatorBuilder withKitchenID(@NotNull String kitchenID) {
            this.kitchenID = kitchenID;
            return this;
        }

        @NotNull
        public NotificationCreatorBuilder withOrderDetail(@NotNull OrderDetailBase orderDetailBase) {
            this.orderDetail = orderDetailBase;
            return this;
        }

        @NotNull
        public NotificationCreatorBuilder withBookingDetail(@NotNull BookingDetailBase bookingDetailBase) {
            this.bookingDetail = bookingDetailBase;
            return this;
        }

        @NotNull
        public NotificationCreatorBuilder withDateCreated(@NotNull Date dateCreated) {
            this.dateCreated = dateCreated;
            return this;
        }

        /**
         * Accepting null here is meaningful: a null area id makes buildNotification fall back to
         * its fixed default id.
         */
        @NotNull
        public NotificationCreatorBuilder withAreaServiceID(@Nullable String areaServiceID) {
            this.areaServiceID = areaServiceID;
            return this;
        }

        @NotNull
        public NotificationCreatorBuilder withRemindKitchenData(@Nullable DataRemindKitchen data) {
            this.remindKitchenData = data;
            return this;
        }

        @NotNull
        public NotificationCreatorBuilder withOrderItem(@Nullable OrderItem orderItem) {
            this.orderItem = orderItem;
            return this;
        }

        @NotNull
        public NotificationCreatorBuilder withOrderDetailList(@Nullable List<OrderDetailBase> orderDetailList) {
            this.orderDetailList = orderDetailList;
            return this;
        }

        /**
         * Builds a fresh creator on each call, so one builder can produce several notifications.
         * Each call gets a new UUID and reflects the builder's fields at that moment.
         */
        @Nullable
        public Notification createNotification(@NotNull OrderOperation eNotificationType) {
            var creator = new NotificationCreator(this);
            return creator.create(eNotificationType);
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof NotificationCreatorBuilder)) return false;
            NotificationCreatorBuilder that = (NotificationCreatorBuilder) obj;
            return Intrinsics.areEqual(order, that.order) && Intrinsics.areEqual(orderItem, that.orderItem) && Intrinsics.areEqual(orderDetailList, that.orderDetailList) && Intrinsics.areEqual(orderDetail, that.orderDetail) && Intrinsics.areEqual(booking, that.booking) && Intrinsics.areEqual(bookingDetail, that.bookingDetail) && Intrinsics.areEqual(remindKitchenData, that.remindKitchenData) && Intrinsics.areEqual(dateCreated, that.dateCreated) && Intrinsics.areEqual(kitchenID, that.kitchenID) && Intrinsics.areEqual(areaServiceID, that.areaServiceID);
        }

        @Override
        public int hashCode() {
            int result = this.order != null ? this.order.hashCode() : 0;
            result = 31 * result + (this.orderItem != null ? this.orderItem.hashCode() : 0);
            result = 31 * result + (this.orderDetailList != null ? this.orderDetailList.hashCode() : 0);
            result = 31 * result + (this.orderDetail != null ? this.orderDetail.hashCode() : 0);
            result = 31 * result + (this.booking != null ? this.booking.hashCode() : 0);
            result = 31 * result + (this.bookingDetail != null ? this.bookingDetail.hashCode() : 0);
            result = 31 * result + (this.remindKitchenData != null ? this.remindKitchenData.hashCode() : 0);
            result = 31 * result + (this.dateCreated != null ? this.dateCreated.hashCode() : 0);
            result = 31 * result + (this.kitchenID != null ? this.kitchenID.hashCode() : 0);
            result = 31 * result + (this.areaServiceID != null ? this.areaServiceID.hashCode() : 0);
            return result;
        }

        @NotNull
        @Override
        public String toString() {
            // Some labels differ from the field names. For example, orderDetailList prints as
            // listReturnItem and order prints as orderBase, so logs must be read with this mapping
            // in mind.
            return "Builder(orderBase=" + this.order + ", orderItem=" + this.orderItem + ", listReturnItem=" + this.orderDetailList + ", orderDetailBase=" + this.orderDetail + ", bookingBase=" + this.booking + ", bookingDetailBase=" + this.bookingDetail + ", dataRemindKitchen=" + this.remindKitchenData + ", dateCreated=" + this.dateCreated + ", kitchenID=" + this.kitchenID + ", areaServiceID=" + this.areaServiceID + ")";
        }
    }
}
