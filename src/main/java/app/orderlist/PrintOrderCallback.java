/*
 * Receives an order and a list of its detail items from the presenter after a whole order is
 * served, and sends them to the presenter's printServe. invoke forwards both arguments to
 * printServe in this class.
 */
package app.orderlist;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import vn.com.cyretro.qlnh.obnodex.model.OrderDetailItem;
import vn.com.cyretro.qlnh.obnodex.model.OrderItem;
import vn.com.cyretro.qlnh.obnodex.ui.orderlist.OrderListContract;

public final class PrintOrderCallback extends Lambda<Unit> implements Function2<OrderItem, List<? extends OrderDetailItem>, Unit> {
    public final OrderItemActionHandler handler;

    /**
     * The presenter is fetched from the fragment at print time. If it is null, printing is
     * silently skipped.
     */
    public final void printServe(@NotNull OrderItem printOrderItem, @NotNull List<OrderDetailItem> printDataList) {
        OrderListContract.IPresenter presenter = this.handler.factory.fragment.getPresenter();
        if (presenter != null) {
            presenter.printServe(printOrderItem, printDataList);
        }
    }

    public PrintOrderCallback(OrderItemActionHandler handler) {
        // The arity given to Lambda, 2, matches the order and list parameters.
        super(2);
        this.handler = handler;
    }

    @Override // kotlin.jvm.functions.Function2
    public Unit invoke(OrderItem orderItem, List list) {
        printServe(orderItem, list);
        return Unit.INSTANCE;
    }
}
