/*
 * Handles the server's reply to one upload of sync data. The reply is decompressed and parsed into
 * SyncUploadResult. On success with deleteLocal set, the uploaded rows are deleted locally. While
 * uploadDataList still has entries, the next part is uploaded through the repository with the same
 * callback; otherwise success is reported.
 */
package app.kds.sync;

import android.util.Log;

import app.kitchen.enums.SyncError;
import app.format.ViewExtensionsKt;

import java.io.IOException;
import java.util.List;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

import vn.com.cyretro.qlnh.obnodex.database.dl.DLSynchronizeData;
import vn.com.cyretro.qlnh.obnodex.model.sync.SyncUploadResult;
import vn.com.cyretro.qlnh.obnodex.sync.callback.IHandlerServiceReponse;
import vn.com.cyretro.qlnh.obnodex.util.GsonHelper;

public final class UploadResponseConsumer implements Consumer<String> {

	    public final SynchronizeRepository uploader;
	    public final boolean deleteLocal;
	    public final List syncDataList;
	    public final IHandlerServiceReponse callback;
	    public final List uploadDataList;

	    public UploadResponseConsumer(SynchronizeRepository uploader,
            boolean deleteLocal, List syncDataList, List uploadDataList, 
            IHandlerServiceReponse callback) {
		    this.uploader = uploader;
		    this.deleteLocal = deleteLocal;
		    this.syncDataList = syncDataList;
		    this.uploadDataList = uploadDataList;
		    this.callback = callback;
	    }

	    @Override public final void accept(String data) throws IOException {
		
			// A null or empty reply is reported as ERROR_SERVICE without parsing.
			if (data != null && data.length() != 0) {
				String decompressData = ViewExtensionsKt.decompress(data);
				Object parsed = GsonHelper.getSharedGson().fromJson(
                decompressData, SyncUploadResult.class);
				Intrinsics.checkExpressionValueIsNotNull(parsed,
                "GsonHelper.getSharedGson()\u2026Json(this, T::class.java)");

				SyncUploadResult uploadResult = (SyncUploadResult)parsed;
				if (uploadResult != null) {
					// Success needs both the success flag and an error type equal to NONE;
					// otherwise the server's own error type is reported. Example: success true
					// with a non-NONE error type is reported with that error type.
					if (uploadResult.getSuccess() && uploadResult.getErrorType() == SyncError.NONE.getValue()) {
						if (this.deleteLocal) {
							Log.d("KDS-Synchronize =>", "Thực hiện xóa dữ liệu trong SynchronizeData đi.");
							if (DLSynchronizeData.getInstance().deleteSynchronizeData(this.syncDataList)) {
								Log.d("KDS-Synchronize =>", "Xóa dữ liệu trong SynchronizeData thành công.");
								List remaining = this.uploadDataList;
								// Upload the next part while data is left
								if (remaining != null && !remaining.isEmpty()) {
									// The callback goes to the next upload instead of being
									// notified here.
									this.uploader.callSyncUpDataBySynchronizeDataList(this.callback, this.uploadDataList);
								} else {
									Log.d("KDS-Synchronize =>", "Dữ liệu đã được upload lên Cloud.");
									this.callback.onSuccess();
								}
							} else {
								// If local deletion fails, no further part is uploaded.
								this.callback.onError(SyncError.DELETE_SYNC_UPLOAD_ERROR.getValue(), (String)null);
							}
						} else {
							// Without deleteLocal, uploadDataList is ignored and success is
							// reported after this single reply.
							Log.d("KDS-Synchronize =>", "Dữ liệu đã được upload lên Cloud.");
							this.callback.onSuccess();
						}
					} else {
						Log.d("KDS-Synchronize =>", "Có lỗi khi upload dữ liệu lên Cloud: " + uploadResult.getErrorType() + " - " + uploadResult.getMessage());
						this.callback.onError(uploadResult.getErrorType(), (String)null);
					}
				} else {
					this.callback.onError(SyncError.ERROR_PARSER.getValue(), (String)null);
				}
			} else {
				Log.d("KDS-Synchronize =>", "Có lỗi khi upload dữ liệu lên Cloud");
				this.callback.onError(SyncError.ERROR_SERVICE.getValue(), (String)null);
			}
		
		}
	}
