/*
 * Toasts the sync-success message for a SyncDialog. Any exception, including getString on a host
 * no longer attached, is logged.
 */
package app.ui.dialog;

import android.content.Context;

import app.util.DeviceHelper;
import app.util.InfoToast;
import kotlin.jvm.internal.Intrinsics;
import vn.com.cyretro.qlnh.obnodex.R;
import vn.com.cyretro.qlnh.obnodex.app.App;

public final class SyncSuccessRunnable implements Runnable {
    public final SyncDialog host;

    public SyncSuccessRunnable(SyncDialog host) {
        this.host = host;
    }

    @Override
    public final void run() {
        try {
            // Uses the application context, so the toast does not need an attached host; only the
            // string lookup goes through the host.
            Context context = App.Companion.getAppContext();
            String string = this.host.getString(R.string.sync_label_success);
            Intrinsics.checkNotNullExpressionValue((Object) string, "getString(R.string.sync_label_success)");
            new InfoToast(context, string).show();
        } catch (Exception e) {
            DeviceHelper.logException(e);
        }
    }
}
