/*
 * Closes the presenter's loading indicator when a view is attached, then calls the stored
 * one-argument callback with false.
 */
package app.orderlist.serve;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import vn.com.cyretro.qlnh.obnodex.ui.orderlist.OrderListContract;

public final class DismissLoadingThenCallback extends Lambda<Unit> implements Function0<Unit> {
    public final OrderListPresenter this$0;
    public final Function1 $callback;

    @Override
    public Unit invoke() {
        dismissLoadingAndCallback();
        return Unit.INSTANCE;
    }

    /**
     * The callback runs even when the view is detached and always receives false; dismissal comes
     * first, so the indicator is closed before the callback starts.
     */
    public final void dismissLoadingAndCallback() {
        OrderListContract.IView view = this.this$0.getView();
        if (view != null) {
            view.dismissLoading();
        }
        this.$callback.invoke(false);
    }

    public DismissLoadingThenCallback(OrderListPresenter orderListPresenter, Function1 function1) {
        super(0);
        this.this$0 = orderListPresenter;
        this.$callback = function1;
    }
}
