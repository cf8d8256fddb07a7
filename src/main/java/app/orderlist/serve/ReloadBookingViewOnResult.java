/*
 * Kotlin one-argument function that asks the presenter view held through the owning continuation
 * to run performReloadViewRelativeMessage, skipping the call when no view is attached.
 */
package app.orderlist.serve;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import vn.com.cyretro.qlnh.obnodex.ui.orderlist.OrderListContract;

public final class ReloadBookingViewOnResult extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final ServeOrderItemContinuation owner;

    /**
     * The flag plays no part, so every invocation reloads whatever its value.
     */
    public final void reloadBookingView(boolean z) {
        OrderListContract.IView view = this.owner.getPresenter().getView();
        if (view != null) {
            view.performReloadViewRelativeMessage();
        }
    }

    @Override
    public Unit invoke(Boolean obj) {
        // A null Boolean fails while unboxing here, before the view is touched.
        reloadBookingView(obj);
        return Unit.INSTANCE;
    }

    public ReloadBookingViewOnResult(ServeOrderItemContinuation serveOrderItemContinuation) {
        super(1);
        this.owner = serveOrderItemContinuation;
    }
}
