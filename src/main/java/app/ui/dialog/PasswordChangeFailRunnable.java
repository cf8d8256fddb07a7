/*
 * Shows a failed password change on the main thread. It hides the dialog's loading indicator and
 * toasts the change-failed message, using the fragment's context or the application context when
 * detached. Any exception is logged, including the one getString throws on a fragment that is no
 * longer attached.
 */
package app.ui.dialog;

import android.content.Context;

import app.util.DeviceHelper;
import app.util.InfoToast;
import kotlin.jvm.internal.Intrinsics;
import vn.com.cyretro.qlnh.obnodex.R;
import vn.com.cyretro.qlnh.obnodex.app.App;

public final class PasswordChangeFailRunnable implements Runnable {
    /**
     * Held until the posted runnable runs; the same instance supplies the context, the string and
     * the loading dialog.
     */
    public final ChangePasswordDialog fragment;

    public PasswordChangeFailRunnable(ChangePasswordDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        try {
            ChangePasswordDialog.hideLoadingOf(this.fragment);
            Context context = this.fragment.getContext();
            if (context == null) {
                context = App.Companion.getAppContext();
            }
            Context context1 = context;
            String string = this.fragment.getString(R.string.change_password_label_change_pass_fail);
            Intrinsics.checkNotNullExpressionValue((Object) string, "getString(R.string.chang…d_label_change_pass_fail)");
            new InfoToast(context1, string).show();
        } catch (Exception e) {
            DeviceHelper.logException(e);
        }
    }
}
