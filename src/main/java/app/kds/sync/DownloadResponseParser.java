/*
 * Turns one group's compressed download response into a SyncDownloadQueueWrapper by decompressing
 * it, logging it and parsing it with the shared Gson. A decompression or parse failure re-queues
 * the group on the controller and yields a wrapper marked unsuccessful instead of an exception. In
 * every case the group ID and first flag are copied from the request, so the result can be matched
 * to the group that was asked for.
 */
package app.kds.sync;

import android.util.Log;

import app.format.ViewExtensionsKt;
import app.util.DeviceHelper;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import vn.com.cyretro.qlnh.obnodex.model.sync.SyncDownloadQueueWrapper;
import vn.com.cyretro.qlnh.obnodex.model.sync.SyncDownloadRequest;
import vn.com.cyretro.qlnh.obnodex.util.GsonHelper;

public final class DownloadResponseParser implements Function<String,SyncDownloadQueueWrapper<Object>> {
		
	    public final SynchronizeController syncer;
	    public final SyncDownloadRequest request;

	    public DownloadResponseParser(SynchronizeController syncer,SyncDownloadRequest request) {
		    this.syncer = syncer;
		    this.request = request;
	    }

	    @Nullable @Override public final SyncDownloadQueueWrapper<Object> apply(
            @NotNull String data) {

	        // A null response throws here before the try block, so the catch below does not handle
	        // it.
	        Intrinsics.checkParameterIsNotNull(data, "response");
            SyncDownloadQueueWrapper result = null;
            try {
			   String decompressData = ViewExtensionsKt.decompress(data);
               Thread thread = Thread.currentThread();
               Intrinsics.checkExpressionValueIsNotNull(thread, 
               "Thread.currentThread()");
	           String threadName = thread.getName();
	           Log.d("KDS-Synchronize =>", threadName + " : Dữ liệu giải nén: " 
               + this.request.getTempGroupID() + " - " + decompressData);
               Object parsed = GsonHelper.getSharedGson()
                   .fromJson(decompressData, SyncDownloadQueueWrapper.class);
               // Gson returns null for an empty document; this check turns that into an exception,
               // which the catch below treats like any parse failure.
               Intrinsics.checkExpressionValueIsNotNull(parsed, 
               "GsonHelper.getSharedGson()\u2026Json(this, T::class.java)");
               result = (SyncDownloadQueueWrapper)parsed;
               thread = Thread.currentThread();
               Intrinsics.checkExpressionValueIsNotNull(thread,
               "Thread.currentThread()");
            threadName = thread.getName();
            Log.d("KDS-Synchronize =>", threadName + " : Giải nén thành công dữ liệu đã Download: " + this.request.getTempGroupID());
			} catch (Exception ex) {
				DeviceHelper.logException(ex);
				this.syncer.initDownloadQueue(this.request.getTempGroupID());
				Thread errorThread = Thread.currentThread();
				Intrinsics.checkExpressionValueIsNotNull(errorThread, "Thread.currentThread()");
				String errorThreadName = errorThread.getName();
				Log.d("KDS-Synchronize =>", errorThreadName + " : Có lỗi khi parsing/decompress dữ liệu tại nhóm: " + this.request.getTempGroupID());
			}

			// A group that could not be parsed is reported as failed
			if (result == null) {
				result = new SyncDownloadQueueWrapper();
				result.setSuccess(false);
			}

			// These overwrite any group ID or first flag in the parsed payload. Example: a request
			// with temporary group 7 gives a wrapper with group ID 7 even when parsing failed and
			// success is false, so the method always returns a non-null wrapper.
			result.setGroupID(this.request.getTempGroupID());
			result.setFirst(this.request.isFirst());
			return result;
		}
	}
