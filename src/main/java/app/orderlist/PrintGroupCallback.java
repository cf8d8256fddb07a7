/*
 * Receives an order and a list of its detail items from the presenter after a kitchen group is
 * served, and passes them back to the presenter's printServe. invoke forwards both arguments to
 * printGroup.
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

public final class PrintGroupCallback extends Lambda<Unit> implements Function2<OrderItem, List<? extends OrderDetailItem>, Unit> {
    public final OrderItemActionHandler handler;

    /**
     * The presenter is looked up again when printing happens, not when the callback is built. If
     * it is null, nothing is printed.
     */
    public final void printGroup(@NotNull OrderItem printOrderItem, @NotNull List<OrderDetailItem> printDataList) {
        OrderListContract.IPresenter presenter = this.handler.factory.fragment.getPresenter();
        if (presenter != null) {
            presenter.printServe(printOrderItem, printDataList);
        }
    }

    public PrintGroupCallback(OrderItemActionHandler handler) {
        // The arity given to Lambda, 2, matches Function2's order and list inputs.
        super(2);
        this.handler = handler;
    }

    @Override // kotlin.jvm.functions.Function2
    public Unit invoke(OrderItem orderItem, List list) {
        printGroup(orderItem, list);
        return Unit.INSTANCE;
    }
}
