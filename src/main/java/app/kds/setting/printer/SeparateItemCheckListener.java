/*
 * Switch listener that copies its checked state into the separateItem flag of the fragment's
 * PrintInfo and asks the fragment to save the settings.
 */
package app.kds.setting.printer;

import android.widget.CompoundButton;

import app.util.DeviceHelper;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import vn.com.cyretro.qlnh.obnodex.model.PrintInfo;

public final class SeparateItemCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final PrintSettingFragment fragment;

    public SeparateItemCheckListener(PrintSettingFragment printSettingFragment) {
        this.fragment = printSettingFragment;
    }

    @Override
    public final void onCheckedChanged(@NotNull CompoundButton compoundButton, boolean isChecked) {
        // This null check runs outside the try, so a null button throws to the caller instead of
        // being logged.
        Intrinsics.checkNotNullParameter(compoundButton, "<anonymous parameter 0>");
        try {
            PrintInfo printInfo = this.fragment.getPrintInfo();
            // With no PrintInfo the state is not stored, yet saveIpAddress still runs. Exceptions
            // from either step are logged.
            if (printInfo != null) {
                printInfo.setSeparateItem(isChecked);
            }
            this.fragment.saveIpAddress();
        } catch (Exception e) {
            DeviceHelper.logException(e);
        }
    }
}
