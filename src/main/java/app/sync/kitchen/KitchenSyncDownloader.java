/*
 * Reacts to downloaded sync batches by recording, for each kitchen of the current branch, when
 * items of an order or booking were first sent there. handleSyncData routes OrderDetail and
 * BookingDetail batches to the matching process method, which uses the already parsed list or
 * parses the JSON array. The handle method keeps NEW or CANCELED details, joins their parent IDs
 * with underscores and loads the parents. Each parent and kitchen pair goes through
 * buildKitchenReference and, when that yields a record, saveReference. Kitchens come from the
 * cached branch-to-kitchens JSON, keyed by the cached branch ID, and orders also get a record for
 * the unassigned default kitchen.
 */
package app.sync.kitchen;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import app.database.dl.inventory.OrderDataLayer;
import app.format.StringParseKt;
import app.kitchen.dispatch.KitchenDefaults;
import app.kitchen.enums.ChangeType;
import app.kitchen.enums.EditMode;
import app.kitchen.enums.StationFilter;
import app.util.DeviceHelper;
import app.util.AppCache;

import app.util.OrderDetailMapper;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

import vn.com.cyretro.qlnh.obnodex.database.dao.DateTimeSendKitchenBarReferenceDB;
import vn.com.cyretro.qlnh.obnodex.database.dl.DLBooking;
import vn.com.cyretro.qlnh.obnodex.database.dl.DLDateTimeSendKitchenBarReference;
import vn.com.cyretro.qlnh.obnodex.database.entities.BookingBase;
import vn.com.cyretro.qlnh.obnodex.database.entities.BookingDetailBase;
import vn.com.cyretro.qlnh.obnodex.database.entities.DateTimeSendKitchenBarReferenceBase;
import vn.com.cyretro.qlnh.obnodex.database.entities.OrderBase;
import vn.com.cyretro.qlnh.obnodex.database.entities.OrderDetailBase;
import vn.com.cyretro.qlnh.obnodex.model.DateTimeSendKitchenBarReference;
import vn.com.cyretro.qlnh.obnodex.model.Kitchen;
import vn.com.cyretro.qlnh.obnodex.model.sync.SyncDownloadData;
import vn.com.cyretro.qlnh.obnodex.util.GsonHelper;

public final class KitchenSyncDownloader {
    /**
     * Prefers the pre-parsed list and otherwise parses a non-empty JSON array string; with
     * neither, nothing happens. Elements of a pre-parsed list must be BookingDetailBase, or
     * iteration in handleBookingDetails fails with ClassCastException.
     */
    public final void processBookingDetailSync(SyncDownloadData<Object> data) throws Exception {
        List list = null;
        if (data.getListInsertUpdateList() != null) {
            list = data.getListInsertUpdateList();
        } else {
            String insertUpdateList = data.getInsertUpdateList();
            if (insertUpdateList != null && insertUpdateList.length() != 0) {
                String json = data.getInsertUpdateList();
                if (json != null) {
                    BookingDetailBase[] details = GsonHelper.getSharedGson().fromJson(json, BookingDetailBase[].class);
                    if (details != null) {
                        list = Arrays.asList(details);
                    }
                }
            }
        }
        if (list != null) {
            this.handleBookingDetails(list);
        }
    }

    /**
     * Table names match ignoring case, so "orderdetail" is routed like "OrderDetail"; a null name,
     * "Order", "Booking" and any other table are ignored.
     */
    public final void handleSyncData(@NotNull SyncDownloadData<Object> syncItem) throws Exception {
        String tableName = syncItem.getTableName();
        // Only the detail tables update the kitchen/bar send times
        if (tableName != null && !StringsKt.equals(tableName, "Order", true)) {
            if (StringsKt.equals(tableName, "OrderDetail", true)) {
                this.processOrderDetailSync(syncItem);
            } else if (!StringsKt.equals(tableName, "Booking", true) && StringsKt.equals(tableName, "BookingDetail", true)) {
                this.processBookingDetailSync(syncItem);
            }
        }
    }

    /**
     * Same list-or-JSON choice as processBookingDetailSync, but it parses OrderDetailBase entries
     * and hands them to handleOrderDetails.
     */
    public final void processOrderDetailSync(SyncDownloadData<Object> data) throws Exception {
        List list = null;
        if (data.getListInsertUpdateList() != null) {
            list = data.getListInsertUpdateList();
        } else {
            String insertUpdateList = data.getInsertUpdateList();
            if (insertUpdateList != null && insertUpdateList.length() != 0) {
                String json = data.getInsertUpdateList();
                if (json != null) {
                    OrderDetailBase[] details = GsonHelper.getSharedGson().fromJson(json, OrderDetailBase[].class);
                    if (details != null) {
                        list = Arrays.asList(details);
                    }
                }
            }
        }
        if (list != null) {
            this.handleOrderDetails(list);
        }
    }

    /**
     * For every order, writes one reference per branch kitchen plus one for the unassigned default
     * kitchen. An empty list, a missing or empty cached map, or a branch with no kitchens writes
     * nothing, not even the default record.
     */
    public final void updateOrderSendTimes(@NotNull List<OrderBase> orderList) {
        if (!orderList.isEmpty()) {
            String branchKitchenJson = AppCache.getInstance()
                    .getStringOrNull("Cache_Sync_Branch_Map_Kitchen");
            // A null cached string makes Gson return null, which the map check below treats as
            // having no kitchens.
            Map map = (Map) GsonHelper.getSharedGson().fromJson(branchKitchenJson, new KitchenBranchMapTypeToken().getType());
            Kitchen defaultKitchen = KitchenDefaults.INSTANCE.createUnassignedKitchen();
            if (map != null && !map.isEmpty()) {
                List kitchens = (List) map.get(AppCache.getInstance()
                        .getStringOrNull("Cache_Sync_BranchID"));
                if (kitchens != null && !kitchens.isEmpty()) {
                    for (OrderBase orderBase : orderList) {
                        String orderID = String.valueOf(orderBase.getOrderID());
                        for (Object kitchen : kitchens) {
                            // saveOrderReference catches and logs its own failures, so an error
                            // for one kitchen does not stop the rest.
                            this.saveOrderReference((Kitchen) kitchen, orderID);
                        }
                        this.saveOrderReference(defaultKitchen, orderID);
                    }
                }
            }
        }
    }

    /**
     * A detail qualifies only with a non-empty detail ID and change type NEW or CANCELED; a null
     * detail ID throws NullPointerException. The parent order IDs are joined with no limit and no
     * prefix or suffix, so details of orders A, B, A give "A_B_A" with the duplicate kept, and
     * that string is handed to getAllOrdersByIdList.
     */
    public final void handleOrderDetails(List<OrderDetailBase> list) throws Exception {
        String orderIDs = null;
        ArrayList<OrderDetailBase> changedDetails;
        if (list != null) {
            changedDetails = new ArrayList<>();
            for (OrderDetailBase base : list) {
                if (base.getOrderDetailID().length() > 0
                        && (base.getEDataChangedType() == ChangeType.NEW || base.getEDataChangedType() == ChangeType.CANCELED)) {
                    changedDetails.add(base);
                }
            }
        } else {
            changedDetails = null;
        }
        if (changedDetails != null) {
            orderIDs = CollectionsKt.joinToString(changedDetails, "_", "", "", -1, "...", new OrderDetailIdMapper());
        }
        // When no detail qualifies, the joined string is empty and the order lookup is skipped.
        if (orderIDs != null && orderIDs.length() > 0) {
            List<OrderBase> orders = OrderDataLayer.Companion.getInstance().getAllOrdersByIdList(orderIDs);
            if (orders != null) {
                this.updateOrderSendTimes(orders);
            }
        }
    }

    /**
     * Same filter and underscore join as handleOrderDetails, but for booking IDs. Unlike the order
     * path, records are written only for branch kitchens, with no default kitchen. Exceptions are
     * not caught per kitchen, so the first failure ends the whole pass and reaches the caller.
     */
    public final void handleBookingDetails(List<BookingDetailBase> list) throws Exception {
        ArrayList<BookingDetailBase> changedDetails;
        if (list != null) {
            changedDetails = new ArrayList<>();
            for (BookingDetailBase base : list) {
                if (base.getBookingDetailID().length() > 0
                        && (base.getEDataChangedType() == ChangeType.NEW || base.getEDataChangedType() == ChangeType.CANCELED)) {
                    changedDetails.add(base);
                }
            }
        } else {
            changedDetails = null;
        }
        String bookingIDs;
        if (changedDetails != null) {
            bookingIDs = CollectionsKt.joinToString(changedDetails, "_", "", "", -1, "...", new BookingDetailIdMapper());
        } else {
            bookingIDs = null;
        }
        if (bookingIDs != null && bookingIDs.length() > 0) {
            List<BookingBase> bookings = DLBooking.getInstance().getBookingsByIdList(bookingIDs);
            if (bookings != null && !bookings.isEmpty()) {
                String branchKitchenJson = AppCache.getInstance()
                        .getStringOrNull("Cache_Sync_Branch_Map_Kitchen");
                Map map = (Map) GsonHelper.getSharedGson().fromJson(branchKitchenJson, new KitchenBranchMapTypeTokenAlt().getType());
                if (map != null && !map.isEmpty()) {
                    List kitchens = (List) map.get(AppCache.getInstance()
                            .getStringOrNull("Cache_Sync_BranchID"));
                    if (kitchens != null && !kitchens.isEmpty()) {
                        for (BookingBase booking : bookings) {
                            for (Object kitchen : kitchens) {
                                // Passing false selects the booking lookup for the last send date
                                // in buildKitchenReference.
                                DateTimeSendKitchenBarReferenceBase reference = this.buildKitchenReference((Kitchen) kitchen,
                                        String.valueOf(booking.getBookingID()), false);
                                if (reference != null) {
                                    this.saveReference(reference);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Exceptions from building or saving are logged through DeviceHelper and swallowed, so the
     * caller's loop keeps going.
     */
    public final void saveOrderReference(Kitchen kitchen, String orderID) {
        try {
            DateTimeSendKitchenBarReferenceBase reference = this.buildKitchenReference(kitchen, orderID, true);
            if (reference != null) {
                this.saveReference(reference);
            }
        } catch (Exception exception) {
            DeviceHelper.logException(exception);
        }
    }

    /**
     * EditMode ADD inserts a new row, and any other mode updates the existing row. The boolean
     * result comes from the database call; the callers shown here ignore it.
     */
    public final boolean saveReference(DateTimeSendKitchenBarReferenceBase reference) {
        if (reference.getEditMode() == EditMode.ADD.getValue()) {
            return DateTimeSendKitchenBarReferenceDB.Companion.getInstance().insert(reference);
        }
        return DateTimeSendKitchenBarReferenceDB.Companion.getInstance().update(reference);
    }

    /**
     * Builds a new or recalled send-time reference for the kitchen, or null when nothing
     * has been sent yet or the existing reference needs no change.
     */
    public final DateTimeSendKitchenBarReferenceBase buildKitchenReference(Kitchen kitchen, String refID, boolean isOrder) throws Exception {
        String lastSendDate;
        // Kitchens with StationFilter.NONE look up the last send date for that kitchen and area
        // service, from orders or bookings as isOrder says. Any other filter uses the
        // kitchen-manager query on refID alone, for bookings as well as orders.
        if (kitchen.getKitchenAllType() == StationFilter.NONE) {
            if (isOrder) {
                lastSendDate = OrderDataLayer.Companion.getInstance().getLastSendKitchenBarDateByOrderId(kitchen.getKitchenID(), kitchen.getAreaServiceIDWithDefault(), refID);
            } else {
                lastSendDate = DLBooking.getInstance().getLastSendKitchenBarDate(kitchen.getKitchenID(), kitchen.getAreaServiceIDWithDefault(), refID);
            }
        } else {
            lastSendDate = OrderDataLayer.Companion.getInstance().getLastSendKitchenBarDateForKitchenManager(refID);
        }
        // A null or empty send date means nothing has been sent, so no record is built.
        if (lastSendDate != null && lastSendDate.length() != 0) {
            // The existing record is found by reference ID, kitchen and area service; the same
            // lookup serves booking IDs.
            DateTimeSendKitchenBarReference reference = DLDateTimeSendKitchenBarReference.getInstance()
                    .findByOrderID(refID, kitchen.getKitchenID(), kitchen.getAreaServiceIDWithDefault());
            if (reference == null) {
                // With no record yet, a new one gets a random UUID, the last send date parsed with
                // pattern yyyy-MM-dd HH:mm:ss as its first send time, and ADD so saveReference
                // inserts it.
                DateTimeSendKitchenBarReferenceBase base = new DateTimeSendKitchenBarReferenceBase();
                base.setDateTimeSendKitchenBarRefID(UUID.randomUUID().toString());
                base.setKitchenID(kitchen.getKitchenID());
                base.setAreaServiceID(kitchen.getAreaServiceIDWithDefault());
                base.setRefID(refID);
                base.setFirstSendDateTime(StringParseKt.toDate(lastSendDate, "yyyy-MM-dd HH:mm:ss"));
                base.setEditMode(EditMode.ADD.getValue());
                return base;
            }
            // A recalled record restarts from the latest send date, loses its recall flag and is
            // marked EDIT so saveReference updates it. The model and a fresh base object go to
            // OrderDetailMapper.copyProperties, and that base is returned.
            if (reference.getIsRecall()) {
                reference.setFirstSendDateTime(StringParseKt.toDate(lastSendDate, "yyyy-MM-dd HH:mm:ss"));
                reference.setIsRecall(false);
                reference.setEditMode(EditMode.EDIT.getValue());
                DateTimeSendKitchenBarReferenceBase base = new DateTimeSendKitchenBarReferenceBase();
                OrderDetailMapper.copyProperties(base, reference);
                return base;
            }
        }
        // An existing record that is not recalled keeps its first send time, so null tells callers
        // to write nothing.
        return null;
    }
}
