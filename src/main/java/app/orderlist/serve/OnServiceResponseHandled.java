/*
 * RxJava success handler that closes the presenter's loading indicator when a view is attached. It
 * then runs the success or failure callback, chosen by the response's isSuccess flag.
 */
package app.orderlist.serve;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function0;
import vn.com.cyretro.qlnh.obnodex.model.response.MISAServiceResponse;
import vn.com.cyretro.qlnh.obnodex.ui.orderlist.OrderListContract;

public final class OnServiceResponseHandled implements Consumer<MISAServiceResponse> {
    public final OrderListPresenter this$0;
    public final Function0 $onSuccess;
    public final Function0 $onFailure;

    public OnServiceResponseHandled(OrderListPresenter orderListPresenter, Function0 function0, Function0 function02) {
        this.this$0 = orderListPresenter;
        this.$onSuccess = function0;
        this.$onFailure = function02;
    }

    @Override
    public final void accept(MISAServiceResponse mISAServiceResponse) {
        OrderListContract.IView view = this.this$0.getView();
        if (view != null) {
            view.dismissLoading();
        }
        // Exactly one callback runs per response; with no view attached, dismissal is skipped but
        // this branch still runs.
        if (mISAServiceResponse.isSuccess()) {
            this.$onSuccess.invoke();
        } else {
            this.$onFailure.invoke();
        }
    }
}
