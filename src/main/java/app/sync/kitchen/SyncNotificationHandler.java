/*
 * Turns downloaded sync batches for orders, order details, bookings and booking details into
 * kitchen notifications, and deletes stored notifications that no longer apply. dispatchSyncItem
 * routes each item by table name to a handler. The handlers compare incoming rows with the stored
 * rows to find entries that are newly canceled, merged, split, moved or paid. They then resolve
 * the kitchen and area targets, build the notifications and save them. The handlers share state
 * through the Penta holder: canceled order IDs, returned (paid) order IDs, split orders, canceled
 * booking IDs and the collected notifications, so the detail handlers only see what the Order and
 * Booking handlers have already put there.
 */
package app.sync.kitchen;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import app.kitchen.change.LastChangeCalculator;
import app.kitchen.change.NotificationCreator;
import app.database.dl.inventory.OrderDataLayer;
import app.kitchen.enums.ActionType;
import app.kitchen.enums.ChangeType2;
import app.kitchen.enums.ItemType;
import app.kitchen.enums.OrderOperation;
import app.kitchen.enums.OrderStatus;
import app.kitchen.enums.OrderStatus2;
import app.kitchen.enums.SendStatus;
import app.kitchen.enums.Station;
import app.kitchen.enums.TableStatus;
import app.util.AppCache;

import app.util.DeviceHelper;
import app.format.CollectionUtilsKt;

import kotlin.Pair;

import com.hwangjr.rxbus.RxBus;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import vn.com.cyretro.qlnh.obnodex.database.dl.DLBooking;
import vn.com.cyretro.qlnh.obnodex.database.dl.DLBookingDetail;
import vn.com.cyretro.qlnh.obnodex.database.dl.DLNotification;
import vn.com.cyretro.qlnh.obnodex.database.dl.DLOrderDetail;
import vn.com.cyretro.qlnh.obnodex.database.entities.BookingBase;
import vn.com.cyretro.qlnh.obnodex.database.entities.BookingDetailBase;
import vn.com.cyretro.qlnh.obnodex.database.entities.OrderBase;
import vn.com.cyretro.qlnh.obnodex.database.entities.OrderDetailBase;
import vn.com.cyretro.qlnh.obnodex.event.OnEventReturnItemDataChanged;
import vn.com.cyretro.qlnh.obnodex.model.Kitchen;
import vn.com.cyretro.qlnh.obnodex.model.LastChangeInfo;
import vn.com.cyretro.qlnh.obnodex.model.Notification;
import vn.com.cyretro.qlnh.obnodex.model.OrderDetailItem;
import vn.com.cyretro.qlnh.obnodex.model.OrderItem;
import vn.com.cyretro.qlnh.obnodex.model.Penta;
import vn.com.cyretro.qlnh.obnodex.model.SendKitchenWrapper;
import vn.com.cyretro.qlnh.obnodex.model.sync.SyncDownloadData;
import vn.com.cyretro.qlnh.obnodex.util.GsonHelper;

public final class SyncNotificationHandler {

    /**
     * Kitchens of the current branch, read once from the app cache when the handler is built. It
     * is null when no map is cached or the branch has no entry, and collectKitchensForWrappers
     * then adds no station targets.
     */
    public List<Kitchen> kitchens = loadKitchens();

    /**
     * Routes one sync item by its table name, compared without regard to case; a null name or any
     * other table is ignored. For detail tables it also passes the parent rows cached under
     * "Order" or "Booking", or null when that table is not in the map. The cancel logic uses these
     * rows to find the owning order or booking.
     */
    public final <T> void dispatchSyncItem(@NotNull SyncDownloadData<Object> syncItem,
            @NotNull HashMap<String, SyncDownloadData<T>> syncDataCacheMap,
            @NotNull Penta<? extends List<String>, ? extends List<String>, ? extends List<OrderBase>, ? extends List<String>, ? extends List<Notification>> syncDataHolder)
            throws Exception {
        String tableName = syncItem.getTableName();
        if (tableName == null) {
            return;
        }
        if (tableName.equalsIgnoreCase("Order")) {
            handleOrderSync(syncItem, syncDataHolder);
        } else if (tableName.equalsIgnoreCase("OrderDetail")) {
            SyncDownloadData<T> orderData = syncDataCacheMap.get("Order");
            List<T> orderList = orderData != null ? orderData.getListInsertUpdateList() : null;
            // The unchecked casts assume the cached Order entry holds OrderBase rows; a different
            // element type would only fail later, when an element is read.
            handleOrderDetailWithOrders(syncItem, (List<OrderBase>) (List<?>) orderList, syncDataHolder);
        } else if (tableName.equalsIgnoreCase("Booking")) {
            handleBookingSync(syncItem, syncDataHolder);
        } else if (tableName.equalsIgnoreCase("BookingDetail")) {
            SyncDownloadData<T> bookingData = syncDataCacheMap.get("Booking");
            List<T> bookingList = bookingData != null ? bookingData.getListInsertUpdateList() : null;
            handleBookingDetailSync(syncItem, (List<BookingBase>) (List<?>) bookingList, syncDataHolder);
        }
    }

    /**
     * Finds incoming order details whose return quantities differ from the stored row, groups them
     * by order ID and posts one RxBus event with that grouping and the full incoming list. Rows
     * with no stored copy never count as changed. The event is posted whenever the incoming list
     * is non-empty, even if no row changed, in which case the map is empty.
     */
    public final void handleOrderDetailReturns(SyncDownloadData<Object> syncItem) throws Exception {
        List<OrderDetailBase> details = (List<OrderDetailBase>) (List<?>) syncItem.getListInsertUpdateList();
        Map<String, List<OrderDetailBase>> bundle = null;
        if (details != null) {
            List<OrderDetailBase> changedDetails = new ArrayList<>();
            for (OrderDetailBase detail : details) {
                OrderDetailBase current = DLOrderDetail.Companion.getInstance().getOrderDetailByID(detail.getOrderDetailID());
                // Either quantity differing marks the row. For example, a stored return quantity
                // of 1 against an incoming 2 is a change even when the invoice quantities match.
                if (current != null && (current.getReturnQuantity() != detail.getReturnQuantity()
                        || current.getReturnSAInvoiceQuantity() != detail.getReturnSAInvoiceQuantity())) {
                    changedDetails.add(detail);
                }
            }
            // LinkedHashMap keeps the groups in the order in which their first changed detail
            // appears in the batch.
            bundle = new LinkedHashMap<>();
            for (OrderDetailBase detail : changedDetails) {
                // A null order ID is grouped under the key "", as orEmpty returns.
                String orderID = CollectionUtilsKt.orEmpty(detail.getOrderID());
                List<OrderDetailBase> group = bundle.get(orderID);
                if (group == null) {
                    group = new ArrayList<>();
                    bundle.put(orderID, group);
                }
                group.add(detail);
            }
        }
        if (details != null && !details.isEmpty()) {
            RxBus.get().post(new OnEventReturnItemDataChanged(bundle, details));
        }
    }

    /**
     * Clears return-item notifications for a paid order in two steps. First it deletes by the
     * order ID itself. Only when that call returns true does it delete by the IDs of the order's
     * stored details, joined with ", " into one string, such as "d1, d2".
     */
    public final void notifyReturnItems(String orderID) throws Exception {
        if (hasNotificationOfType(orderID, OrderOperation.RETURN_ITEM.getValue())) {
            List<OrderDetailItem> items = DLOrderDetail.Companion.getInstance().getOrderDetailsByOrderID(orderID);
            String orderIds = null;
            if (items != null) {
                List<String> ids = new ArrayList<>();
                for (OrderDetailItem item : items) {
                    ids.add(item.getOrderDetailID());
                }
                orderIds = joinToString(ids);
            }
            // An order with no stored details joins to an empty string, so the second call is
            // skipped.
            if (orderIds != null && orderIds.length() > 0) {
                hasNotificationOfType(orderIds, OrderOperation.RETURN_ITEM.getValue());
            }
        }
    }

    /**
     * Only OrderDetail items reach handleOrderDetailReturns; this entry point neither reads nor
     * writes the Penta holder.
     */
    public final void handleOrderDetailSync(@NotNull SyncDownloadData<Object> syncItem) throws Exception {
        String tableName = syncItem.getTableName();
        if (tableName != null && tableName.equalsIgnoreCase("OrderDetail")) {
            handleOrderDetailReturns(syncItem);
        }
    }

    /**
     * Creates cancel-item notifications for booking details that have just been canceled. Details
     * of bookings that handleBookingSync marked in the fourth holder list only have their pending
     * notifications deleted. The fifth holder list must be non-null, because new notifications are
     * added to it without a check.
     */
    public final void handleBookingDetailSync(SyncDownloadData<Object> syncItem, List<BookingBase> bookingList,
            Penta<? extends List<String>, ? extends List<String>, ? extends List<OrderBase>, ? extends List<String>, ? extends List<Notification>> syncDataHolder)
            throws Exception {
        List<String> bookingCanceledIDs = syncDataHolder.getFour();
        List<Notification> notificationList = syncDataHolder.getFive();
        List<BookingDetailBase> bookingDetails;
        // Rows come from the already parsed list when the sync item has one, and otherwise from
        // its JSON string. A null or empty string leaves nothing to process.
        if (syncItem.getListInsertUpdateList() != null) {
            bookingDetails = (List<BookingDetailBase>) (List<?>) syncItem.getListInsertUpdateList();
        } else {
            String insertUpdateList = syncItem.getInsertUpdateList();
            if (!isNullOrEmpty(insertUpdateList)) {
                bookingDetails = GsonHelper.getSharedGson().fromJson(insertUpdateList,
                        new TypeToken<List<BookingDetailBase>>() {
                        }.getType());
            } else {
                bookingDetails = null;
            }
        }
        if (bookingDetails != null && !bookingDetails.isEmpty()) {
            for (BookingDetailBase bookingDetail : bookingDetails) {
                // A detail whose booking is already marked in this batch is not notified on its
                // own. The pending notifications stored under its booking ID are deleted instead,
                // and the loop moves on.
                if (bookingCanceledIDs != null && !bookingCanceledIDs.isEmpty()
                        && bookingCanceledIDs.contains(bookingDetail.getBookingID())) {
                    hasPendingNotification(CollectionUtilsKt.orEmpty(bookingDetail.getBookingID()));
                    continue;
                }
                OrderOperation operation = null;
                // A row counts as top level when it has no parent ID and is not a dish-by-material
                // item; only such rows can get a cancel operation.
                boolean isRootItem = ItemType.Companion.fromType(bookingDetail.getInventoryItemType()) != ItemType.DISH_BY_MATERIAL
                        && isNullOrEmpty(bookingDetail.getParentID());
                if (OrderStatus2.Companion.fromType(bookingDetail.getBookingDetailStatus()) == OrderStatus2.CANCELED && isRootItem) {
                    BookingDetailBase bookingDetailCanceledInDb = DLBookingDetail.Companion.getInstance()
                            .getBookingDetailById(bookingDetail.getBookingDetailID());
                    // Notifies only on the change to canceled: the stored row is missing or not
                    // yet canceled. A row already canceled in storage is skipped, so a repeated
                    // sync does not notify again.
                    if (bookingDetailCanceledInDb == null
                            || OrderStatus2.Companion.fromType(bookingDetailCanceledInDb.getBookingDetailStatus()) != OrderStatus2.CANCELED) {
                        BookingBase booking = null;
                        if (bookingList != null) {
                            for (BookingBase item : bookingList) {
                                if (Objects.equals(bookingDetail.getBookingID(), item.getBookingID())) {
                                    booking = item;
                                    break;
                                }
                            }
                        }
                        // Without the owning booking in this batch, no operation is chosen. A
                        // stored row gives CANCEL_ITEM. A row unknown locally gives
                        // CANCEL_ITEM_PARTICULAR, which makes collectBookingDetailKitchens look
                        // kitchens up by item and area instead of by detail ID.
                        if (booking != null) {
                            operation = bookingDetailCanceledInDb != null ? OrderOperation.CANCEL_ITEM : OrderOperation.CANCEL_ITEM_PARTICULAR;
                            LastChangeCalculator.LastChangeBuilder builder = new LastChangeCalculator.LastChangeBuilder();
                            builder.withBooking(booking);
                            builder.withBookingDetail(bookingDetail);
                            // The incoming detail is given a one-element JSON change list
                            // describing the cancellation. This is the same list shape from which
                            // the other handlers read entry 0.
                            List<LastChangeInfo> lastChanges = Collections.singletonList(builder.buildInfo(ChangeType2.BOOKING_DETAIL_CANCELLED));
                            String lastChangeStr = GsonHelper.getSharedGson().toJson(lastChanges, List.class);
                            bookingDetail.setLastChangeInfo(lastChangeStr);
                        }
                    }
                }
                if (operation != null) {
                    // Targets are resolved against the whole batch, so a combo or dish-by-material
                    // parent can pick up its children's kitchens.
                    Set<Pair<String, String>> kitchenInfos = collectBookingDetailTargets(operation, bookingDetail, bookingDetails);
                    if (kitchenInfos != null && !kitchenInfos.isEmpty()) {
                        List<Notification> notifications = buildBookingNotifications(kitchenInfos, bookingDetail, operation);
                        if (notifications != null && !notifications.isEmpty()) {
                            // New notifications go both to the shared holder list and to storage;
                            // buildBookingNotifications has already dropped targets that had one.
                            notificationList.addAll(notifications);
                            DLNotification.Companion.getInstance().saveAll(notifications, false);
                        }
                    }
                }
            }
        }
    }

    /**
     * Creates cancel-item and move-item notifications for order details, then split-order
     * notifications for the batch. Unlike the other handlers, it accepts a null holder. In that
     * case every list it reads is null, resolveCancelItemAction returns null because it needs the
     * canceled-booking list, and notifications are saved but not collected. orderList holds the
     * Order rows of the same batch and may be null.
     */
    public final void handleOrderDetailWithOrders(SyncDownloadData<Object> syncItem, List<OrderBase> orderList,
            Penta<? extends List<String>, ? extends List<String>, ? extends List<OrderBase>, ? extends List<String>, ? extends List<Notification>> syncDataHolder)
            throws Exception {
        List<String> orderCanceledIDs = syncDataHolder != null ? syncDataHolder.getFirst() : null;
        List<String> orderReturnIDs = syncDataHolder != null ? syncDataHolder.getSecond() : null;
        List<OrderBase> orderSplitList = syncDataHolder != null ? syncDataHolder.getThird() : null;
        List<String> bookingCanceledIDs = syncDataHolder != null ? syncDataHolder.getFour() : null;
        List<Notification> notificationList = syncDataHolder != null ? syncDataHolder.getFive() : null;
        List<OrderDetailBase> orderDetails;
        if (syncItem.getListInsertUpdateList() != null) {
            orderDetails = (List<OrderDetailBase>) (List<?>) syncItem.getListInsertUpdateList();
        } else {
            String insertUpdateList = syncItem.getInsertUpdateList();
            if (!isNullOrEmpty(insertUpdateList)) {
                orderDetails = GsonHelper.getSharedGson().fromJson(insertUpdateList,
                        new TypeToken<List<OrderDetailBase>>() {
                        }.getType());
            } else {
                orderDetails = null;
            }
        }
        if (orderDetails != null && !orderDetails.isEmpty()) {
            for (OrderDetailBase orderDetail : orderDetails) {
                // Details of an order that handleOrderSync saw as paid only get their return-item
                // notifications deleted by detail ID; no other notification is made for them.
                if (orderReturnIDs != null && orderReturnIDs.contains(orderDetail.getOrderID())) {
                    hasNotificationOfType(orderDetail.getOrderDetailID(), OrderOperation.RETURN_ITEM.getValue());
                    continue;
                }
                OrderOperation operation = null;
                // Top-level rows have neither a parent ID nor an inventory addition ID; only they
                // get an operation.
                boolean isRootItem = isNullOrEmpty(orderDetail.getParentID()) && isNullOrEmpty(orderDetail.getInventoryItemAdditionID());
                if (isRootItem) {
                    // A canceled row may become CANCEL_ITEM or CANCEL_ITEM_PARTICULAR. A row with
                    // any other status is checked for an item move, starting from no operation.
                    if (orderDetail.getOrderDetailStatus() == SendStatus.CANCELED.getType()) {
                        operation = resolveCancelItemAction(orderDetail, orderList, orderCanceledIDs, bookingCanceledIDs);
                    } else {
                        operation = resolveMoveInventoryAction(orderDetail, null);
                    }
                }
                if (operation != null) {
                    Set<Pair<String, String>> kitchenInfos = collectOrderDetailTargets(operation, orderDetail, orderDetails);
                    if (kitchenInfos != null && !kitchenInfos.isEmpty()) {
                        List<Notification> notifications = buildOrderNotifications(kitchenInfos, orderDetail, operation);
                        // buildOrderNotifications never returns null, so only emptiness is checked
                        // here.
                        if (!notifications.isEmpty()) {
                            if (notificationList != null) {
                                notificationList.addAll(notifications);
                            }
                            DLNotification.Companion.getInstance().saveAll(notifications, false);
                        }
                    }
                }
            }
            // Runs once per batch after every detail has been handled, and only when the batch had
            // details. It uses the split orders that handleOrderSync collected in the third holder
            // list.
            notifySplitOrders(orderSplitList, orderDetails, notificationList);
        }
    }

    /**
     * Classifies each incoming order by its status and its latest change record, and fills the
     * holder lists that the OrderDetail handler reads later. Paid orders clear return-item
     * notifications and join the returned list. Canceled orders may yield CANCEL_ORDER. For other
     * statuses, a changed change record may mark a merge or a split. The first, second, third and
     * fifth holder lists must be non-null and mutable.
     */
    public final void handleOrderSync(SyncDownloadData<Object> syncItem,
            Penta<? extends List<String>, ? extends List<String>, ? extends List<OrderBase>, ? extends List<String>, ? extends List<Notification>> syncDataHolder)
            throws Exception {
        List<String> orderCanceledIDs = syncDataHolder.getFirst();
        List<String> orderReturnIDs = syncDataHolder.getSecond();
        List<OrderBase> orderSplitList = syncDataHolder.getThird();
        List<Notification> notificationList = syncDataHolder.getFive();
        List<OrderBase> orderList;
        if (syncItem.getListInsertUpdateList() != null) {
            orderList = (List<OrderBase>) (List<?>) syncItem.getListInsertUpdateList();
        } else {
            String insertUpdateList = syncItem.getInsertUpdateList();
            if (!isNullOrEmpty(insertUpdateList)) {
                orderList = GsonHelper.getSharedGson().fromJson(insertUpdateList,
                        new TypeToken<List<OrderBase>>() {
                        }.getType());
            } else {
                orderList = null;
            }
        }
        if (orderList != null && !orderList.isEmpty()) {
            for (OrderBase order : orderList) {
                String orderID = order.getOrderID();
                if (orderID == null) {
                    continue;
                }
                // The stored copy is read before anything is saved from this batch, so it reflects
                // the state before this sync.
                OrderBase ordrInDb = OrderDataLayer.Companion.getInstance().getOrderById(orderID);
                OrderOperation operation = null;
                OrderStatus statusOrder = OrderStatus.Companion.fromStatus(order.getOrderStatus());
                if (statusOrder == OrderStatus.PAID) {
                    notifyReturnItems(orderID);
                    // The contains check keeps the list free of duplicates when an order appears
                    // twice.
                    if (!orderReturnIDs.contains(orderID)) {
                        orderReturnIDs.add(orderID);
                    }
                } else if (statusOrder == OrderStatus.CANCELED) {
                    operation = resolveCancelOrderAction(ordrInDb, order);
                } else {
                    // A missing stored order or record is compared as "", so any non-null incoming
                    // record counts as a change. Equal records mean nothing changed, so a merge or
                    // split is not reported twice. A null incoming record differs from "" but
                    // parses to nothing, so it gives no operation.
                    String lastChangeDB = CollectionUtilsKt.orEmpty(ordrInDb != null ? ordrInDb.getLastChangeInfo() : null);
                    if (!Objects.equals(lastChangeDB, order.getLastChangeInfo())) {
                        String lastChangeInfo = order.getLastChangeInfo();
                        List<LastChangeInfo> changeGson = null;
                        if (lastChangeInfo != null) {
                            changeGson = GsonHelper.getSharedGson().fromJson(lastChangeInfo,
                                    new TypeToken<List<LastChangeInfo>>() {
                                    }.getType());
                        }
                        // Only the first entry of the change list decides the action.
                        LastChangeInfo lastChange = changeGson != null && !changeGson.isEmpty() ? changeGson.get(0) : null;
                        if (lastChange != null) {
                            ActionType orderActionType = ActionType.Companion.fromType(lastChange.getActionType());
                            // A merged order is notified as MERGE_ORDER and is also added to the
                            // canceled-order list, which resolveCancelItemAction consults.
                            if (orderActionType == ActionType.MERGE_ORDER) {
                                operation = OrderOperation.MERGE_ORDER;
                                if (!orderCanceledIDs.contains(orderID)) {
                                    orderCanceledIDs.add(orderID);
                                }
                            } else if (orderActionType == ActionType.SPLIT_ORDER && ordrInDb != null) {
                                orderSplitList.add(ordrInDb);
                            }
                        }
                    }
                }
                if (operation != null) {
                    // buildOrderLevelNotifications returns null for any operation other than
                    // CANCEL_ORDER and MERGE_ORDER.
                    List<Notification> notifications = buildOrderLevelNotifications(operation, order);
                    if (notifications != null && !notifications.isEmpty()) {
                        DLNotification.Companion.getInstance().saveAll(notifications, false);
                        notificationList.addAll(notifications);
                    }
                }
            }
        }
    }

    /**
     * Marks bookings that reach RECEIVED in this batch while the stored booking had another
     * status, adding their IDs to the fourth holder list for handleBookingDetailSync. The whole
     * list, including IDs added earlier, is then joined and passed to
     * sendBookingDetailNotifications. The fourth holder list must be non-null and mutable.
     */
    public final void handleBookingSync(SyncDownloadData<Object> syncItem,
            Penta<? extends List<String>, ? extends List<String>, ? extends List<OrderBase>, ? extends List<String>, ? extends List<Notification>> syncDataHolder)
            throws Exception {
        List<String> bookingCanceledIDs = syncDataHolder.getFour();
        List<BookingBase> bookingList = null;
        if (syncItem.getListInsertUpdateList() != null) {
            bookingList = (List<BookingBase>) (List<?>) syncItem.getListInsertUpdateList();
        } else {
            String insertUpdateList = syncItem.getInsertUpdateList();
            if (!isNullOrEmpty(insertUpdateList)) {
                bookingList = GsonHelper.getSharedGson().fromJson(insertUpdateList,
                        new TypeToken<List<BookingBase>>() {
                        }.getType());
            }
        }
        if (bookingList != null && !bookingList.isEmpty()) {
            for (BookingBase booking : bookingList) {
                TableStatus statusOrder = TableStatus.Companion.fromType(booking.getBookingStatus());
                if (statusOrder == TableStatus.RECEIVED) {
                    OrderItem bookingOrder = DLBooking.Companion.getInstance()
                            .getBookingByBookingId(CollectionUtilsKt.orEmpty(booking.getBookingID()));
                    // A booking unknown locally is not marked, and neither is one whose stored
                    // status already matches.
                    if (bookingOrder != null && bookingOrder.getBookingStatus() != booking.getBookingStatus()) {
                        bookingCanceledIDs.add(CollectionUtilsKt.orEmpty(booking.getBookingID()));
                    }
                }
            }
            // For example, IDs "b1" and "b2" join to the single string "b1, b2". An empty list
            // gives "", and nothing is sent.
            String bookingIDs = joinToString(bookingCanceledIDs);
            if (bookingIDs.length() > 0) {
                sendBookingDetailNotifications(bookingIDs);
            }
        }
    }

    /**
     * For each split order, selects the batch's details that belong to it and resolves all their
     * kitchen targets with SPLIT_ORDER. It then creates one order-level notification per target. A
     * split order with no details in the batch produces nothing. New notifications are added to
     * notifiationList when it is non-null, and saved.
     */
    public final void notifySplitOrders(List<OrderBase> splitOrders, List<OrderDetailBase> orderDetails,
            List<Notification> notifiationList) throws Exception {
        if (splitOrders != null && !splitOrders.isEmpty() && orderDetails != null && !orderDetails.isEmpty()) {
            for (OrderBase orderBase : splitOrders) {
                List<OrderDetailBase> orderDetailsSplit = new ArrayList<>();
                for (OrderDetailBase item : orderDetails) {
                    if (Objects.equals(item.getOrderID(), orderBase.getOrderID())) {
                        orderDetailsSplit.add(item);
                    }
                }
                if (!orderDetailsSplit.isEmpty()) {
                    Set<Pair<String, String>> kitchenInfos = collectKitchenTargets(OrderOperation.SPLIT_ORDER, orderDetailsSplit);
                    if (kitchenInfos != null && !kitchenInfos.isEmpty()) {
                        List<Notification> notifications = new ArrayList<>();
                        // One timestamp is shared by every notification of the same split order.
                        Date now = DeviceHelper.Companion.getGmtDate();
                        for (Pair<String, String> kitchenInfo : kitchenInfos) {
                            String kitchenID = kitchenInfo.getFirst();
                            String areaServiceID = kitchenInfo.getSecond();
                            NotificationCreator.NotificationCreatorBuilder builder = new NotificationCreator.NotificationCreatorBuilder();
                            builder.withKitchenID(kitchenID);
                            builder.withAreaServiceID(areaServiceID);
                            builder.withOrder(orderBase);
                            builder.withDateCreated(now);
                            Notification notification = builder.createNotification(OrderOperation.SPLIT_ORDER);
                            if (notification != null) {
                                notifications.add(notification);
                            }
                        }
                        if (!notifications.isEmpty()) {
                            if (notifiationList != null) {
                                notifiationList.addAll(notifications);
                            }
                            DLNotification.Companion.getInstance().saveAll(notifications, false);
                        }
                    }
                }
            }
        }
    }

    /**
     * Deletes stored notifications under the given ID and returns the data layer's boolean.
     * Callers treat true as the signal to go on and clear related rows.
     */
    public final boolean hasPendingNotification(String ID) throws Exception {
        return DLNotification.Companion.getInstance().deleteByID(ID);
    }

    /**
     * Returns MOVE_INVENTORY_ITEM when the detail's first change record is a move and differs from
     * the stored detail's record; otherwise it returns the operation passed in. For a detail
     * unknown locally, null is compared with the incoming string, so a move on a new row counts as
     * changed. A null or empty change list keeps the given operation.
     */
    public final OrderOperation resolveMoveInventoryAction(OrderDetailBase orderDetail, OrderOperation operation) throws Exception {
        OrderOperation updatedOperation = operation;
        String lastChangeStr = orderDetail.getLastChangeInfo();
        List<LastChangeInfo> lastChangeInfos = null;
        if (lastChangeStr != null) {
            lastChangeInfos = GsonHelper.getSharedGson().fromJson(lastChangeStr,
                    new TypeToken<List<LastChangeInfo>>() {
                    }.getType());
        }
        if (lastChangeInfos != null && !lastChangeInfos.isEmpty()) {
            LastChangeInfo latestAction = lastChangeInfos.get(0);
            if (latestAction != null && ActionType.Companion.fromType(latestAction.getActionType()) == ActionType.MOVE_INVENTORY_ITEM) {
                OrderDetailBase orderDetailDb = DLOrderDetail.Companion.getInstance().getOrderDetailByID(orderDetail.getOrderDetailID());
                if (!Objects.equals(orderDetailDb != null ? orderDetailDb.getLastChangeInfo() : null, lastChangeStr)) {
                    updatedOperation = OrderOperation.MOVE_INVENTORY_ITEM;
                }
            }
        }
        return updatedOperation;
    }

    /**
     * Decides whether a canceled order detail is newly canceled, and if so which cancel operation
     * applies. It returns null when bookingCanceledIDs is null or holds the detail's ID. With a
     * stored row, the row is new when the stored status is not yet canceled; without one, it is
     * new when orderCanceledIDs is non-null and lacks the detail's ID. The owning order must be in
     * orderList with a status other than canceled, so a missing or canceled order gives null.
     */
    public final OrderOperation resolveCancelItemAction(OrderDetailBase orderDetail, List<OrderBase> orderList,
            List<String> orderCanceledIDs, List<String> bookingCanceledIDs) throws Exception {
        OrderOperation operation = null;
        if (bookingCanceledIDs != null && !bookingCanceledIDs.contains(orderDetail.getOrderDetailID())) {
            OrderDetailBase savedItem = DLOrderDetail.Companion.getInstance().getOrderDetailByID(orderDetail.getOrderDetailID());
            boolean isCanceled = savedItem != null
                    ? savedItem.getOrderDetailStatus() != SendStatus.CANCELED.getType()
                    : orderCanceledIDs != null && !orderCanceledIDs.contains(orderDetail.getOrderDetailID());
            if (isCanceled) {
                OrderBase orderCanceled = null;
                if (orderList != null) {
                    for (OrderBase order : orderList) {
                        if (Objects.equals(order.getOrderID(), orderDetail.getOrderID())
                                && order.getOrderStatus() != OrderStatus.CANCELED.getStatus()) {
                            orderCanceled = order;
                            break;
                        }
                    }
                }
                if (orderCanceled != null) {
                    // A stored row gets CANCEL_ITEM. A row unknown locally gets
                    // CANCEL_ITEM_PARTICULAR, which switches the kitchen lookup in
                    // collectOrderDetailKitchens to item and area.
                    operation = savedItem == null ? OrderOperation.CANCEL_ITEM_PARTICULAR : OrderOperation.CANCEL_ITEM;
                    LastChangeCalculator.LastChangeBuilder builder = new LastChangeCalculator.LastChangeBuilder();
                    builder.withOrder(orderCanceled);
                    builder.withOrderDetail(orderDetail);
                    List<LastChangeInfo> lastChange = Collections.singletonList(builder.buildInfo(ChangeType2.ORDER_DETAIL_CANCELLED));
                    String lastChangeStr = GsonHelper.getSharedGson().toJson(lastChange, List.class);
                    // The incoming detail is changed in place to carry a one-element
                    // ORDER_DETAIL_CANCELLED change list.
                    orderDetail.setLastChangeInfo(lastChangeStr);
                }
            }
        }
        return operation;
    }

    /**
     * Builds one notification per target for a booking detail, all stamped with the same GMT time.
     * When createNotification returns null, that target is left out.
     */
    public final List<Notification> buildBookingNotifications(Set<Pair<String, String>> kitchenInfos,
            BookingDetailBase bookingDetail, OrderOperation operation) throws Exception {
        List<Notification> notifications = new ArrayList<>();
        Date now = DeviceHelper.Companion.getGmtDate();
        for (Pair<String, String> kitchenInfo : kitchenInfos) {
            String kitchenID = kitchenInfo.getFirst();
            String areaServiceID = kitchenInfo.getSecond();
            // Targets that already have a notification for this booking detail are skipped, so
            // repeated syncs do not add duplicates. A null area is checked as "".
            if (!DLNotification.Companion.getInstance().existsCancelItemByRefDetailID(
                    CollectionUtilsKt.orEmpty(bookingDetail.getBookingDetailID()), kitchenID,
                    CollectionUtilsKt.orEmpty(areaServiceID))) {
                NotificationCreator.NotificationCreatorBuilder builder = new NotificationCreator.NotificationCreatorBuilder();
                builder.withBookingDetail(bookingDetail);
                builder.withKitchenID(kitchenID);
                builder.withAreaServiceID(areaServiceID);
                builder.withDateCreated(now);
                Notification notification = builder.createNotification(operation);
                if (notification != null) {
                    notifications.add(notification);
                }
            }
        }
        return notifications;
    }

    /**
     * Builds one notification per target for an order detail, the same way as
     * buildBookingNotifications but without the check for existing notifications, so every call
     * creates a notification for each target.
     */
    public final List<Notification> buildOrderNotifications(Set<Pair<String, String>> kitchenInfos,
            OrderDetailBase orderDetail, OrderOperation operation) {
        List<Notification> notifications = new ArrayList<>();
        Date now = DeviceHelper.Companion.getGmtDate();
        for (Pair<String, String> kitchenInfo : kitchenInfos) {
            String kitchenID = kitchenInfo.getFirst();
            String areaServiceID = kitchenInfo.getSecond();
            NotificationCreator.NotificationCreatorBuilder builder = new NotificationCreator.NotificationCreatorBuilder();
            builder.withOrderDetail(orderDetail);
            builder.withKitchenID(kitchenID);
            builder.withAreaServiceID(areaServiceID);
            builder.withDateCreated(now);
            Notification notification = builder.createNotification(operation);
            if (notification != null) {
                notifications.add(notification);
            }
        }
        return notifications;
    }

    /**
     * Builds order-level notifications for CANCEL_ORDER and MERGE_ORDER only; any other operation
     * returns null. Targets come from collectOrderKitchens, which adds a fixed pair first, so its
     * result is never empty. Every notification shares one timestamp.
     */
    public final List<Notification> buildOrderLevelNotifications(OrderOperation operation, OrderBase order) throws Exception {
        if (operation != OrderOperation.CANCEL_ORDER && operation != OrderOperation.MERGE_ORDER) return null;
        Set<Pair<String, String>> kitchenInfos = collectOrderKitchens(order);
        if (kitchenInfos.isEmpty()) return null;
        Date now = DeviceHelper.Companion.getGmtDate();
        List<Notification> notifications = new ArrayList<>();

        for (Pair<String, String> kitchenInfo : kitchenInfos) {
            String kitchenID = kitchenInfo.getFirst();
            String areaServiceID = kitchenInfo.getSecond();
            // Cancel notices only go to targets where isOrderVisible reports the order; merge
            // notices go to every target.
            if (operation == OrderOperation.CANCEL_ORDER && !OrderDataLayer.Companion.getInstance()
                    .isOrderVisible(kitchenID, areaServiceID, CollectionUtilsKt.orEmpty(order.getOrderID()))) {
                continue;
            }
            NotificationCreator.NotificationCreatorBuilder builder = new NotificationCreator.NotificationCreatorBuilder();
            builder.withOrder(order);
            builder.withKitchenID(kitchenID);
            builder.withAreaServiceID(areaServiceID);
            builder.withDateCreated(now);
            Notification noti = builder.createNotification(operation);
            if (noti != null) {
                notifications.add(noti);
            }
        }
        return notifications;
    }

    /**
     * Takes the union of the targets of every detail, each resolved against the same list so that
     * parents find their children. The LinkedHashSet drops repeated pairs and keeps first-seen
     * order: for example, two details that both print to kitchen K in area A add (K, A) once.
     */
    public final Set<Pair<String, String>> collectKitchenTargets(OrderOperation operation, List<OrderDetailBase> orderDetails) throws Exception {
        Set<Pair<String, String>> kitchenInfos = new LinkedHashSet<>();

        for (OrderDetailBase orderDetail : orderDetails) {
            Set<Pair<String, String>> orderDetailKitchens = collectOrderDetailTargets(operation, orderDetail, orderDetails);
            if (orderDetailKitchens != null && !orderDetailKitchens.isEmpty()) {
                kitchenInfos.addAll(orderDetailKitchens);
            }
        }
        return kitchenInfos;
    }

    /**
     * Resolves the (kitchen, area) targets of one order detail. A top-level combo or
     * dish-by-material row takes the union of its children's kitchens, where a child is any row in
     * orderDetails whose parent ID starts with this row's ID. Any other row uses its own kitchens.
     * When at least one target is found, the all-zero pair is added as well. A parent with no
     * children in the list returns an empty set and so gets no notification.
     */
    public final Set<Pair<String, String>> collectOrderDetailTargets(OrderOperation operation, OrderDetailBase orderDetail,
            List<OrderDetailBase> orderDetails) throws Exception {
        Set<Pair<String, String>> orderDetailKitchens = new LinkedHashSet<>();
        ItemType itemType = ItemType.Companion.fromType(orderDetail.getInventoryItemType());
        if (isNullOrEmpty(orderDetail.getParentID()) && (itemType == ItemType.DISH_BY_MATERIAL || itemType == ItemType.COMBO)) {
            if (orderDetails != null && !orderDetails.isEmpty()) {
                for (OrderDetailBase childOrderDetailBase : orderDetails) {
                    if (childOrderDetailBase.getParentID() != null
                            && childOrderDetailBase.getParentID().startsWith(orderDetail.getOrderDetailID())) {
                        orderDetailKitchens.addAll(collectOrderDetailKitchens(operation, childOrderDetailBase));
                    }
                }
            }
        } else {
            // collectOrderDetailKitchens returns a newly built set, so adding the extra pair below
            // changes no other collection.
            orderDetailKitchens = collectOrderDetailKitchens(operation, orderDetail);
        }
        if (!orderDetailKitchens.isEmpty()) {
            orderDetailKitchens.add(new Pair<>("00000000-0000-0000-0000-000000000000", "00000000-0000-0000-0000-000000000000"));
        }
        return orderDetailKitchens;
    }

    /**
     * Booking version of collectOrderDetailTargets, with the same parent and child prefix rule and
     * the same extra pair when anything is found.
     */
    public final Set<Pair<String, String>> collectBookingDetailTargets(OrderOperation operation, BookingDetailBase bookingDetail,
            List<BookingDetailBase> bookingDetails) throws Exception {
        Set<Pair<String, String>> orderDetailKitchens = new LinkedHashSet<>();
        ItemType itemType = ItemType.Companion.fromType(bookingDetail.getInventoryItemType());
        if (isNullOrEmpty(bookingDetail.getParentID()) && (itemType == ItemType.DISH_BY_MATERIAL || itemType == ItemType.COMBO)) {
            if (bookingDetails != null && !bookingDetails.isEmpty()) {
                for (BookingDetailBase childOrderDetailBase : bookingDetails) {
                    if (childOrderDetailBase.getParentID() != null
                            && childOrderDetailBase.getParentID().startsWith(bookingDetail.getBookingDetailID())) {
                        orderDetailKitchens.addAll(collectBookingDetailKitchens(operation, childOrderDetailBase));
                    }
                }
            }
        } else {
            orderDetailKitchens = collectBookingDetailKitchens(operation, bookingDetail);
        }
        if (!orderDetailKitchens.isEmpty()) {
            orderDetailKitchens.add(new Pair<>("00000000-0000-0000-0000-000000000000", "00000000-0000-0000-0000-000000000000"));
        }
        return orderDetailKitchens;
    }

    /**
     * Resolves the kitchens of one booking detail. The print kitchen/bar and the other print
     * kitchen/bar come first, each paired with the detail's area, or with the all-zero value when
     * the area is empty. Only when neither is set does it fall back to stored send records. It
     * looks them up by item and area for MOVE_INVENTORY_ITEM and CANCEL_ITEM_PARTICULAR, and by
     * booking detail ID for every other operation.
     */
    public final Set<Pair<String, String>> collectBookingDetailKitchens(OrderOperation operation, BookingDetailBase bookingDetail)
            throws Exception {
        Set<Pair<String, String>> orderDetailKitchens = new LinkedHashSet<>();
        String areaServiceID = isNullOrEmpty(bookingDetail.getAreaServiceID())
                ? "00000000-0000-0000-0000-000000000000" : bookingDetail.getAreaServiceID();
        if (!isNullOrEmpty(bookingDetail.getPrintKitchenBarID())) {
            orderDetailKitchens.add(new Pair<>(CollectionUtilsKt.orEmpty(bookingDetail.getPrintKitchenBarID()), areaServiceID));
        }
        if (!isNullOrEmpty(bookingDetail.getOtherPrintKitchenBarID())) {
            orderDetailKitchens.add(new Pair<>(CollectionUtilsKt.orEmpty(bookingDetail.getOtherPrintKitchenBarID()), areaServiceID));
        }
        if (orderDetailKitchens.isEmpty()) {
            boolean isOrderDetail = operation == OrderOperation.MOVE_INVENTORY_ITEM || operation == OrderOperation.CANCEL_ITEM_PARTICULAR;
            List<SendKitchenWrapper> savedKitchens;
            if (isOrderDetail) {
                savedKitchens = DLOrderDetail.Companion.getInstance().getSendKitchenForMoveItem(
                        CollectionUtilsKt.orEmpty(bookingDetail.getItemID()), CollectionUtilsKt.orEmpty(areaServiceID));
            } else {
                savedKitchens = DLBookingDetail.Companion.getInstance().getKitchenListByBookingDetailId(bookingDetail.getBookingDetailID());
            }

            // No print kitchen/bar on the item: fall back to the kitchens it was sent to.
            if (savedKitchens != null && !savedKitchens.isEmpty()) {
                for (SendKitchenWrapper detailKitchen : savedKitchens) {
                    String kitchenID = detailKitchen.getKitchenID();
                    // The area for each record is chosen in steps. The item-and-area lookup starts
                    // from the detail's area, and the per-detail lookup starts from the record's
                    // area. If that area is set but the record has no kitchen area, the all-zero
                    // value is used; if both are set, the record's area is used. Example: detail
                    // area A, record area B and kitchen area K give (kitchen, B); with no kitchen
                    // area the result is (kitchen, all-zero).
                    String areaID = isOrderDetail ? areaServiceID : detailKitchen.getAreaServiceID();
                    if (!isNullOrEmpty(areaID) && isNullOrEmpty(detailKitchen.getAreaServiceIDByKitchen())) {
                        areaID = "00000000-0000-0000-0000-000000000000";
                    }
                    if (!isNullOrEmpty(areaID) && !isNullOrEmpty(detailKitchen.getAreaServiceIDByKitchen())) {
                        if (isNullOrEmpty(areaID)) {
                            areaID = "00000000-0000-0000-0000-000000000000";
                        } else {
                            areaID = detailKitchen.getAreaServiceID();
                        }
                    }
                    orderDetailKitchens.add(new Pair<>(CollectionUtilsKt.orEmpty(kitchenID),
                            CollectionUtilsKt.orDefault(areaID, "00000000-0000-0000-0000-000000000000")));
                }
                // Station targets for the same records are added on top of the per-kitchen pairs.
                Set<Pair<String, String>> kitchenTargets = collectKitchensForWrappers(savedKitchens);
                if (kitchenTargets != null && !kitchenTargets.isEmpty()) {
                    orderDetailKitchens.addAll(kitchenTargets);
                }
            }
        }
        return orderDetailKitchens;
    }

    /**
     * Reads the cached JSON map from branch ID to kitchens and returns the list for the cached
     * branch ID. It returns null when nothing is cached, since Gson gives null for a null string,
     * when the map is empty, or when the branch has no entry.
     */
    @Nullable
    public final List<Kitchen> loadKitchens() {
        String gsonMap = AppCache.getInstance()
                .getStringOrNull("Cache_Sync_Branch_Map_Kitchen");
        HashMap<String, ArrayList<Kitchen>> kitchenBranchMap = GsonHelper.getSharedGson().fromJson(gsonMap,
                new TypeToken<HashMap<String, ArrayList<Kitchen>>>() {
                }.getType());
        if (kitchenBranchMap != null && !kitchenBranchMap.isEmpty()) {
            return kitchenBranchMap.get(AppCache.getInstance()
                    .getStringOrNull("Cache_Sync_BranchID"));
        }
        return null;
    }

    /**
     * Order-detail version of collectBookingDetailKitchens, with the same print-first rule, the
     * same fallback choice by operation and the same area selection per send record.
     */
    public final Set<Pair<String, String>> collectOrderDetailKitchens(OrderOperation operation, OrderDetailBase orderDetail)
            throws Exception {
        Set<Pair<String, String>> orderDetailKitchens = new LinkedHashSet<>();
        String areaServiceID = isNullOrEmpty(orderDetail.getAreaServiceID())
                ? "00000000-0000-0000-0000-000000000000" : orderDetail.getAreaServiceID();
        if (!isNullOrEmpty(orderDetail.getPrintKitchenBarID())) {
            orderDetailKitchens.add(new Pair<>(CollectionUtilsKt.orEmpty(orderDetail.getPrintKitchenBarID()), areaServiceID));
        }
        if (!isNullOrEmpty(orderDetail.getOtherPrintKitchenBarID())) {
            orderDetailKitchens.add(new Pair<>(CollectionUtilsKt.orEmpty(orderDetail.getOtherPrintKitchenBarID()), areaServiceID));
        }
        if (orderDetailKitchens.isEmpty()) {
            boolean isOrderDetail = operation == OrderOperation.MOVE_INVENTORY_ITEM || operation == OrderOperation.CANCEL_ITEM_PARTICULAR;
            List<SendKitchenWrapper> savedKitchens;
            if (isOrderDetail) {
                savedKitchens = DLOrderDetail.Companion.getInstance().getSendKitchenForMoveItem(
                        String.valueOf(orderDetail.getItemID()), CollectionUtilsKt.orEmpty(areaServiceID));
            } else {
                // For every other operation, the send records stored for this order detail ID are
                // used.
                savedKitchens = DLOrderDetail.Companion.getInstance().getKitchenListByOrderDetailID(orderDetail.getOrderDetailID());
            }

            // No print kitchen/bar on the item: fall back to the kitchens it was sent to.
            if (savedKitchens != null && !savedKitchens.isEmpty()) {
                for (SendKitchenWrapper detailKitchen : savedKitchens) {
                    String kitchenID = detailKitchen.getKitchenID();
                    String areaID = isOrderDetail ? areaServiceID : detailKitchen.getAreaServiceID();
                    if (!isNullOrEmpty(areaID) && isNullOrEmpty(detailKitchen.getAreaServiceIDByKitchen())) {
                        areaID = "00000000-0000-0000-0000-000000000000";
                    }
                    if (!isNullOrEmpty(areaID) && !isNullOrEmpty(detailKitchen.getAreaServiceIDByKitchen())) {
                        if (isNullOrEmpty(areaID)) {
                            areaID = "00000000-0000-0000-0000-000000000000";
                        } else {
                            areaID = detailKitchen.getAreaServiceID();
                        }
                    }
                    orderDetailKitchens.add(new Pair<>(CollectionUtilsKt.orEmpty(kitchenID),
                            CollectionUtilsKt.orDefault(areaID, "00000000-0000-0000-0000-000000000000")));
                }
                Set<Pair<String, String>> kitchenTargets = collectKitchensForWrappers(savedKitchens);
                if (kitchenTargets != null && !kitchenTargets.isEmpty()) {
                    orderDetailKitchens.addAll(kitchenTargets);
                }
            }
        }
        return orderDetailKitchens;
    }

    /**
     * Collects order-level targets. It adds the all-zero pair first, then, for each send record of
     * the order, its print kitchen/bar or, failing that, its other print kitchen/bar, each with a
     * null area. Last come the station targets from collectKitchensForWrappers. Because of the
     * first pair, the result is never empty.
     */
    public final Set<Pair<String, String>> collectOrderKitchens(OrderBase order) throws Exception {
        Set<Pair<String, String>> kitchenInfos = new LinkedHashSet<>();
        kitchenInfos.add(new Pair<>("00000000-0000-0000-0000-000000000000", "00000000-0000-0000-0000-000000000000"));

        List<SendKitchenWrapper> savedKitchens = OrderDataLayer.Companion.getInstance()
                .getKitchenListByOrderId(CollectionUtilsKt.orEmpty(order.getOrderID()));
        if (savedKitchens != null && !savedKitchens.isEmpty()) {
            for (SendKitchenWrapper detailKitchen : savedKitchens) {
                // The size snapshot shows whether this record added a new pair. If the record has
                // no print IDs, or its print ID is already in the set, its kitchen and area pair
                // is added instead. Example: when two records both print to P, the first adds (P,
                // null) and the second adds (its kitchen, its area).
                int size = kitchenInfos.size();
                // Prefer the print kitchen/bar, then the other print kitchen/bar.
                if (!isNullOrEmpty(detailKitchen.getPrintKitchenBarID())) {
                    kitchenInfos.add(new Pair<>(detailKitchen.getPrintKitchenBarID(), null));
                } else if (!isNullOrEmpty(detailKitchen.getOtherPrintKitchenBarID())) {
                    kitchenInfos.add(new Pair<>(detailKitchen.getOtherPrintKitchenBarID(), null));
                }
                // Nothing new added: use the kitchen and area instead.
                if (size == kitchenInfos.size()) {
                    kitchenInfos.add(new Pair<>(CollectionUtilsKt.orEmpty(detailKitchen.getKitchenID()),
                            CollectionUtilsKt.orEmpty(detailKitchen.getAreaServiceID())));
                }
            }
            Set<Pair<String, String>> kitchenTargets = collectKitchensForWrappers(savedKitchens);
            if (kitchenTargets != null && !kitchenTargets.isEmpty()) {
                kitchenInfos.addAll(kitchenTargets);
            }
        }
        return kitchenInfos;
    }

    /**
     * Maps send records to at most two fixed station targets using the branch kitchens. One target
     * is added for kitchens of type KITCHEN and the other for type BAR, both paired with the
     * all-zero area. A record whose kitchen has type ALL adds whichever of the two is still
     * missing and ends the scan. The scan also stops once both are present. Records whose kitchen
     * is not in the list add nothing, and a null kitchens field gives an empty set.
     */
    public final Set<Pair<String, String>> collectKitchensForWrappers(List<SendKitchenWrapper> wrappers) {
        Set<Pair<String, String>> kitchenInfos = new LinkedHashSet<>();
        List<Kitchen> kitchenList = kitchens;
        if (kitchenList != null) {
            boolean hasBar = false;
            boolean hasKitchen = false;
            for (SendKitchenWrapper wrapper : wrappers) {
                // The ALL check comes first, so an ALL kitchen ends the loop before the KITCHEN or
                // BAR checks run for that record.
                boolean allCombined = containsKitchen(kitchenList, wrapper.getKitchenID(), Station.ALL.getType());
                if (allCombined) {
                    if (!hasKitchen) {
                        kitchenInfos.add(new Pair<>("6db0a98a-d34d-4ec8-0000-2215bce00eff", "00000000-0000-0000-0000-000000000000"));
                    }
                    if (!hasBar) {
                        kitchenInfos.add(new Pair<>("72d03c4c-a0fd-48f2-0000-2d701d3b0afe", "00000000-0000-0000-0000-000000000000"));
                    }
                    return kitchenInfos;
                }
                boolean isKitchen = containsKitchen(kitchenList, wrapper.getKitchenID(), Station.KITCHEN.getType());
                if (isKitchen) {
                    kitchenInfos.add(new Pair<>("6db0a98a-d34d-4ec8-0000-2215bce00eff", "00000000-0000-0000-0000-000000000000"));
                    hasKitchen = true;
                }
                boolean isBar = containsKitchen(kitchenList, wrapper.getKitchenID(), Station.BAR.getType());
                if (isBar) {
                    kitchenInfos.add(new Pair<>("72d03c4c-a0fd-48f2-0000-2d701d3b0afe", "00000000-0000-0000-0000-000000000000"));
                    hasBar = true;
                }
                if (hasKitchen && hasBar) {
                    return kitchenInfos;
                }
            }
        }
        return kitchenInfos;
    }

    /**
     * Returns CANCEL_ORDER only when the stored order exists and is not yet canceled, and writes a
     * one-element ORDER_CANCELLED change list onto the incoming order. A missing stored order, or
     * one already canceled, returns null. So a cancellation is notified once, and orders never
     * stored locally are not notified.
     */
    public final OrderOperation resolveCancelOrderAction(OrderBase orderCanceledDB, OrderBase orderHttp) {
        if (orderCanceledDB != null && OrderStatus.Companion.fromStatus(orderCanceledDB.getOrderStatus()) != OrderStatus.CANCELED) {
            OrderOperation operation = OrderOperation.CANCEL_ORDER;
            LastChangeCalculator.LastChangeBuilder builder = new LastChangeCalculator.LastChangeBuilder();
            builder.withOrder(orderHttp);
            List<LastChangeInfo> lastChange = Collections.singletonList(builder.buildInfo(ChangeType2.ORDER_CANCELLED));
            String lastChangeStr = GsonHelper.getSharedGson().toJson(lastChange, List.class);
            orderHttp.setLastChangeInfo(lastChangeStr);
            return operation;
        } else {
            return null;
        }
    }

    /**
     * Deletes pending notifications under the given ID string. Only when that returns true does it
     * load the booking details stored under the same string and delete under their IDs joined with
     * ", ". handleBookingSync passes several booking IDs joined into one string here.
     */
    public final void sendBookingDetailNotifications(String bookingID) throws Exception {
        if (hasPendingNotification(bookingID)) {
            List<BookingDetailBase> bookingDetails = DLBookingDetail.Companion.getInstance().getBookingDetailsByBookingId(bookingID);
            String orderIds = null;
            if (bookingDetails != null) {
                List<String> ids = new ArrayList<>();
                for (BookingDetailBase bookingDetail : bookingDetails) {
                    ids.add(bookingDetail.getBookingDetailID());
                }
                orderIds = joinToString(ids);
            }
            if (orderIds != null && orderIds.length() > 0) {
                hasPendingNotification(orderIds);
            }
        }
    }

    /**
     * Passes the ID and type to the data layer's deleteByIDWithoutType and returns its boolean.
     * Callers in this class treat true as the signal to clear related rows.
     */
    public final boolean hasNotificationOfType(String s, int typeNotification) throws Exception {
        return DLNotification.Companion.getInstance().deleteByIDWithoutType(s, typeNotification);
    }

    /**
     * Linear scan that returns true only when some kitchen matches both the ID and the type.
     * Objects.equals lets a null ID match a kitchen whose ID is null.
     */
    private static boolean containsKitchen(List<Kitchen> kitchenList, String kitchenID, int kitchenType) {
        for (Kitchen kitchen : kitchenList) {
            if (Objects.equals(kitchen.getKitchenID(), kitchenID) && kitchen.getKitchenType() == kitchenType) {
                return true;
            }
        }
        return false;
    }

    /**
     * A null value counts as empty; a string of spaces does not.
     */
    private static boolean isNullOrEmpty(CharSequence value) {
        return value == null || value.length() == 0;
    }

    /** Joins the values with ", " as Kotlin's joinToString does by default. */
    private static String joinToString(List<String> values) {
        StringBuilder builder = new StringBuilder();
        for (int index = 0; index < values.size(); index++) {
            // The separator goes before every value except the first: ["a", "b", "c"] gives "a, b,
            // c", and an empty list gives "".
            if (index > 0) {
                builder.append(", ");
            }
            builder.append(values.get(index));
        }
        return builder.toString();
    }
}
