/*
 * Two-argument callback that forwards a print request for one order and one wrapped detail line.
 * The request goes to the presenter of the fragment reached through the handler's factory, and
 * nothing happens when there is no presenter.
 */
package app.orderlist;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import vn.com.cyretro.qlnh.obnodex.model.OrderDetailItemWrapper;
import vn.com.cyretro.qlnh.obnodex.model.OrderItem;
import vn.com.cyretro.qlnh.obnodex.ui.orderlist.OrderListContract;

public final class PrintServeCallback extends Lambda implements Function2 {
    public final OrderItemActionHandler holder;

    public PrintServeCallback(OrderItemActionHandler holder) {
        super(2);
        this.holder = holder;
    }

    @Override
    public Object invoke(Object printOrderItem, Object printDataWrapper) {
        // Casts the arguments in order; a wrong type throws ClassCastException before the null
        // checks run.
        printServeItem((OrderItem) printOrderItem, (OrderDetailItemWrapper) printDataWrapper);
        return Unit.INSTANCE;
    }

    public final void printServeItem(@NotNull OrderItem printOrderItem, @NotNull OrderDetailItemWrapper printDataWrapper) {
        // Null arguments throw at once instead of reaching the presenter.
        Intrinsics.checkParameterIsNotNull(printOrderItem, "printOrderItem");
        Intrinsics.checkParameterIsNotNull(printDataWrapper, "printDataWrapper");
        OrderListContract.IPresenter presenter = holder.factory.fragment.getPresenter();
        if (presenter != null) {
            presenter.printServe(printOrderItem, printDataWrapper);
        }
    }
}
