/*
 * Switch listener for a printer option. It logs an analytics event and hides the edtIP keyboard.
 * It then stores the checked state as the PrintInfo on flag, saves, and passes the same state to
 * the fragment's setViewsEnabled.
 */
package app.kds.setting.printer;

import android.os.Bundle;
import android.widget.CompoundButton;

import app.FireBaseTracker;
import app.format.ViewExtensionsKt;
import app.res.ids.Id;
import app.util.DeviceHelper;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import vn.com.cyretro.qlnh.obnodex.customview.MISAAutoCompleteTextView;
import vn.com.cyretro.qlnh.obnodex.model.PrintInfo;

public final class PrintReturnCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final PrintSettingFragment fragment;

    public PrintReturnCheckListener(PrintSettingFragment printSettingFragment) {
        this.fragment = printSettingFragment;
    }

    @Override
    public final void onCheckedChanged(@NotNull CompoundButton compoundButton, boolean isChecked) {
        // The Kotlin check throws for a null button before the try, so that failure is not logged.
        Intrinsics.checkNotNullParameter(compoundButton, "<anonymous parameter 0>");
        try {
            FireBaseTracker fireBaseTracker;
            Bundle bundle;
            fireBaseTracker = FireBaseTracker.Companion.getInstance();
            bundle = new Bundle();
            fireBaseTracker.logEvent("SETTING_In phieu tra mon", bundle);
            // The inner try isolates keyboard hiding, so a failure there still lets the flag be
            // stored and saved.
            try {
                ViewExtensionsKt.hideKeyboard((MISAAutoCompleteTextView) this.fragment.requireView().findViewById(Id.edtIP));
            } catch (Exception e) {
                DeviceHelper.logException(e);
            }
            PrintInfo printInfo = this.fragment.getPrintInfo();
            // A null PrintInfo skips the flag, but the save and the view update still run.
            if (printInfo != null) {
                printInfo.setOn(isChecked);
            }
            this.fragment.saveIpAddress();
            // This runs after saveIpAddress, so it is skipped if saving throws. The outer catch
            // then logs that error.
            this.fragment.setViewsEnabled(isChecked);
        } catch (Exception e2) {
            DeviceHelper.logException(e2);
        }
    }
}
