/*
 * When the combined group download fails, it logs the failure with the current thread name and
 * reports ERROR_SERVICE with no message to the owner's listener, whatever the throwable was.
 */
package app.kds.sync;

import android.util.Log;

import app.kitchen.enums.SyncError;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadErrorConsumer2 implements Consumer<Throwable> {

	    public final SyncDownloadCallback owner;

	    public DownloadErrorConsumer2(SyncDownloadCallback owner) {
		    this.owner = owner;
	    }

	    @Override public final void accept(Throwable it){
		    Thread t = Thread.currentThread();
			Intrinsics.checkExpressionValueIsNotNull(t, "Thread.currentThread()");
			String threadName = t.getName();
			Log.d("KDS-Synchronize =>", threadName + " : Lỗi download dữ liệu từng nhóm Danh mục từ Cloud.");
			SyncDownloadCallback callback = this.owner;
			callback.listener.onError(SyncError.ERROR_SERVICE.getValue(), null);
		}
	}
