/*
 * One-argument Kotlin function that runs performReloadViewRelativeMessage on the view of the
 * owning coroutine's presenter, if a view is attached.
 */
package app.orderlist.serve;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import vn.com.cyretro.qlnh.obnodex.ui.orderlist.OrderListContract;

public final class ReloadOrderViewOnChange extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final ServeOrderCoroutine owner;

    /**
     * The boolean is ignored, so both values lead to the same reload.
     */
    public final void reloadOrderView(boolean z) {
        OrderListContract.IView view = this.owner.getPresenter().getView();
        if (view != null) {
            view.performReloadViewRelativeMessage();
        }
    }

    @Override
    public Unit invoke(Boolean obj) {
        // A null Boolean throws NullPointerException while unboxing, before any reload.
        reloadOrderView(obj);
        return Unit.INSTANCE;
    }

    public ReloadOrderViewOnChange(ServeOrderCoroutine serveOrderCoroutine) {
        super(1);
        this.owner = serveOrderCoroutine;
    }
}
