package app.login.actions;

import org.jetbrains.annotations.NotNull;

import app.kitchen.enums.NotificationEvent;
import vn.com.cyretro.qlnh.obnodex.ui.dialog.ConcurrencyDialog;
import vn.com.cyretro.qlnh.obnodex.ui.login.LoginActivity;

/**
 * The server's device id changed and the sync state was already reset before the dialog opened:
 * confirming signs in again with the same form.
 */
public final class ConcurrencyForceListener implements ConcurrencyDialog.IConcurrencyDialogListener {
    public final LoginActivity activity;

    public ConcurrencyForceListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOK(@NotNull NotificationEvent concurrency) {
        this.activity.login();
    }

    @Override
    public void onCancel(@NotNull NotificationEvent concurrency) {
    }
}
