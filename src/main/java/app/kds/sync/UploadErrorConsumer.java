/*
 * On an upload stream error, it prints the stack trace, logs the failure and reports ERROR_PARSER
 * with no message to the callback, whatever kind of throwable arrived.
 */
package app.kds.sync;

import android.util.Log;

import app.kitchen.enums.SyncError;

import io.reactivex.functions.Consumer;

import vn.com.cyretro.qlnh.obnodex.sync.callback.IHandlerServiceReponse;

public final class UploadErrorConsumer implements Consumer<Throwable> {
		
	    public final IHandlerServiceReponse callback;

	    public UploadErrorConsumer(IHandlerServiceReponse callback) {
		    this.callback = callback;
	    }

	    @Override public final void accept(Throwable throwable) {  
		
			throwable.printStackTrace();
			Log.d("KDS-Synchronize =>", "Có lỗi khi upload dữ liệu lên Cloud");
			this.callback.onError(SyncError.ERROR_PARSER.getValue(), (String)null);
		
		}
	}
