/*
 * Turns one OrderDataResult into a stream of built order items. It joins the non-empty order IDs
 * and booking IDs into comma-separated strings. It then asks the presenter's model to fetch detail
 * data for them, using the stored filter and kitchen. Finally it flatMaps that result, together
 * with the original OrderDataResult, through OrderDetailMapper, which emits the built items.
 */
package app.orderlist.serve;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Function;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

import app.kitchen.enums.Language2;
import app.format.CollectionUtilsKt;

import vn.com.cyretro.qlnh.obnodex.base.mvp.IModel;
import vn.com.cyretro.qlnh.obnodex.model.Kitchen;
import vn.com.cyretro.qlnh.obnodex.model.OrderDataResult;
import vn.com.cyretro.qlnh.obnodex.model.OrderItem;
import vn.com.cyretro.qlnh.obnodex.ui.orderlist.OrderListContract;
import io.reactivex.Observable;

public final class OrderDetailLoader implements Function<OrderDataResult, Observable<OrderItem>> {
    public final OrderListPresenter owner;
    public final Language2 filter;
    public final Kitchen kitchen;

    public OrderDetailLoader(OrderListPresenter orderListPresenter, Language2 language2, Kitchen kitchen) {
        this.owner = orderListPresenter;
        this.filter = language2;
        this.kitchen = kitchen;
    }

    @Override
    public final Observable<OrderItem> apply(@NotNull OrderDataResult orderDataResult) {
        List<OrderItem> orderList = orderDataResult.getOrderList();
        List<OrderItem> ordersWithId;
        // A null order list leaves ordersWithId null, so a null join result is what reaches
        // orEmpty below.
        if (orderList != null) {
            ordersWithId = new ArrayList<>();
            for (Object next : orderList) {
                CharSequence orderID = ((OrderItem) next).getOrderID();
                boolean isEmpty = true;
                // Orders whose ID is null or has zero length are skipped, so the joined string
                // holds no empty entries.
                if (!(orderID == null || orderID.length() == 0)) {
                    isEmpty = false;
                }
                if (!isEmpty) {
                    ordersWithId.add((OrderItem) next);
                }
            }
        } else {
            ordersWithId = null;
        }
        // The separator is a bare comma with no prefix or postfix, and a limit of -1 means no
        // truncation, so "..." is never added; for example IDs A and B give "A,B".
        String orderIds = CollectionUtilsKt.orEmpty(ordersWithId != null
                ? CollectionsKt.joinToString(ordersWithId, ",", "", "", -1, "...", new OrderIdSelector())
                : null);
        List<OrderItem> bookingList = orderDataResult.getBookingList();
        List<OrderItem> bookingsWithId;
        if (bookingList != null) {
            bookingsWithId = new ArrayList<>();
            for (Object next : bookingList) {
                // Bookings are filtered on their booking ID rather than their order ID, and are
                // joined the same way as orders.
                CharSequence bookingID = ((OrderItem) next).getBookingID();
                boolean isEmpty = true;
                if (!(bookingID == null || bookingID.length() == 0)) {
                    isEmpty = false;
                }
                if (!isEmpty) {
                    bookingsWithId.add((OrderItem) next);
                }
            }
        } else {
            bookingsWithId = null;
        }
        String bookingIds = CollectionUtilsKt.orEmpty(bookingsWithId != null
                ? CollectionsKt.joinToString(bookingsWithId, ",", "", "", -1, "...", new BookingIdSelector())
                : null);
        // The model is cast to the order list contract's IModel to reach fetchOrderDetailData; a
        // model of any other type throws ClassCastException here.
        IModel model = this.owner.getModel();
        // The original OrderDataResult goes to the mapper along with this loader, because building
        // items needs both it and the fetched details.
        return ((OrderListContract.IModel) model).fetchOrderDetailData(this.filter, this.kitchen, orderIds, bookingIds)
                .flatMap(new OrderDetailMapper(this, orderDataResult));
    }
}
