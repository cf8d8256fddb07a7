/*
 * Handles a dialog's two buttons. Negative only closes the dialog. Positive resets the synchronize
 * controller for a first synchronization, retries login, and then closes the dialog.
 */
package app.login.actions;

import androidx.fragment.app.DialogFragment;

import org.jetbrains.annotations.NotNull;

import app.kds.sync.SynchronizeController;
import app.util.DeviceHelper;
import vn.com.cyretro.qlnh.obnodex.ui.dialog.callback.OnDialogButtonClickListener;
import vn.com.cyretro.qlnh.obnodex.ui.login.LoginActivity;

public final class SyncDialogClickListener implements OnDialogButtonClickListener {
    public final LoginActivity activity;

    public SyncDialogClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNegativeClickListener(@NotNull DialogFragment dialog) {
        // Allowing state loss avoids the IllegalStateException a plain dismiss raises after the
        // activity's state has been saved.
        dialog.dismissAllowingStateLoss();
    }

    @Override
    public void onPositiveClickListener(@NotNull DialogFragment dialog) {
        try {
            SynchronizeController.Companion.getOrCreateInstance().resetForFirstSynchronize();
            activity.login();
            // Dismissal comes after login, so if the reset or the login throws, the exception is
            // logged and the dialog stays open.
            dialog.dismissAllowingStateLoss();
        } catch (Exception e) {
            DeviceHelper.logException(e);
        }
    }
}
