package vn.com.cyretro.qlnh.obnodex.sync;

import f.b.n;
import f.b.b.b_2;

import g.g.a.Function0;
import g.g.a.Function2;
import g.Unit;

import java.io.IOException;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import vn.com.cyretro.qlnh.obnodex.model.sync.SyncDownloadRequest;
import vn.com.cyretro.qlnh.obnodex.sync.callback.IFetchMappingOrderResponseNavigate;
import vn.com.cyretro.qlnh.obnodex.sync.callback.IHandlerServiceReponse;
import vn.com.cyretro.qlnh.obnodex.sync.callback.IHandlerSyncDownloadDataResponse;

/**
 * Cac ham dong bo
 */
public interface ISynchronizeRepository {

    /**
     * Overload without the force flag; may return null, so callers must check.
     */
    @Nullable
    b_2 startSyncUploadData(@NotNull IHandlerServiceReponse responseHandler) throws Exception;

    @Nullable
    b_2 startSyncUploadData(@NotNull IHandlerServiceReponse responseHandler, boolean isForceSync) throws Exception;

    void updateLastSyncTime();

    /**
     * Takes a key name and its value, both non-null; can throw, so calls must handle exceptions.
     */
    void updateLastSyncTime(@NotNull String primaryName, @NotNull String primaryValue) throws Exception;


    /**
     * listData may be null, and the result may be null as well.
     */
    @Nullable
    b_2 callSyncUpDataBySynchronizeDataList(@NotNull IHandlerServiceReponse syncDataResult, @Nullable List<SynchronizeData> listData) throws IOException;

    /**
     * Same upload with an extra isImportSyncFlow flag; the result may still be null.
     */
    @Nullable
    b_2 callSyncUpDataBySynchronizeDataList(@NotNull IHandlerServiceReponse syncDataResult, @Nullable List<SynchronizeData> listData, boolean isImportSyncFlow) throws IOException;

    /**
     * Unlike the upload calls, this and the calls below are declared to never return null.
     */
    @NotNull
    b_2 startSyncDownloadData(int syncDataType, @NotNull IHandlerSyncDownloadDataResponse syncDataResult) throws Exception;

    @NotNull
    b_2 fetchMappingOrderLedger(@NotNull IFetchMappingOrderResponseNavigate syncDataResult);

    @NotNull
    b_2 fetchMappingOrderLedgerForInvoice(@NotNull IHandlerServiceReponse syncDataResult);

    void clearLastSyncTime();

    void clearServiceDeviceID();

    @NotNull
    b_2 requestSyncGenerateToken(@NotNull IHandlerServiceReponse syncDataResult);

    @NotNull
    b_2 requestValidateSyncDataWithoutToken(@NotNull Function0<Unit> onSuccess, @NotNull Function2<? super Integer, ? super String, Unit> onError);

    @NotNull
    n<String> syncDownloadByGroupID(@NotNull SyncDownloadRequest downloadRequest);

}
