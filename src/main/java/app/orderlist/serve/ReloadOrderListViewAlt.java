/*
 * Boolean callback that calls performReloadViewRelativeMessage on the view of the fragment's
 * presenter whatever value it receives. Nothing happens when that presenter has no view.
 */
package app.orderlist.serve;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import vn.com.cyretro.qlnh.obnodex.ui.orderlist.OrderListContract;

public final class ReloadOrderListViewAlt extends Lambda<Unit> implements Function1<Boolean, Unit> {

    public final OrderListFragment owner;

    public ReloadOrderListViewAlt(OrderListFragment owner) {
        super(1);
        this.owner = owner;
    }

    public final void reloadView(boolean it) {
        OrderListContract.IView view = owner.getPresenter().getView();
        // The null check means the callback works even while no view is attached.
        if (view != null) view.performReloadViewRelativeMessage();
    }

    @Override
    public Unit invoke(Boolean o) {
        // A null Boolean throws here during unboxing, before reloadView is entered.
        reloadView(o);
        return Unit.INSTANCE;
    }
}
