/*
 * Failure handler for a detail status update. When invoked, it calls dismissLoading on the
 * presenter's view if one exists, passes false to the callback and writes a debug log line.
 */
package app.orderlist.serve;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import vn.com.cyretro.qlnh.obnodex.ui.orderlist.OrderListContract;

public final class UpdateDetailFailureAction extends Lambda<Unit> implements Function0<Unit> {

    public final OrderListPresenter owner;
    public final Function1 callback;

    public UpdateDetailFailureAction(OrderListPresenter orderListPresenter, Function1 function1) {
        super(0);
        this.owner = orderListPresenter;
        this.callback = function1;
    }

    @Override
    public Unit invoke() {
        onFailure();
        return Unit.INSTANCE;
    }

    public final void onFailure() {
        OrderListContract.IView view = owner.getView();
        // Without a view the loading call is skipped, but the callback and the log still run.
        if (view != null) view.dismissLoading();
        // The literal false is boxed into a Boolean because the callback is an untyped Function1.
        callback.invoke(false);
        Log.d("KDS-UpdateDetailStatus", "onFailed");
    }
}
