/*
 * Adapts a concurrency dialog to a no-argument Kotlin callback: confirming runs the callback once,
 * while cancelling only checks its argument and runs nothing.
 */
package app.login.actions;

import org.jetbrains.annotations.NotNull;

import app.kitchen.enums.NotificationEvent;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import vn.com.cyretro.qlnh.obnodex.ui.dialog.ConcurrencyDialog;

public final class ConcurrencyDialogListener implements ConcurrencyDialog.IConcurrencyDialogListener {
    public final Function0 callback;

    public ConcurrencyDialogListener(Function0 function0) {
        this.callback = function0;
    }

    @Override
    public void onOK(@NotNull NotificationEvent type) {
        // Throws when type is null, so a null event never reaches the callback.
        Intrinsics.checkNotNullParameter(type, "type");
        this.callback.invoke();
    }

    @Override
    public void onCancel(@NotNull NotificationEvent type) {
        Intrinsics.checkNotNullParameter(type, "type");
    }
}
