/*
 * No-argument action holding a presenter, send status, order item and callback. Invoking it
 * launches UpdateDetailStatusSuspend on the main dispatcher in the presenter's coroutine scope,
 * with this action passed to it.
 */
package app.orderlist.serve;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.kitchen.enums.SendStatus;

import vn.com.cyretro.qlnh.obnodex.model.OrderItem;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class SaveOrderItemAction extends Lambda<Unit> implements Function0<Unit> {

    public final OrderListPresenter owner;
    public final SendStatus status;
    public final OrderItem orderItem;
    /**
     * Held for the launched coroutine to reach through this action; it is never called in this
     * class.
     */
    public final Function1 callback;

    public SaveOrderItemAction(OrderListPresenter orderListPresenter, SendStatus sendStatus, OrderItem orderItem, Function1 function1) {
        super(0);
        this.owner = orderListPresenter;
        this.status = sendStatus;
        this.orderItem = orderItem;
        this.callback = function1;
    }

    @Override
    public Unit invoke() {
        execute();
        return Unit.INSTANCE;
    }

    public final void execute() {
        // launch returns without waiting, so invoke returns Unit before the launched work
        // completes.
        BuildersKt.launch(owner, Dispatchers.getMain(), CoroutineStart.DEFAULT, new UpdateDetailStatusSuspend(this));
    }
}
