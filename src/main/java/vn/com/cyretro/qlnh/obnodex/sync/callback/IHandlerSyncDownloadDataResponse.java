/*
 * Extends the basic success/error callback with a hook that delivers two lists, both possibly
 * null. One holds the download requests in the listSuccess list, and the other holds LastSyncTime
 * entries to save.
 */
package vn.com.cyretro.qlnh.obnodex.sync.callback;

import java.util.List;

import org.jetbrains.annotations.Nullable;

import vn.com.cyretro.qlnh.obnodex.model.sync.LastSyncTime;
import vn.com.cyretro.qlnh.obnodex.model.sync.SyncDownloadRequest;

public interface IHandlerSyncDownloadDataResponse extends IHandlerServiceReponse {
    void onDownloadDataByGroupList(@Nullable List<SyncDownloadRequest> listSuccess, @Nullable List<LastSyncTime> listLastSyncTimeSave);
}
