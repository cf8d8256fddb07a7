/*
 * Holds the position, detail item and order from openEnterServeQuantityDialog until the quantity
 * dialog returns a number. It then serves that number through serveDetailWithQuantity on the same
 * handler.
 */
package app.orderlist;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import vn.com.cyretro.qlnh.obnodex.model.OrderDetailItem;
import vn.com.cyretro.qlnh.obnodex.model.OrderItem;

public final class ServeDetailQuantityCallback extends Lambda<Unit> implements Function1<Double, Unit> {
    public final OrderDetailItem detailItem;
    public final OrderItemActionHandler handler;
    public final OrderItem orderItem;
    public final int position;

    public final void serveQuantity(double quantity) {
        // The entered quantity replaces the uncooked amount that was passed to the dialog. All
        // other arguments are the ones captured when the dialog opened.
        this.handler.serveDetailWithQuantity(quantity, this.position, this.detailItem, this.orderItem);
    }

    public ServeDetailQuantityCallback(OrderItemActionHandler handler, int position, OrderDetailItem detailItem, OrderItem orderItem) {
        super(1);
        this.handler = handler;
        this.position = position;
        this.detailItem = detailItem;
        this.orderItem = orderItem;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(Double d) {
        // The Double is unboxed here, so a null value throws NullPointerException.
        serveQuantity(d.doubleValue());
        return Unit.INSTANCE;
    }
}
