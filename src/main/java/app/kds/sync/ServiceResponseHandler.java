/*
 * Adapts service responses to an ISyncDataResult. An error is posted to the main thread and
 * delivered there through ErrorPostRunnable, while success starts a full synchronization with the
 * same result object.
 */
package app.kds.sync;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import app.kitchen.enums.ScopeType;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.Nullable;

import vn.com.cyretro.qlnh.obnodex.sync.callback.IHandlerServiceReponse;
import vn.com.cyretro.qlnh.obnodex.sync.callback.ISyncDataResult;

public final class ServiceResponseHandler implements IHandlerServiceReponse {
		
	    public final ISyncDataResult result;
		public final SynchronizeController syncer;

	    public ServiceResponseHandler(SynchronizeController syncer,ISyncDataResult result) {
			this.syncer = syncer;
	        this.result = result;
	    }

	    @Override public void onError(int error, @Nullable String message) {
		     // Errors are reported on the main thread
		     Handler h = new  Handler(Looper.getMainLooper()); 

		      // A new Handler is made for each error, and the call returns at once; the result
		      // sees the error only after the main thread processes the message.
		      h.post(
                     new ErrorPostRunnable(this, error, message)
                );

		}

	    @Override public void onSuccess() {
			Thread t = Thread.currentThread();
			Intrinsics.checkExpressionValueIsNotNull(t, "Thread.currentThread()");
			String threadName = t.getName();
			Log.d("KDS-Synchronize =>", threadName + " : Thực hiện đồng bộ...");
			SynchronizeController controller = this.syncer;
			 // Runs on the caller's thread, unlike onError, and passes ScopeType.ALL so every
			 // scope is synchronized.
			 controller.synchronize(ScopeType.ALL.getValue(), this.result);
		}
	}
