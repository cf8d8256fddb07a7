/*
 * Listener for the edtIP field. On a dropdown click it logs an analytics event and has the
 * fragment rebuild the IP suggestion adapter. It then shows the dropdown 200 ms later through
 * DelayedDropdownRunnable, which reads the fragment field kept here. Text changes are ignored.
 */
package app.kds.setting.printer;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;

import app.FireBaseTracker;
import app.util.DeviceHelper;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import vn.com.cyretro.qlnh.obnodex.customview.MISAAutoCompleteTextView;

public final class DropdownClickListener implements MISAAutoCompleteTextView.IOnClickListener {
    public final PrintSettingFragment fragment;

    public DropdownClickListener(PrintSettingFragment printSettingFragment) {
        this.fragment = printSettingFragment;
    }

    @Override
    public void afterTextChanged(@NotNull Editable s) {
        Intrinsics.checkNotNullParameter(s, "s");
    }

    @Override
    public void onClickDropdown() {
        try {
            FireBaseTracker fireBaseTracker;
            Bundle bundle;
            fireBaseTracker = FireBaseTracker.Companion.getInstance();
            bundle = new Bundle();
            fireBaseTracker.logEvent("SETTING_Chon IP may in", bundle);
            // The adapter is set up before scheduling, so the delayed showDropDown lists the fresh
            // suggestions.
            this.fragment.setupIpAdapter();
            // Handler() binds to the calling thread's Looper. On a thread without one the
            // constructor throws, and that error is logged.
            new Handler().postDelayed(new DelayedDropdownRunnable(this), 200);
        } catch (Exception e) {
            DeviceHelper.logException(e);
        }
    }
}
