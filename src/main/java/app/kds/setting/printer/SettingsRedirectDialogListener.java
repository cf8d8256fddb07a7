/*
 * Dialog button callbacks: the positive button opens the device's system settings screen from the
 * fragment, and the negative button does nothing.
 */
package app.kds.setting.printer;

import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import vn.com.cyretro.qlnh.obnodex.ui.dialog.callback.OnDialogButtonClickListener;
import androidx.fragment.app.DialogFragment;

public final class SettingsRedirectDialogListener implements OnDialogButtonClickListener {
    public final PrintSettingFragment fragment;

    public SettingsRedirectDialogListener(PrintSettingFragment printSettingFragment) {
        this.fragment = printSettingFragment;
    }

    @Override
    public void onPositiveClickListener(@NotNull DialogFragment dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        // android.settings.SETTINGS is the action string of Settings.ACTION_SETTINGS.
        // Fragment.startActivity throws IllegalStateException if the fragment is not attached to
        // an activity.
        this.fragment.startActivity(new Intent("android.settings.SETTINGS"));
    }

    @Override
    public void onNegativeClickListener(@NotNull DialogFragment dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
    }
}
