/*
 * Error handler for saving the invoice-number AutoID: it prints the throwable's stack trace, logs
 * a debug line with the current thread's name, then passes ERROR_SERVICE's value to
 * handler.onError with a null second argument.
 */
package app.kds.sync;

import android.util.Log;

import app.kitchen.enums.SyncError;

import vn.com.cyretro.qlnh.obnodex.sync.callback.IHandlerServiceReponse;

import io.reactivex.functions.Consumer;

public final class SaveAutoIdErrorConsumer implements Consumer<Throwable> {
    public final IHandlerServiceReponse handler;

    @Override
    public final void accept(Throwable throwable) {
        throwable.printStackTrace();
        Thread currentThread = Thread.currentThread();
        Log.d("KDS-Synchronize =>", currentThread.getName() + " Lưu thông tin Số hóa đơn thất bại.");
        this.handler.onError(SyncError.ERROR_SERVICE.getValue(), null);
    }

    public SaveAutoIdErrorConsumer(IHandlerServiceReponse iHandlerServiceReponse) {
        this.handler = iHandlerServiceReponse;
    }
}
