/*
 * Handles a ledger response: the JSON string inside MappingOrderLedgerData is parsed with the
 * shared Gson into an AutoIDBase and inserted through DLAutoID. After a successful insert it looks
 * up the AutoID stored for the cached branch and device IDs, and moves the sync on to either the
 * token step or the invoice-number step. Every other outcome reports ERROR_SERVICE through
 * navigate.onError. Each path that returns normally ends in exactly one navigate callback.
 */
package app.kds.sync;

import android.util.Log;

import app.kitchen.enums.SyncError;

import vn.com.cyretro.qlnh.obnodex.database.dl.DLAutoID;
import vn.com.cyretro.qlnh.obnodex.database.entities.AutoIDBase;
import vn.com.cyretro.qlnh.obnodex.model.sync.MappingOrderLedgerData;
import vn.com.cyretro.qlnh.obnodex.sync.callback.IFetchMappingOrderResponseNavigate;
import vn.com.cyretro.qlnh.obnodex.util.GsonHelper;

import app.util.AppCache;

import io.reactivex.functions.Consumer;

public final class FetchLedgerSuccessConsumer implements Consumer<MappingOrderLedgerData> {
    public final IFetchMappingOrderResponseNavigate navigate;

    @Override
    public final void accept(MappingOrderLedgerData mappingOrderLedgerData) {
        // Null data or an empty result string counts as a failed fetch; the double negation
        // reduces to a plain isEmpty() check.
        if (mappingOrderLedgerData == null || !(!mappingOrderLedgerData.getMappingOrderLedgerResult().isEmpty())) {
            Thread currentThread = Thread.currentThread();
            Log.d("KDS-Synchronize =>", currentThread.getName() + " Lấy thông tin sổ cái không thành công...");
            this.navigate.onError(SyncError.ERROR_SERVICE.getValue(), null);
            return;
        }
        String result = mappingOrderLedgerData.getMappingOrderLedgerResult();
        Object fromJson = GsonHelper.getSharedGson().fromJson(result, AutoIDBase.class);
        AutoIDBase autoIDBase = (AutoIDBase) fromJson;
        // Gson gives null when the text is the JSON literal null, so that case is sent to the
        // error at the end instead of being inserted.
        if (autoIDBase != null) {
            Thread currentThread2 = Thread.currentThread();
            Log.d("KDS-Synchronize =>", currentThread2.getName() + " Lấy Sổ cái thành công. Lưu xuống database...");
            if (DLAutoID.getInstance().insertAutoId(autoIDBase)) {
                Thread currentThread3 = Thread.currentThread();
                Log.d("KDS-Synchronize =>", currentThread3.getName() + " Lưu thông tin sổ cái thành công...");
                // The cache is obtained through its default-argument overload (provider, no context, mask 1)
                if (DLAutoID.getInstance().getAutoIdByBranchAndDevice(AppCache.getInstance().getStringOrNull("Cache_Sync_BranchID"), AppCache.getInstance().getStringOrNull("Cache_Sync_DeviceID")) != null) {
                    Thread currentThread4 = Thread.currentThread();
                    Log.d("KDS-Synchronize =>", currentThread4.getName() + " Thực hiện lấy Token...");
                    this.navigate.onContinueGetToken();
                    return;
                }
                // No row matched this branch and device, so navigate is asked to fetch the invoice
                // AutoID instead; the ledger row just inserted stays in the database.
                Thread currentThread5 = Thread.currentThread();
                Log.d("KDS-Synchronize =>", currentThread5.getName() + " Không lấy được Sổ cái. Thực hiện lấy thông tin số hóa đơn...");
                this.navigate.onContinueGetAutoIDInvoice();
                return;
            }
            // insertAutoId returned false; this is reported as a service error with the same log
            // message as a failed fetch.
            Thread currentThread6 = Thread.currentThread();
            Log.d("KDS-Synchronize =>", currentThread6.getName() + " Lấy thông tin sổ cái không thành công...");
            this.navigate.onError(SyncError.ERROR_SERVICE.getValue(), null);
            return;
        }
        Thread currentThread7 = Thread.currentThread();
        Log.d("KDS-Synchronize =>", currentThread7.getName() + " Lấy thông tin sổ cái không thành công...");
        this.navigate.onError(SyncError.ERROR_SERVICE.getValue(), null);
    }

    public FetchLedgerSuccessConsumer(IFetchMappingOrderResponseNavigate iFetchMappingOrderResponseNavigate) {
        this.navigate = iFetchMappingOrderResponseNavigate;
    }
}
