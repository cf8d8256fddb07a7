/*
 * RxJava error handler for the ledger fetch: it prints the throwable's stack trace, logs a debug
 * line prefixed with the current thread's name, then reports ERROR_SERVICE's value to
 * navigate.onError with a null second argument.
 */
package app.kds.sync;

import android.util.Log;

import app.kitchen.enums.SyncError;

import vn.com.cyretro.qlnh.obnodex.sync.callback.IFetchMappingOrderResponseNavigate;

import io.reactivex.functions.Consumer;

public final class FetchLedgerErrorConsumer implements Consumer<Throwable> {
    public final IFetchMappingOrderResponseNavigate navigate;

    @Override
    public final void accept(Throwable throwable) {
        throwable.printStackTrace();
        Thread currentThread = Thread.currentThread();
        Log.d("KDS-Synchronize =>", currentThread.getName() + " Lấy thông tin sổ cái không thành công...");
        this.navigate.onError(SyncError.ERROR_SERVICE.getValue(), null);
    }

    public FetchLedgerErrorConsumer(IFetchMappingOrderResponseNavigate iFetchMappingOrderResponseNavigate) {
        this.navigate = iFetchMappingOrderResponseNavigate;
    }
}
