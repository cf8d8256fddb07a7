/*
 * Declares the entry points a caller uses to drive synchronization. They cover starting a sync
 * after login, syncing one integer group type with or without a listener, uploading local changes,
 * resetting state, and running a periodic worker timer. Outcomes come back through callbacks or
 * Kotlin function types. The only method with a return value is startSyncUploadData, which returns
 * a nullable Disposable.
 */
package vn.com.cyretro.qlnh.obnodex.sync;

import io.reactivex.disposables.Disposable;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import vn.com.cyretro.qlnh.obnodex.sync.callback.IHandlerServiceReponse;
import vn.com.cyretro.qlnh.obnodex.sync.callback.ISyncDataResult;

public interface ISynchronizeController {

    void startSynchronizeByLogin(@NotNull ISyncDataResult syncDataResult);

    void synchronize(int groupType);

    void synchronize(int groupType, @Nullable ISyncDataResult listener);

    @Nullable
    Disposable startSyncUploadData(@NotNull IHandlerServiceReponse syncDataResult, boolean isForce) throws Exception;

    void resetForFirstSynchronize();

    /**
     * Reset bộ đồng bộ
     */
    void resetSynchronizeController();

    /**
     * onError receives an integer code and a nullable message, the same pair the callback
     * interfaces use in their onError.
     */
    void requestValidateSyncDataWithoutToken(@NotNull Function0<Unit> onSuccess, @NotNull Function2<? super Integer, ? super String, Unit> onError);

    void startSyncWorkerTimer(@Nullable ISyncDataResult syncDataResult);

    void resetSyncWorkerTimer(@Nullable ISyncDataResult syncDataResult);

    void stopSyncWorkerTimer();

}
