/*
 * No-argument action that launches DismissLoadingSuspend on the main dispatcher in the presenter's
 * coroutine scope, passing this action to it. invoke returns Unit without waiting for the launched
 * work.
 */
package app.orderlist.serve;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class LoadDetailsAction extends Lambda<Unit> implements Function0<Unit> {

    public final OrderListPresenter owner;
    /**
     * The callback is stored for the launched coroutine to reach through this action; it is not
     * called here.
     */
    public final Function1 callback;

    public LoadDetailsAction(OrderListPresenter orderListPresenter, Function1 function1) {
        super(0);
        this.owner = orderListPresenter;
        this.callback = function1;
    }

    @Override
    public Unit invoke() {
        execute();
        return Unit.INSTANCE;
    }

    public final void execute() {
        // The presenter is passed as the CoroutineScope, so the launched job belongs to the
        // presenter's scope.
        BuildersKt.launch(owner, Dispatchers.getMain(), CoroutineStart.DEFAULT, new DismissLoadingSuspend(this));
    }
}
