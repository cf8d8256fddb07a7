/*
 * Rx error handler for a return-order request: it hides the loading indicator, posts a Failure
 * result to the view, then prints and logs the throwable.
 */
package app.kds.returnorder.data;

import android.util.Log;

import app.kds.returnorder.ui.ReturnOrderResult;

import io.reactivex.functions.Consumer;

import vn.com.cyretro.qlnh.obnodex.ui.returnorder.IReturnOrderContract;

public final class ReturnOrderErrorConsumer<T> implements Consumer<Throwable> {
    public final ReturnOrderPresenter resultHandler;

    @Override
    public final void accept(Throwable e) {
        IReturnOrderContract.IView view = ReturnOrderPresenter.viewOf(this.resultHandler);
        if (view != null) {
            view.dismissLoading();
        }
        // viewOf can return null, so each use is guarded, and the view is read again so the result
        // goes to whatever view is current after dismissLoading.
        view = ReturnOrderPresenter.viewOf(this.resultHandler);
        if (view != null) {
            view.onReturnOrderResult(new ReturnOrderResult.Failure());
        }
        e.printStackTrace();
        Log.d("KDS-UpdateDetailStatus", "Error : " + e);
    }

    public ReturnOrderErrorConsumer(ReturnOrderPresenter resultHandler) {
        this.resultHandler = resultHandler;
    }

}
