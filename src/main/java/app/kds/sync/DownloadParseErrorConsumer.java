/*
 * Handles a failure while turning one group's downloaded response into data. It puts that group
 * back into the controller's download queue under the request's temporary group ID and logs which
 * group failed.
 */
package app.kds.sync;

import android.util.Log;

import app.util.DeviceHelper;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

import vn.com.cyretro.qlnh.obnodex.model.sync.SyncDownloadRequest;

public final class DownloadParseErrorConsumer implements Consumer<Throwable> {

	    public final SynchronizeController syncer;
	    public final SyncDownloadRequest request;

	    public DownloadParseErrorConsumer(SynchronizeController syncer,SyncDownloadRequest request) {
		    this.syncer = syncer;
		    this.request = request;
	    }

	    @Override public final void accept(Throwable it) {
			// An exception from re-queuing or logging is caught and logged here rather than passed
			// back into the stream.
			try {
				int groupID = this.request.getTempGroupID();
				this.syncer.initDownloadQueue(groupID);
				Thread thread = Thread.currentThread();
				Intrinsics.checkExpressionValueIsNotNull(thread, 
                "Thread.currentThread()");
				String threadName = thread.getName();
				Log.d("KDS-Synchronize =>", threadName + " : Có lỗi khi parsing/decompress dữ liệu ở nhóm: " + groupID);
			} catch (Exception ex) {
				DeviceHelper.logException(ex);
			}
		}
	}
