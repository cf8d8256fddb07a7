package app.login.actions;

import org.jetbrains.annotations.NotNull;

import app.kds.sync.SynchronizeController;
import app.kitchen.enums.NotificationEvent;
import app.util.DeviceHelper;
import vn.com.cyretro.qlnh.obnodex.ui.dialog.ConcurrencyDialog;
import vn.com.cyretro.qlnh.obnodex.ui.login.LoginActivity;

/**
 * A new branch while data is still unsynced: continuing drops the sync state, as the sync dialog's
 * positive button does, and signs in again; cancelling leaves everything as it is.
 */
public final class ConcurrencyResetListener implements ConcurrencyDialog.IConcurrencyDialogListener {
    public final LoginActivity activity;

    public ConcurrencyResetListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOK(@NotNull NotificationEvent concurrency) {
        try {
            SynchronizeController.Companion.getOrCreateInstance().resetForFirstSynchronize();
            this.activity.login();
        } catch (Exception e) {
            DeviceHelper.logException(e);
        }
    }

    @Override
    public void onCancel(@NotNull NotificationEvent concurrency) {
    }
}
