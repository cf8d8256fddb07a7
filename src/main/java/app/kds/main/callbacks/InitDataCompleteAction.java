/*
 * After data initialization succeeds, logs a debug line and restarts synchronization on the
 * activity. invoke wraps this as a no-argument function that returns Unit.
 */
package app.kds.main.callbacks;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import vn.com.cyretro.qlnh.obnodex.ui.main.MainActivity;

public final class InitDataCompleteAction extends Lambda implements Function0 {
    public final MainActivity activity;
    public InitDataCompleteAction(MainActivity activity) {
        super(0);
        this.activity = activity;
    }

    public final void completeInit() {
        Log.d("KDS-InitData", "Khởi tạo dữ liệu thành công!");
        // Nothing is caught here, so a failure in the restart reaches whoever invoked the
        // function.
        MainActivity.restartSyncOf(activity);
    }

    @Override
    public Object invoke() {
        completeInit();
        return Unit.INSTANCE;
    }
}
