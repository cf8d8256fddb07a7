/*
 * Logs the user out from a concurrency dialog, with the same logout for OK as for Cancel.
 */
package app.kds.main.callbacks;

import app.kitchen.enums.NotificationEvent;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import vn.com.cyretro.qlnh.obnodex.ui.dialog.ConcurrencyDialog;
import vn.com.cyretro.qlnh.obnodex.ui.main.MainActivity;

public final class ReceiptConcurrencyDialogListener implements ConcurrencyDialog.IConcurrencyDialogListener {
    public final MainActivity activity;
    public ReceiptConcurrencyDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(@NotNull NotificationEvent type) {
        // A null event throws here, before the logout; otherwise the event is ignored.
        Intrinsics.checkParameterIsNotNull(type, "type");
        this.activity.logout();
    }

    @Override
    public void onOK(@NotNull NotificationEvent type) {
        Intrinsics.checkParameterIsNotNull(type, "type");
        this.activity.logout();
    }
}
