/*
 * Declares the data-layer operations behind synchronization. These cover uploading SynchronizeData
 * records, downloading by data type or by group request, fetching the mapping order ledger,
 * requesting a sync token, and keeping the stored last-sync time and service device ID. Most calls
 * start RxJava work and return a Disposable so the caller can cancel it, while results arrive
 * through the callback interfaces. syncDownloadByGroupID instead returns an Observable of String
 * for the caller to subscribe to and compose.
 */
package vn.com.cyretro.qlnh.obnodex.sync;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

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
     * Both upload overloads are annotated nullable, so a caller must check the returned Disposable
     * before disposing it.
     */
    @Nullable
    Disposable startSyncUploadData(@NotNull IHandlerServiceReponse responseHandler) throws Exception;

    @Nullable
    Disposable startSyncUploadData(@NotNull IHandlerServiceReponse responseHandler, boolean isForceSync) throws Exception;

    void updateLastSyncTime();

    /**
     * Unlike the no-argument overload, this one can throw and takes the record's primary key
     * column name and value as strings.
     */
    void updateLastSyncTime(@NotNull String primaryName, @NotNull String primaryValue) throws Exception;


    /**
     * listData may be null. The three-argument overload adds a flag for the import flow.
     */
    @Nullable
    Disposable callSyncUpDataBySynchronizeDataList(@NotNull IHandlerServiceReponse syncDataResult, @Nullable List<SynchronizeData> listData) throws IOException;

    @Nullable
    Disposable callSyncUpDataBySynchronizeDataList(@NotNull IHandlerServiceReponse syncDataResult, @Nullable List<SynchronizeData> listData, boolean isImportSyncFlow) throws IOException;

    /**
     * Declared non-null, unlike the upload methods, so the result can be disposed without a null
     * check.
     */
    @NotNull
    Disposable startSyncDownloadData(int syncDataType, @NotNull IHandlerSyncDownloadDataResponse syncDataResult) throws Exception;

    /**
     * The navigate callback offers two continuations besides onError: go on to the invoice auto
     * ID, or go on to the token.
     */
    @NotNull
    Disposable fetchMappingOrderLedger(@NotNull IFetchMappingOrderResponseNavigate syncDataResult);

    @NotNull
    Disposable fetchMappingOrderLedgerForInvoice(@NotNull IHandlerServiceReponse syncDataResult);

    void clearLastSyncTime();

    void clearServiceDeviceID();

    @NotNull
    Disposable requestSyncGenerateToken(@NotNull IHandlerServiceReponse syncDataResult);

    @NotNull
    Disposable requestValidateSyncDataWithoutToken(@NotNull Function0<Unit> onSuccess, @NotNull Function2<? super Integer, ? super String, Unit> onError);

    @NotNull
    Observable<String> syncDownloadByGroupID(@NotNull SyncDownloadRequest downloadRequest);

}
