/*
 * Receives an order and one wrapped detail item from the presenter after a single item is served,
 * and passes them to the presenter's printServe overload that takes a wrapper. invoke forwards
 * both arguments to printWrapper.
 */
package app.orderlist;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import vn.com.cyretro.qlnh.obnodex.model.OrderDetailItemWrapper;
import vn.com.cyretro.qlnh.obnodex.model.OrderItem;
import vn.com.cyretro.qlnh.obnodex.ui.orderlist.OrderListContract;

public final class PrintWrapperCallback extends Lambda<Unit> implements Function2<OrderItem, OrderDetailItemWrapper, Unit> {
    public final OrderItemActionHandler handler;

    /**
     * The presenter is fetched when printing happens. If the fragment has none, the call is
     * skipped without any error.
     */
    public final void printWrapper(@NotNull OrderItem printOrderItem, @NotNull OrderDetailItemWrapper printDataWrapper) {
        OrderListContract.IPresenter presenter = this.handler.factory.fragment.getPresenter();
        if (presenter != null) {
            presenter.printServe(printOrderItem, printDataWrapper);
        }
    }

    public PrintWrapperCallback(OrderItemActionHandler handler) {
        // The arity given to Lambda, 2, matches the order and wrapper parameters.
        super(2);
        this.handler = handler;
    }

    @Override // kotlin.jvm.functions.Function2
    public Unit invoke(OrderItem orderItem, OrderDetailItemWrapper orderDetailItemWrapper) {
        printWrapper(orderItem, orderDetailItemWrapper);
        return Unit.INSTANCE;
    }
}
