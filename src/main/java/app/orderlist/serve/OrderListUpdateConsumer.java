package app.orderlist.serve;

import java.util.List;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Consumer;

import vn.com.cyretro.qlnh.obnodex.model.OrderItem;

/**
 * Applies a fetched order list to the presenter, then passes the same list to the callback.
 */
public final class OrderListUpdateConsumer implements Consumer<List<OrderItem>> {

    public final OrderListPresenter owner;
    public final List orderList;
    public final Function1 callback;

    public OrderListUpdateConsumer(OrderListPresenter orderListPresenter, List list, Function1 function1) {
        this.owner = orderListPresenter;
        this.orderList = list;
        this.callback = function1;
    }

    @Override
    public final void accept(List<OrderItem> list) {
        // The new list is sorted against the old one before the callback runs, so the callback
        // sees the sorted list.
        owner.sortOrderList(list, orderList);
        callback.invoke(list);
    }
}
