/*
 * Dialog button callbacks: the positive button turns Bluetooth on through the shared
 * PrinterHelper, and the negative button does nothing. It holds no state and needs no fragment.
 */
package app.kds.setting.printer;

import app.kitchen.dispatch.PrinterHelper;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import vn.com.cyretro.qlnh.obnodex.ui.dialog.callback.OnDialogButtonClickListener;
import androidx.fragment.app.DialogFragment;

public final class PermissionDialogListener implements OnDialogButtonClickListener {
    public PermissionDialogListener() {
    }

    @Override
    public void onPositiveClickListener(@NotNull DialogFragment dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        // This only sets the flag and does not dismiss the dialog.
        PrinterHelper.INSTANCE.setBluetoothEnabled(true);
    }

    @Override
    public void onNegativeClickListener(@NotNull DialogFragment dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
    }
}
