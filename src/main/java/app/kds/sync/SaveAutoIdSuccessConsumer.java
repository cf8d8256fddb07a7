/*
 * Takes the service response for the invoice-number AutoID, parses its JSON result into an
 * AutoIDBase with the shared Gson, and inserts it through DLAutoID. A successful insert ends in
 * handler.onSuccess. Null or empty data, a null parse result, or a failed insert each end in
 * handler.onError with ERROR_SERVICE. Unlike the ledger consumer, the whole body sits in a try
 * block, so a parse or database exception is also turned into onError rather than escaping to
 * RxJava.
 */
package app.kds.sync;

import android.util.Log;

import app.kitchen.enums.SyncError;

import vn.com.cyretro.qlnh.obnodex.database.dl.DLAutoID;
import vn.com.cyretro.qlnh.obnodex.database.entities.AutoIDBase;
import vn.com.cyretro.qlnh.obnodex.model.sync.MappingOrderLedgerData;
import vn.com.cyretro.qlnh.obnodex.sync.callback.IHandlerServiceReponse;
import vn.com.cyretro.qlnh.obnodex.util.GsonHelper;

import app.util.DeviceHelper;

import io.reactivex.functions.Consumer;

public final class SaveAutoIdSuccessConsumer implements Consumer<MappingOrderLedgerData> {
    public final IHandlerServiceReponse handler;

    @Override
    public final void accept(MappingOrderLedgerData mappingOrderLedgerData) {
        try {
            // Same guard as in the ledger consumer, written the other way round: the data must be
            // non-null and its result string non-empty.
            if (mappingOrderLedgerData != null && (!mappingOrderLedgerData.getMappingOrderLedgerResult().isEmpty())) {
                String result = mappingOrderLedgerData.getMappingOrderLedgerResult();
                Object fromJson = GsonHelper.getSharedGson().fromJson(result, AutoIDBase.class);
                AutoIDBase autoIDBase = (AutoIDBase) fromJson;
                // A null AutoIDBase, from the JSON literal null, skips the insert and falls
                // through to the error just after this block.
                if (autoIDBase != null) {
                    Thread currentThread = Thread.currentThread();
                    Log.d("KDS-Synchronize =>", currentThread.getName() + " Lấy thông tin Số hóa đơn thành công. Lưu xuống database.");
                    // insertAutoId returns a boolean and only true reaches onSuccess; each branch
                    // returns right after its callback, so handler is called once.
                    if (DLAutoID.getInstance().insertAutoId(autoIDBase)) {
                        Thread currentThread2 = Thread.currentThread();
                        Log.d("KDS-Synchronize =>", currentThread2.getName() + " Lưu thông tin Số hóa đơn thành công.");
                        this.handler.onSuccess();
                        return;
                    }
                    Thread currentThread3 = Thread.currentThread();
                    Log.d("KDS-Synchronize =>", currentThread3.getName() + " Lưu thông tin Số hóa đơn thất bại.");
                    this.handler.onError(SyncError.ERROR_SERVICE.getValue(), null);
                    return;
                }
                Thread currentThread4 = Thread.currentThread();
                Log.d("KDS-Synchronize =>", currentThread4.getName() + " Lưu thông tin Số hóa đơn thất bại.");
                this.handler.onError(SyncError.ERROR_SERVICE.getValue(), null);
                return;
            }
            Thread currentThread5 = Thread.currentThread();
            Log.d("KDS-Synchronize =>", currentThread5.getName() + " Lưu thông tin Số hóa đơn thất bại.");
            this.handler.onError(SyncError.ERROR_SERVICE.getValue(), null);
        } catch (Exception e) {
            // An exception here is logged and reported to the handler as ERROR_SERVICE.
            DeviceHelper.logException(e);
            this.handler.onError(SyncError.ERROR_SERVICE.getValue(), null);
        }
    }

    public SaveAutoIdSuccessConsumer(IHandlerServiceReponse iHandlerServiceReponse) {
        this.handler = iHandlerServiceReponse;
    }
}
