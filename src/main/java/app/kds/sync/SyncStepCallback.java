/*
 * Callback for the step before downloading. On success it starts the category download for its
 * sync type, with a SyncRetryHandler that reports the final result; on error it reports the error
 * at once. The controller, sync type and result are fixed at construction and shared with that
 * SyncRetryHandler.
 */
package app.kds.sync;

import android.util.Log;

import app.kitchen.enums.SyncError;
import app.util.DeviceHelper;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.Nullable;

import io.reactivex.disposables.Disposable;

import vn.com.cyretro.qlnh.obnodex.sync.callback.IHandlerServiceReponse;
import vn.com.cyretro.qlnh.obnodex.sync.callback.ISyncDataResult;

public final class SyncStepCallback implements IHandlerServiceReponse {
		
	    public final ISyncDataResult result;
	    public final int syncType;
		public final SynchronizeController syncer;
	    
	    public SyncStepCallback(SynchronizeController syncer,int syncType, ISyncDataResult result){
			this.syncer = syncer;
			this.syncType = syncType;
	        this.result = result;
		}

	    @Override public void onError(int error, @Nullable String message) {
       
			Thread thread = Thread.currentThread();
			Intrinsics.checkExpressionValueIsNotNull(thread, 
            "Thread.currentThread()");
			String threadName = thread.getName();
			Log.d("KDS-Synchronize =>", threadName + " : Đồng bộ thất bại!");
			SynchronizeController controller = 
            this.syncer;
			// Unlike the exception path in onSuccess, this leaves hasPendingSync and
			// hasPendingFullSync unchanged.
			controller.notifySyncResult(error, this.result);

  }

	    @Override public void onSuccess() {
			try {
				Disposable uploader = this.syncer.startDownloadByCategory(this.syncType, new SyncRetryHandler(this));
				if (uploader != null) {
					
					this.syncer.getSubscriptions().add(uploader);
				}
			} catch (Exception ex) {
				
				DeviceHelper.logException(ex);
				Thread thread = Thread.currentThread();
				Intrinsics.checkExpressionValueIsNotNull(thread, "Thread.currentThread()");
				String threadName = thread.getName();
				Log.d("KDS-Synchronize =>", threadName + " : Đồng bộ thất bại!");
				 // A failure while starting the download clears only hasPendingSync and reports
				 // ERROR_SYNC_DATA; hasPendingFullSync keeps its value.
				 this.syncer.setHasPendingSync(false);
				 this.syncer.notifySyncResult(SyncError.ERROR_SYNC_DATA.getValue(), this.result);
					
			}

		}
	}
