/*
 * RxJava success handler for a detail status update. It logs the detail ID with the response's
 * success flag, closes the loading indicator when a view is attached, then runs exactly one of two
 * callbacks.
 */
package app.orderlist.serve;

import android.util.Log;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function0;
import vn.com.cyretro.qlnh.obnodex.model.response.MISAServiceResponse;
import vn.com.cyretro.qlnh.obnodex.ui.orderlist.OrderListContract;

public final class OnDetailStatusUpdated implements Consumer<MISAServiceResponse> {
    public final OrderListPresenter this$0;
    public final String $refOrderDetailID;
    public final Function0 $onSuccess;
    public final Function0 $onFailure;

    public OnDetailStatusUpdated(OrderListPresenter orderListPresenter, String str, Function0 function0, Function0 function02) {
        this.this$0 = orderListPresenter;
        this.$refOrderDetailID = str;
        this.$onSuccess = function0;
        this.$onFailure = function02;
    }

    @Override
    public final void accept(MISAServiceResponse mISAServiceResponse) {
        // This is logged before the view check, so the entry appears even when no view is
        // attached.
        Log.d("KDS-UpdateDetailStatus", "Update Order: " + this.$refOrderDetailID + " " + mISAServiceResponse.isSuccess());
        OrderListContract.IView view = this.this$0.getView();
        if (view != null) {
            view.dismissLoading();
        }
        // Loading is dismissed before this branch, so either callback starts with the indicator
        // already closed; a false isSuccess runs onFailure.
        if (mISAServiceResponse.isSuccess()) {
            this.$onSuccess.invoke();
        } else {
            this.$onFailure.invoke();
        }
    }
}
