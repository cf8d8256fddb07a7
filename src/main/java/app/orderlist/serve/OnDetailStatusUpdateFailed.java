/*
 * RxJava error handler for a detail status update. It closes the loading indicator when a view is
 * attached, runs the finish callback, then prints and logs the throwable.
 */
package app.orderlist.serve;

import android.util.Log;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function0;
import vn.com.cyretro.qlnh.obnodex.ui.orderlist.OrderListContract;

public final class OnDetailStatusUpdateFailed implements Consumer<Throwable> {
    public final OrderListPresenter this$0;
    public final Function0 $onFinish;

    public OnDetailStatusUpdateFailed(OrderListPresenter orderListPresenter, Function0 function0) {
        this.this$0 = orderListPresenter;
        this.$onFinish = function0;
    }

    @Override
    public final void accept(Throwable th) {
        OrderListContract.IView view = this.this$0.getView();
        if (view != null) {
            view.dismissLoading();
        }
        // The callback runs before any error output, so if it throws, the error is neither printed
        // nor logged.
        this.$onFinish.invoke();
        th.printStackTrace();
        Log.d("KDS-UpdateDetailStatus", "Error : " + th);
    }
}
