/*
 * Both paths report through the controller's notifySyncResult with the parent's ISyncDataResult
 * and then check the pending flags. When a full sync is pending, success always starts another
 * synchronize call, while failure does so only if a plain sync is pending too. Both flags end up
 * false.
 */
package app.kds.sync;

import android.util.Log;

import app.kitchen.enums.SyncError;
import app.kitchen.enums.ScopeType;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.Nullable;

import vn.com.cyretro.qlnh.obnodex.sync.callback.IHandlerServiceReponse;

/** Reports the sync result and runs a waiting synchronization again. */
public final class SyncRetryHandler implements IHandlerServiceReponse {
		
	    public final SyncStepCallback parent;

	    public SyncRetryHandler(SyncStepCallback parent) {
		    this.parent = parent;
	    }

	    @Override public void onError(int error, @Nullable String message) {
			Thread thread = Thread.currentThread();
			Intrinsics.checkExpressionValueIsNotNull(thread, 
                "Thread.currentThread()");
			String threadName = thread.getName();
			Log.d("KDS-Synchronize =>", threadName + " Đồng bộ thất bại!");
			SyncStepCallback step = this.parent;
			step.syncer.notifySyncResult(error, step.result);
			if (this.parent.syncer.getHasPendingFullSync()) {
				boolean pendingSync = this.parent.syncer.getHasPendingSync();
				// hasPendingSync is cleared before synchronize, so the new run starts with it
				// false. hasPendingFullSync is cleared only after synchronize returns, so a value
				// set during that call is overwritten.
				this.parent.syncer.setHasPendingSync(false);
				if (pendingSync) {
					this.parent.syncer.synchronize(ScopeType.ALL.getValue(), this.parent.result);
				}

				this.parent.syncer.setHasPendingFullSync(false);
			}

		}

	   @Override public void onSuccess() {
			Thread thread = Thread.currentThread();
			Intrinsics.checkExpressionValueIsNotNull(thread, 
                "Thread.currentThread()");
			String threadName = thread.getName();
			Log.d("KDS-Synchronize =>", threadName + " : Đồng bộ thành công!");
			this.parent.syncer.notifySyncResult(SyncError.SUCCESS
                .getValue(), this.parent.result);
			if (this.parent.syncer.getHasPendingFullSync()) {
				Thread t1 = Thread.currentThread();
				Intrinsics.checkExpressionValueIsNotNull(t1, 
                    "Thread.currentThread()");
				String threadName1 = t1.getName();
				Log.d("KDS-Synchronize =>", threadName1 + " : Có luồng đồng bộ " 
                + "đang đợi...chạy lại đồng bộ một lần nữa...");
				boolean pendingSync = this.parent.syncer.getHasPendingSync();
				this.parent.syncer.setHasPendingSync(false);
				SynchronizeController controller = this.parent.syncer;
				
				ScopeType scope;
				// Example: with a full sync pending and no sync pending, success runs a
				// TRANSACTION-scope sync, while onError in the same state runs nothing.
				if(pendingSync ){
				 scope = ScopeType.ALL;

				}else{

				 scope = ScopeType.TRANSACTION;
				
				}
				controller.synchronize(scope
                    .getValue(), this.parent.result);
				this.parent.syncer.setHasPendingFullSync(false);
			}

		}
	}
