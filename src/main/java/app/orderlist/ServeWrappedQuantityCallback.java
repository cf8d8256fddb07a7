/*
 * Holds the position, wrapped item and order from the wrapper overload of
 * openEnterServeQuantityDialog until the quantity dialog returns a number. It then serves that
 * quantity through serveWrappedWithQuantity on the same handler.
 */
package app.orderlist;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import vn.com.cyretro.qlnh.obnodex.model.OrderDetailItemWrapper;
import vn.com.cyretro.qlnh.obnodex.model.OrderItem;

public final class ServeWrappedQuantityCallback extends Lambda<Unit> implements Function1<Double, Unit> {
    public final OrderItemActionHandler handler;
    public final OrderItem orderItem;
    public final int position;
    public final OrderDetailItemWrapper wrapper;

    public final void serveQuantity(double quantity) {
        // The entered quantity replaces the uncooked amount that was passed to the dialog. All
        // other arguments are the ones captured when the dialog opened.
        this.handler.serveWrappedWithQuantity(quantity, this.position, this.wrapper, this.orderItem);
    }

    public ServeWrappedQuantityCallback(OrderItemActionHandler handler, int position, OrderDetailItemWrapper wrapper, OrderItem orderItem) {
        super(1);
        this.handler = handler;
        this.position = position;
        this.wrapper = wrapper;
        this.orderItem = orderItem;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(Double d) {
        // The Double is unboxed here, so a null value throws NullPointerException.
        serveQuantity(d.doubleValue());
        return Unit.INSTANCE;
    }
}
