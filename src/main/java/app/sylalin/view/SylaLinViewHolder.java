/*
 * Binds one ActionHistory record to a list row. bindData parses the record's JSON content in
 * layers with the shared Gson instance: first the outer ActionHistoryData, then its refMaster
 * string into the order and its refDetail string into the ordered dish with its child list. From
 * these it fills the time and date, a dish line, an order line whose wording depends on booking,
 * table and order type, and an optional detail line built by buildChildDescription. Child views
 * come from findCachedViewById, and Companion.create inflates the row layout.
 */
package app.sylalin.view;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.res.ids.Id;
import app.adapter.ItemViewHolder;
import app.kitchen.enums.OrderType;
import app.util.DateFormats;
import app.format.DateUtilsKt;
import app.format.NumberFormatsKt;
import app.format.CollectionUtilsKt;
import app.format.ViewExtensionsKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlinx.android.extensions.LayoutContainer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import vn.com.cyretro.qlnh.obnodex.R;
import vn.com.cyretro.qlnh.obnodex.app.App;
import vn.com.cyretro.qlnh.obnodex.model.ActionHistory;
import vn.com.cyretro.qlnh.obnodex.model.OrderDetailItemSimple;
import vn.com.cyretro.qlnh.obnodex.model.OrderDetailItemWrapperSimple;
import vn.com.cyretro.qlnh.obnodex.model.OrderItemSimple;
import vn.com.cyretro.qlnh.obnodex.model.sync.ActionHistoryData;
import vn.com.cyretro.qlnh.obnodex.util.GsonHelper;

public final class SylaLinViewHolder extends ItemViewHolder implements LayoutContainer {
    public static final Companion Companion = new Companion();
    /**
     * Created on first use in findCachedViewById; maps layout ids to found views so each id is
     * searched once per holder.
     */
    public HashMap<Integer, View> viewCache;
    @Nullable
    public final View containerView;

    public SylaLinViewHolder(@Nullable View containerView) {
        super(containerView);
        this.containerView = containerView;
    }

    @Override
    @Nullable
    public View getContainerView() {
        return containerView;
    }

    /**
     * Only take-away, delivery and booking map to a label; any other type yields an empty string,
     * which bindData treats as no order type suffix.
     */
    public final String getOrderTypeLabel(int value) {
        OrderType orderType = OrderType.Companion.fromType(value);
        String label;
        switch (orderType) {
            case TAKE_AWAY:
                label = App.getAppContext().getString(R.string.order_list_label_bring_home);
                break;
            case DELIVERY:
                label = App.getAppContext().getString(R.string.order_list_label_delivery);
                break;
            case BOOKING:
                label = App.getAppContext().getString(R.string.order_list_label_booking);
                break;
            default:
                label = "";
                break;
        }
        return label;
    }

    @Override
    public void bindData(@Nullable Object data) {
        // Data that is not an ActionHistory leaves every view as it was.
        super.bindData(data);
        if (data instanceof ActionHistory) {
            ActionHistory history = (ActionHistory) data;
            String dataContent = history.getDataContent();
            ActionHistoryData actionHistoryData;
            if (dataContent != null) {
                // Gson throws on malformed JSON rather than returning null, so a bad record stops
                // the bind with an exception.
                actionHistoryData = GsonHelper.getSharedGson().fromJson(dataContent, ActionHistoryData.class);
            } else {
                actionHistoryData = null;
            }
            String refMaster;
            OrderItemSimple orderItemSimple;
            if (actionHistoryData != null && (refMaster = actionHistoryData.getRefMaster()) != null) {
                // refMaster and refDetail are JSON strings nested inside the outer JSON, so each
                // needs its own parse; either may be absent, which leaves its object null.
                orderItemSimple = GsonHelper.getSharedGson().fromJson(refMaster, OrderItemSimple.class);
            } else {
                orderItemSimple = null;
            }
            String refDetail;
            OrderDetailItemWrapperSimple orderDetailItemWrapperSimple;
            if (actionHistoryData != null && (refDetail = actionHistoryData.getRefDetail()) != null) {
                orderDetailItemWrapperSimple = GsonHelper.getSharedGson()
                        .fromJson(refDetail, OrderDetailItemWrapperSimple.class);
            } else {
                orderDetailItemWrapperSimple = null;
            }
            OrderDetailItemSimple itemDetailSimple =
                    orderDetailItemWrapperSimple != null ? orderDetailItemWrapperSimple.getOrderDetail() : null;

            // A booking has a booking id but no order id yet
            CharSequence bookingID = orderItemSimple != null ? orderItemSimple.getBookingID() : null;
            CharSequence orderID = orderItemSimple != null ? orderItemSimple.getOrderID() : null;
            // Example: bookingID "B7" with an empty orderID gives true; once an order id is set
            // the row is shown as an order even if a booking id remains.
            boolean isBooking = !TextUtils.isEmpty(bookingID) && TextUtils.isEmpty(orderID);

            // Time and date both come from the same createdDate, using the two patterns from
            // DateFormats.
            TextView tvTime = (TextView) findCachedViewById(Id.tvTime);
            tvTime.setText(CollectionUtilsKt.orEmpty(
                    DateUtilsKt.formatDate(history.getCreatedDate(), DateFormats.instance.getTimePattern())));
            TextView tvDate = (TextView) findCachedViewById(Id.tvDate);
            tvDate.setText(CollectionUtilsKt.orEmpty(
                    DateUtilsKt.formatDate(history.getCreatedDate(), DateFormats.instance.getDatePattern())));

            CharSequence unitName = itemDetailSimple != null ? itemDetailSimple.getUnitName() : null;
            TextView tvRefMaster = (TextView) findCachedViewById(Id.tvRefMaster);
            // With a unit the line reads "(q cup) Tea - p", where q and p are the formatted
            // quantity and unit price; without one the unit and its space are left out, as "(q)
            // Tea - p".
            if (!TextUtils.isEmpty(unitName)) {
                tvRefMaster.setText(new StringBuilder().append('(')
                        .append(itemDetailSimple != null ? NumberFormatsKt.formatTrimmed(itemDetailSimple.getQuantity()) : null)
                        .append(' ')
                        .append(CollectionUtilsKt.orEmpty(itemDetailSimple != null ? itemDetailSimple.getUnitName() : null))
                        .append(") ")
                        .append(CollectionUtilsKt.orEmpty(itemDetailSimple != null ? itemDetailSimple.getItemName() : null))
                        .append(" - ")
                        .append(itemDetailSimple != null ? NumberFormatsKt.formatCompact(itemDetailSimple.getUnitPrice()) : null)
                        .toString());
            } else {
                tvRefMaster.setText(new StringBuilder().append('(')
                        .append(itemDetailSimple != null ? NumberFormatsKt.formatTrimmed(itemDetailSimple.getQuantity()) : null)
                        .append(") ")
                        .append(CollectionUtilsKt.orEmpty(itemDetailSimple != null ? itemDetailSimple.getItemName() : null))
                        .append(" - ")
                        .append(itemDetailSimple != null ? NumberFormatsKt.formatCompact(itemDetailSimple.getUnitPrice()) : null)
                        .toString());
            }

            // Falls back to type 0 when no order could be parsed.
            String orderTypeText = getOrderTypeLabel(orderItemSimple != null ? orderItemSimple.getOrderType() : 0);

            TextView tvOrderInfo = (TextView) findCachedViewById(Id.tvOrderInfo);
            // A booking shows the booking label and the customer name instead of any table or
            // order number.
            if (isBooking) {
                tvOrderInfo.setText(String.format("%s : %s",
                        App.getAppContext().getString(R.string.order_list_label_booking),
                        CollectionUtilsKt.orEmpty(orderItemSimple != null ? orderItemSimple.getCustomerName() : null)));
            } else {
                CharSequence tableName = orderItemSimple != null ? orderItemSimple.getTableName() : null;
                String orderInfo;
                // A table name takes precedence: table "5" and order number 12 give the table
                // label, " 5 (", the order label and ": 12)"; the order type is not shown in this
                // case.
                if (!TextUtils.isEmpty(tableName)) {
                    orderInfo = new StringBuilder()
                            .append(App.getAppContext().getString(R.string.common_label_table))
                            .append(' ')
                            .append(CollectionUtilsKt.orEmpty(orderItemSimple != null ? orderItemSimple.getTableName() : null))
                            .append(" (")
                            .append(App.getAppContext().getString(R.string.common_label_order))
                            .append(": ")
                            .append(orderItemSimple != null ? orderItemSimple.getOrderNo() : null)
                            .append(')')
                            .toString();
                } else {
                    String orderText = new StringBuilder()
                            .append(App.getAppContext().getString(R.string.common_label_order))
                            .append(": ")
                            .append(CollectionUtilsKt.orEmpty(orderItemSimple != null ? orderItemSimple.getOrderNo() : null))
                            .toString();
                    // Without a table the order number is shown, followed by the type label when
                    // there is one; take-away adds just the label, while delivery and booking also
                    // append the customer name.
                    if (orderTypeText.length() > 0) {
                        if (OrderType.Companion.fromType(orderItemSimple != null ? orderItemSimple.getOrderType() : 0)
                                == OrderType.TAKE_AWAY) {
                            orderInfo = orderText + " - " + orderTypeText;
                        } else {
                            orderInfo = new StringBuilder().append(orderText).append(" - ").append(orderTypeText)
                                    .append(" - ")
                                    .append(CollectionUtilsKt.orEmpty(
                                            orderItemSimple != null ? orderItemSimple.getCustomerName() : null))
                                    .toString();
                        }
                    } else {
                        orderInfo = orderText;
                    }
                }
                tvOrderInfo.setText(orderInfo);
            }

            List<OrderDetailItemSimple> childList =
                    orderDetailItemWrapperSimple != null ? orderDetailItemWrapperSimple.getChildList() : null;
            CharSequence description = itemDetailSimple != null ? itemDetailSimple.getDescription() : null;
            TextView tvRefDetail = (TextView) findCachedViewById(Id.tvRefDetail);
            // The detail line is hidden and binding stops when there are neither children nor a
            // description; the same holder can bind another item later, so the branch below must
            // make the line visible again.
            if ((childList == null || childList.isEmpty()) && TextUtils.isEmpty(description)) {
                ViewExtensionsKt.setGone(tvRefDetail);
                return;
            }
            ViewExtensionsKt.setVisible(tvRefDetail);
            tvRefDetail.setText(buildChildDescription(
                    CollectionUtilsKt.orEmpty(itemDetailSimple != null ? itemDetailSimple.getDescription() : null),
                    childList));
        }
    }

    public final String buildChildDescription(String parentDes, List<OrderDetailItemSimple> childList) {
        if (childList != null && !childList.isEmpty()) {
            // collectionSizeOrDefault returns the list's own size here, so the array is sized for
            // one text per child.
            List<String> childTexts = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(childList, 10));
            for (OrderDetailItemSimple child : childList) {
                CharSequence unitName = child.getUnitName();
                // Each child is written like the dish line without its price: "(q unit) name", or
                // "(q) name" when the unit is empty.
                childTexts.add(TextUtils.isEmpty(unitName)
                        ? "(" + NumberFormatsKt.formatTrimmed(child.getQuantity()) + ") " + child.getItemName()
                        : "(" + NumberFormatsKt.formatTrimmed(child.getQuantity()) + " "
                        + CollectionUtilsKt.orEmpty(child.getUnitName()) + ") " + child.getItemName());
            }
            List<String> listAllString = new ArrayList<>();
            // An empty description is skipped so the joined text does not start with a separator;
            // for example "no sugar" with children "(q) Ice" and "(q shot) Espresso" gives "no
            // sugar, (q) Ice, (q shot) Espresso".
            if (parentDes.length() > 0) {
                listAllString.add(parentDes);
            }
            listAllString.addAll(childTexts);
            return TextUtils.join(", ", listAllString);
        }
        return "";
    }

    // Looks up a child view once and caches it by id
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        // A null result from findViewById is also stored, but it reads back as null, so that id is
        // searched again on the next call.
        if (view == null) {
            View container = getContainerView();
            // Without a container nothing can be found, so null is returned and nothing is cached.
            if (container == null) {
                return null;
            }
            view = container.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    public static final class Companion {
        public Companion() {}

        @NotNull
        public final SylaLinViewHolder create(@NotNull ViewGroup parent) {
            // The parent is used only for the layout parameters; because attachToRoot is false,
            // the row is not added to it here.
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.view_item_serve_history, parent, false);
            return new SylaLinViewHolder(itemView);
        }
    }
}
