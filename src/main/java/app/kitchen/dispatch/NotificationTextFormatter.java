/*
 * Turns kitchen notifications into display text: titles, change messages and time-ago labels,
 * built from localized string resources and String.format templates. updateNotificationTitles is
 * the entry point. For each notification it picks a branch by type, parses the JSON content detail
 * with the shared Gson into remind, return-item or last-change models, sets the title, and finally
 * sets the time-ago text through formatTimeAgo. Change notifications go through
 * buildNotificationMessage, which hands whole-order operations to buildOrderChangeTitle and
 * single-item ones to buildItemChangeMessage. Both describe orders with buildOrderName. The class
 * has no fields, so its methods share no state and can be called in any order.
 */
package app.kitchen.dispatch;

import android.text.SpannableString;
import android.text.TextUtils;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.database.dl.inventory.InventoryItemDal;
import app.format.CollectionUtilsKt;
import app.format.DateUtilsKt;
import app.format.ViewExtensionsKt;
import app.kitchen.enums.ActionType;
import app.kitchen.enums.OrderOperation;
import app.kitchen.enums.OrderType;
import app.kitchen.enums.TimeSpec;
import app.util.Amount;
import app.util.DateFormats;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

import vn.com.cyretro.qlnh.obnodex.R;
import vn.com.cyretro.qlnh.obnodex.app.App;
import vn.com.cyretro.qlnh.obnodex.database.entities.OrderDetailBase;
import vn.com.cyretro.qlnh.obnodex.model.DataRemindKitchen;
import vn.com.cyretro.qlnh.obnodex.model.DataReturnItemNotification;
import vn.com.cyretro.qlnh.obnodex.model.LastChangeInfo;
import vn.com.cyretro.qlnh.obnodex.model.Notification;
import vn.com.cyretro.qlnh.obnodex.model.OrderItem;
import vn.com.cyretro.qlnh.obnodex.util.GsonHelper;

public final class NotificationTextFormatter {

    /**
     * Reads only the first change in the list. Returns null when the list is null or empty, when
     * the action type is NONE or is neither CANCEL_ITEM nor MOVE_INVENTORY_ITEM, or when a
     * required order name comes out empty.
     */
    public final String buildItemChangeMessage(List<LastChangeInfo> lastChanges, String objectId) {
        String message = null;
        LastChangeInfo firstLastChange;
        if (lastChanges != null) {
            firstLastChange = CollectionsKt.firstOrNull(lastChanges);
        } else {
            firstLastChange = null;
        }
        if (firstLastChange != null) {
            ActionType actionType = ActionType.Companion.fromType(firstLastChange.getActionType());
            if (actionType != ActionType.NONE) {
                String cancelItemMsg = App.getAppContext().getString(R.string.change_order_label_notify_cancel_item);
                String cancelBookingItemMsg = App.getAppContext().getString(R.string.change_order_label_notify_cancel_booking_item);
                String moveItemMsg = App.getAppContext().getString(R.string.change_order_label_notify_move_item);
                if (actionType == ActionType.CANCEL_ITEM) {
                    String orderName = this.buildOrderName(true, firstLastChange);
                    if (orderName.length() != 0) {
                        // The template follows the old order's type: BOOKING uses the booking
                        // cancel text, and every other type uses the plain cancel-item text.
                        if (OrderType.Companion.fromType(firstLastChange.getOldOrderType()) == OrderType.BOOKING) {
                            Object[] args = new Object[]{orderName};
                            message = String.format(cancelBookingItemMsg, Arrays.copyOf(args, args.length));
                        } else {
                            Object[] args = new Object[]{orderName};
                            message = String.format(cancelItemMsg, Arrays.copyOf(args, args.length));
                        }
                    }
                } else if (actionType == ActionType.MOVE_INVENTORY_ITEM) {
                    String kitchenItemName;
                    // The kitchen-specific item name is looked up only when an object ID is given.
                    // If that name is null or empty, the inventory item name stored in the change
                    // is used instead.
                    if (objectId != null && objectId.length() != 0) {
                        InventoryItemDal itemDal = InventoryItemDal.Companion.getInstance();
                        kitchenItemName = itemDal.getKitchenItemName(objectId);
                    } else {
                        kitchenItemName = null;
                    }
                    String fromOrderName = this.buildOrderName(true, firstLastChange);
                    String toOrderName = this.buildOrderName(false, firstLastChange);
                    // Both the source and destination descriptions must be non-empty. Otherwise no
                    // message is built and the method returns null.
                    if (fromOrderName.length() > 0 && toOrderName.length() > 0) {
                        Object[] args = new Object[]{TextUtils.isEmpty(kitchenItemName) ? firstLastChange.getInventoryItemName() : kitchenItemName, fromOrderName, toOrderName};
                        message = String.format(moveItemMsg, Arrays.copyOf(args, args.length));
                    }
                }
            }
        }
        return message;
    }

    /**
     * The content detail holds a JSON array of LastChangeInfo. Merge, cancel-order and split
     * notifications get an order-level title. Cancel-item and move-item notifications get an item
     * message. Any other type leaves the message null, and a null message goes through orEmpty
     * before it is returned.
     */
    public final String buildNotificationMessage(Notification notification) {
        List<LastChangeInfo> lastChanges;
        String contentDetail = notification.getContentDetail();
        if (contentDetail == null) {
            lastChanges = null;
        } else {
            // A null content detail skips parsing. An empty parsed list likewise produces no
            // message.
            lastChanges = GsonHelper.getSharedGson().fromJson(contentDetail, new LastChangeItemListTypeToken().getType());
        }
        String finalMessage = null;
        if (lastChanges != null && !lastChanges.isEmpty()) {
            if (notification.getNotificationType() != OrderOperation.MERGE_ORDER.getValue()
                    && notification.getNotificationType() != OrderOperation.CANCEL_ORDER.getValue()
                    && notification.getNotificationType() != OrderOperation.SPLIT_ORDER.getValue()) {
                if (notification.getNotificationType() == OrderOperation.CANCEL_ITEM.getValue()
                        || notification.getNotificationType() == OrderOperation.MOVE_INVENTORY_ITEM.getValue()) {
                    String objectId = notification.getObjectID();
                    finalMessage = this.buildItemChangeMessage(lastChanges, objectId);
                }
            } else {
                finalMessage = this.buildOrderChangeTitle(lastChanges);
            }
        }
        return CollectionUtilsKt.orEmpty(finalMessage);
    }

    /**
     * Chooses the template from the first change's action type. MERGE_ORDER lists every change
     * through LastChangeDescriptionSelector and names the target order. SPLIT_ORDER lists every
     * change's inventory item name and names both the old and the new order. Any other action
     * except NONE takes the cancel-order path and names the old order. Returns null for a null or
     * empty list, for NONE, or when the required order name is empty.
     */
    public final String buildOrderChangeTitle(List<LastChangeInfo> lastChanges) {
        LastChangeInfo firstLastChange;
        if (lastChanges != null && (firstLastChange = CollectionsKt.firstOrNull(lastChanges)) != null) {
            ActionType actionType = ActionType.Companion.fromType(firstLastChange.getActionType());
            if (actionType == ActionType.NONE) {
                return null;
            }
            String mergeOrderMsg = App.getAppContext().getString(R.string.change_order_label_notify_order_merger_from_order);
            String cancelOrderMsg = App.getAppContext().getString(R.string.change_order_label_notify_cancel_order);
            String splitOrderMsg = App.getAppContext().getString(R.string.change_order_label_notify_order_split_from_order);
            String finalStr = null;
            if (actionType == ActionType.MERGE_ORDER) {
                StringBuilder namesBuilder = new StringBuilder();
                // Kotlin's joinToString treats a negative limit as no limit, so every change is
                // joined with ", " and the "..." marker is never applied; for example, two changes
                // described as A and B give "A, B".
                namesBuilder.append(CollectionsKt.joinToString(lastChanges, ", ", "", "", -1, "...", new LastChangeDescriptionSelector(this)));
                String toOrderName = this.buildOrderName(false, firstLastChange);
                if (toOrderName.length() > 0) {
                    Object[] args = new Object[]{namesBuilder.toString(), toOrderName};
                    String mergedOrderNames = String.format(Locale.getDefault(), mergeOrderMsg, Arrays.copyOf(args, args.length));
                    finalStr = mergedOrderNames;
                    return finalStr;
                }
            } else {
                if (actionType == ActionType.SPLIT_ORDER) {
                    StringBuilder namesBuilder = new StringBuilder();
                    namesBuilder.append(CollectionsKt.joinToString(lastChanges, ", ", "", "", -1, "...", InventoryItemNameSelector.INSTANCE));
                    String oldOrderName = this.buildOrderName(true, firstLastChange);
                    String newOrderName = this.buildOrderName(false, firstLastChange);
                    // Only the new order's name is checked here, so a split whose old name is
                    // empty still yields a title with an empty slot for it.
                    if (newOrderName.length() > 0) {
                        Object[] args = new Object[]{namesBuilder.toString(), oldOrderName, newOrderName};
                        String splitOrderNames = String.format(Locale.getDefault(), splitOrderMsg, Arrays.copyOf(args, args.length));
                        finalStr = splitOrderNames;
                        return finalStr;
                    }
                } else {
                    String orderName = this.buildOrderName(true, firstLastChange);
                    if (orderName.length() > 0) {
                        Object[] args = new Object[]{orderName};
                        String cancelOrderTitle = String.format(cancelOrderMsg, Arrays.copyOf(args, args.length));
                        return cancelOrderTitle;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Describes the old or the new order of a change: its number plus the table,
     * the order type or, for bookings, the customer.
     */
    public final String buildOrderName(boolean isOldType, LastChangeInfo lastChangeInfo) {
        StringBuilder orderNameBuilder = new StringBuilder();
        if (lastChangeInfo != null) {
            // isOldType chooses between the old and the new table name, order number and order
            // type. The customer name is always taken from the old side.
            String tableName = CollectionUtilsKt.orEmpty(isOldType ? lastChangeInfo.getOldTableName() : lastChangeInfo.getNewTableName());
            String orderNo = CollectionUtilsKt.orEmpty(isOldType ? lastChangeInfo.getOldOrderNo() : lastChangeInfo.getNewOrderNo());
            OrderType orderTypeValue = OrderType.Companion.fromType(isOldType ? lastChangeInfo.getOldOrderType() : lastChangeInfo.getNewOrderType());
            String oldCustomerName = lastChangeInfo.getOldCustomerName();
            int isBooking = orderTypeValue == OrderType.BOOKING ? 1 : 0;
            // With a table, a booking shows only the parenthesized table label and name. Other
            // types show "Order N (label name)": order 15 at table 4 gives "Order 15 (label 4)",
            // where label is the common_label_table resource text.
            if (tableName.length() > 0) {
                if (isBooking != 0) {
                    Object[] args = new Object[]{"(" + App.getAppContext().getString(R.string.common_label_table) + " " + tableName + ")"};
                    String tableMsg = String.format("%s", Arrays.copyOf(args, args.length));
                    orderNameBuilder.append(tableMsg);
                } else {
                    Object[] args = new Object[]{orderNo, "(" + App.getAppContext().getString(R.string.common_label_table) + " " + tableName + ")"};
                    String tableMsg = String.format("Order %s %s", Arrays.copyOf(args, args.length));
                    orderNameBuilder.append(tableMsg);
                }
            } else {
                CharSequence orderTypeMsg = null;
                // Without a table, the order type picks a parenthesized label. Any type other than
                // take-away, delivery or booking leaves it null and falls through to the bare
                // "Order N" form.
                if (orderTypeValue == OrderType.TAKE_AWAY) {
                    orderTypeMsg = "(" + App.getAppContext().getString(R.string.order_list_label_bring_home) + ")";
                } else if (orderTypeValue == OrderType.DELIVERY) {
                    orderTypeMsg = "(" + App.getAppContext().getString(R.string.order_list_label_delivery) + ")";
                } else if (orderTypeValue == OrderType.BOOKING) {
                    orderTypeMsg = "(" + App.getAppContext().getString(R.string.order_list_label_booking) + ")";
                }

                // A booking without a table is described by the old customer name through the
                // customer_name resource, with no order number.
                if (isBooking != 0) {
                    Object[] args = new Object[]{"(" + App.getAppContext().getString(R.string.customer_name, CollectionUtilsKt.orEmpty(oldCustomerName)) + ")"};
                    String bookingMsg = String.format("%s", Arrays.copyOf(args, args.length));
                    orderNameBuilder.append(bookingMsg);
                } else if (!(orderTypeMsg == null || orderTypeMsg.length() == 0)) {
                    Object[] args = new Object[]{orderNo, orderTypeMsg};
                    String orderMsg = String.format("Order %s %s", Arrays.copyOf(args, args.length));
                    orderNameBuilder.append(orderMsg);
                } else {
                    Object[] args = new Object[]{orderNo};
                    String orderMsg = String.format("Order %s", Arrays.copyOf(args, args.length));
                    orderNameBuilder.append(orderMsg);
                }
            }
        }
        // An empty string comes back when lastChangeInfo is null. Callers check for an empty
        // result and then build no message.
        String result = orderNameBuilder.toString();
        return result;
    }

    /**
     * Static form of buildOrderName that takes the formatter as an explicit argument and forwards
     * the call unchanged.
     */
    public static final String orderNameOf(NotificationTextFormatter textFormatter, boolean isOldType, LastChangeInfo changeInfo) {
        return textFormatter.buildOrderName(isOldType, changeInfo);
    }

    /**
     * Each item becomes "quantity unit name" followed by a comma, so the last item also ends with
     * a comma. The quantity is the return quantity plus the return invoice quantity, summed
     * through Amount.factory.add2: returns of 2 and 1 give a combined 3. A null or empty list
     * gives an empty string.
     */
    public final String formatReturnedItems(List<OrderDetailBase> returnedItems) {
        StringBuilder returnedItemBuilder = new StringBuilder();
        if (returnedItems != null) {
            for (OrderDetailBase returnedItem : returnedItems) {
                String itemFormat = "%s %s %s";
                Object[] itemData = new Object[]{Amount.factory.add2(returnedItem.getReturnQuantity(), returnedItem.getReturnSAInvoiceQuantity()).getValue(), CollectionUtilsKt.orEmpty(returnedItem.getUnitName()), CollectionUtilsKt.orEmpty(returnedItem.getItemName())};
                String formattedItem = String.format(itemFormat, Arrays.copyOf(itemData, itemData.length));
                returnedItemBuilder.append(formattedItem);
                returnedItemBuilder.append(",");
            }
        }

        String result = returnedItemBuilder.toString();
        return result;
    }

    /**
     * Changes each notification in place. ISMAC and CUKCUK_ISMAC notifications get only a time-ago
     * label. REMIND_KITCHEN and RETURN_ITEM rebuild the title from their parsed content detail.
     * Every other type takes its title from buildNotificationMessage. The remind, return and ISMAC
     * branches measure time from the push date, and the last branch uses the created date.
     */
    public final void updateNotificationTitles(@NotNull List<Notification> notificationList) {
        // Declared outside the loop, but each branch assigns it before it is read, so no value
        // carries over from one notification to the next.
        TimeSpec timeAgoDescription;
        String contentDetailText;
        if (!notificationList.isEmpty()) {
            for (Notification notification : notificationList) {
                if (OrderOperation.Companion.fromValue(notification.getNotificationType()) == OrderOperation.ISMAC
                        || OrderOperation.Companion.fromValue(notification.getNotificationType()) == OrderOperation.CUKCUK_ISMAC) {
                    Date createdDateTime = notification.getPushDate();
                    timeAgoDescription = createdDateTime == null ? null : DateUtilsKt.toRelativeTime(createdDateTime);
                } else if (OrderOperation.Companion.fromValue(notification.getNotificationType()) == OrderOperation.REMIND_KITCHEN) {
                    Date createdDateTime = notification.getPushDate();
                    timeAgoDescription = createdDateTime == null ? null : DateUtilsKt.toRelativeTime(createdDateTime);
                    contentDetailText = notification.getContentDetail();
                    DataRemindKitchen remindData = contentDetailText != null ? GsonHelper.getSharedGson().fromJson(contentDetailText, DataRemindKitchen.class) : null;

                    // If the content detail is missing or parses to null, the title stays
                    // unchanged but the time-ago text is still set below.
                    if (remindData != null) {
                        String descriptionSuffix = "(%s)";
                        // An empty remind-times description drops the suffix completely. For
                        // example, a description "x" becomes "(x)", and null or "" becomes "".
                        boolean isDescriptionEmpty = remindData.getRemindTimesDescription() == null || remindData.getRemindTimesDescription().length() == 0;
                        if (isDescriptionEmpty) {
                            descriptionSuffix = "";
                        } else {
                            String timesDescription = remindData.getRemindTimesDescription();
                            Object[] args = new Object[]{timesDescription};
                            descriptionSuffix = String.format(descriptionSuffix, Arrays.copyOf(args, args.length));
                        }

                        Object[] args1 = new Object[]{String.valueOf(remindData.getTimesToSendKitchen()), remindData.getOrderNo(), descriptionSuffix};
                        String remindTitle = App.getAppContext().getString(R.string.notification_label_remind_kitchen_format_number, Arrays.copyOf(args1, args1.length));
                        notification.setTitle(remindTitle);
                        // The same formatted text is stored both as the title and as the remind
                        // kitchen description.
                        notification.setRemindKitchenDescription(remindTitle);
                    }
                } else {
                    if (OrderOperation.Companion.fromValue(notification.getNotificationType()) == OrderOperation.RETURN_ITEM) {
                        Date createdDateTime = notification.getPushDate();
                        timeAgoDescription = createdDateTime == null ? null : DateUtilsKt.toRelativeTime(createdDateTime);
                        contentDetailText = notification.getContentDetail();
                        DataReturnItemNotification returnData = contentDetailText != null ? GsonHelper.getSharedGson().fromJson(contentDetailText, DataReturnItemNotification.class) : null;

                        List<OrderDetailBase> returnItems = null;
                        if (returnData != null) {
                            returnItems = returnData.getListReturnItem();
                        }

                        // Sorts the parsed list in place with ModifiedDateComparator. That order
                        // decides whose sender name heads the title and the order of the listed
                        // items. A list of zero or one item is left as is.
                        if (returnItems != null && returnItems.size() > 1) {
                            CollectionsKt.sortWith(returnItems, new ModifiedDateComparator());
                        }

                        OrderItem orderItem;
                        if (returnData != null) {
                            orderItem = returnData.getOrderItem();
                        } else {
                            orderItem = null;
                        }

                        // Stays null and stands in for the order number and table name whenever
                        // the order item is missing. orEmpty then turns those slots into text.
                        String tableName = null;
                        OrderDetailBase firstReturnItem;
                        String senderName;
                        if (returnItems != null && (firstReturnItem = CollectionsKt.firstOrNull(returnItems)) != null) {
                            senderName = firstReturnItem.getSenderName();
                        } else {
                            senderName = null;
                        }
                        String returnedDetails = CollectionUtilsKt.orEmpty(senderName);
                        String returnTableFormat = App.getAppContext().getString(R.string.format_return_item_table);
                        String nonTableFormat = App.getAppContext().getString(R.string.format_return_item_non_table);
                        // The non-table template replaces the table template when there is no
                        // order item or its table name is empty.
                        if (TextUtils.isEmpty((orderItem == null ? tableName : orderItem.getTableName()))) {
                            returnTableFormat = nonTableFormat;
                        }

                        SpannableString senderSpan = new SpannableString(returnedDetails);
                        ViewExtensionsKt.setBold(senderSpan, 0, returnedDetails.length());
                        Object[] args = new Object[]{senderSpan, this.formatReturnedItems(returnItems), CollectionUtilsKt.orEmpty(orderItem == null ? tableName : orderItem.getOrderNo()), CollectionUtilsKt.orEmpty(orderItem == null ? tableName : orderItem.getTableName())};
                        String titleText = String.format(returnTableFormat, Arrays.copyOf(args, args.length));
                        notification.setTitle(titleText);
                    } else {
                        Date createdDateTime = notification.getCreatedDate();
                        timeAgoDescription = createdDateTime == null ? null : DateUtilsKt.toRelativeTime(createdDateTime);
                        notification.setTitle(this.buildNotificationMessage(notification));
                    }
                }

                // Null only when the chosen date was missing. In that case the notification keeps
                // whatever time-ago text it already had.
                if (timeAgoDescription != null) {
                    notification.setTimeAgoDescription(this.formatTimeAgo(timeAgoDescription));
                }
            }
        }
    }

    /**
     * Maps each TimeSpec variant to a localized label. Unlimited gives the just-now text, Amount
     * gives minutes ago with its amount cast to int, and Rate gives hours ago with its rate cast
     * to int. AtTime gives the yesterday text with the time in the 24-hour pattern. OnDate gives
     * the date formatted with the AM/PM slash pattern. An unmatched variant returns an empty
     * string.
     */
    public final String formatTimeAgo(TimeSpec timeAgo) {
        String justNowMsg = "";
        if (timeAgo instanceof TimeSpec.Unlimited) {
            String justNow = App.getAppContext().getString(R.string.common_label_time_just);
            justNowMsg = justNow;
        } else if (timeAgo instanceof TimeSpec.Amount) {
            String minuteMsg = App.getAppContext().getString(R.string.common_label_time_minute_ago, String.valueOf(((int) ((TimeSpec.Amount) timeAgo).getAmount())));
            justNowMsg = minuteMsg;
        } else if (timeAgo instanceof TimeSpec.Rate) {
            String hourMsg = App.getAppContext().getString(R.string.common_label_time_hour_ago, String.valueOf(((int) ((TimeSpec.Rate) timeAgo).getRate())));
            justNowMsg = hourMsg;
        } else if (timeAgo instanceof TimeSpec.AtTime) {
            Date date = ((TimeSpec.AtTime) timeAgo).getTime();
            String timePattern = DateFormats.instance.getTime24Pattern();
            String time = DateUtilsKt.formatDate(date, timePattern);
            String timeAgoMessage = App.getAppContext().getString(R.string.common_label_time_yesterday, time);
            justNowMsg = timeAgoMessage;
        } else if (timeAgo instanceof TimeSpec.Count) {
            String yesterdayMsg = App.getAppContext().getString(R.string.common_label_time_yesterday, String.valueOf(((TimeSpec.Count) timeAgo).getCount()));
            justNowMsg = yesterdayMsg;
        } else if (timeAgo instanceof TimeSpec.OnDate) {
            Date date = ((TimeSpec.OnDate) timeAgo).getDate();
            String dateFormat = DateFormats.instance.getDateTimeAmPmSlashPattern();
            justNowMsg = DateUtilsKt.formatDate(date, dateFormat);
        }

        return justNowMsg;
    }
}
