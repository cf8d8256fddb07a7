/*
 * Toggle listener for the page type. It logs an analytics event, hides the keyboard of edtIP,
 * stores the new value as the page type of the fragment's PrintInfo and asks the fragment to save.
 */
package app.kds.setting.printer;

import android.os.Bundle;

import app.FireBaseTracker;
import app.format.ViewExtensionsKt;
import app.res.ids.Id;
import app.util.DeviceHelper;

import vn.com.cyretro.qlnh.obnodex.customview.MISAAutoCompleteTextView;
import vn.com.cyretro.qlnh.obnodex.customview.ToggleButton;
import vn.com.cyretro.qlnh.obnodex.model.PrintInfo;

public final class PageTypeChangeListener implements ToggleButton.OnValueChangedListener {
    public final PrintSettingFragment fragment;

    public PageTypeChangeListener(PrintSettingFragment printSettingFragment) {
        this.fragment = printSettingFragment;
    }

    @Override
    public final void onValueChanged(int value) {
        FireBaseTracker fireBaseTracker;
        Bundle bundle;
        fireBaseTracker = FireBaseTracker.Companion.getInstance();
        bundle = new Bundle();
        fireBaseTracker.logEvent("SETTING_Chon kho day", bundle);
        // Only the keyboard hiding is guarded, so a missing view does not stop the page type from
        // being stored.
        try {
            ViewExtensionsKt.hideKeyboard((MISAAutoCompleteTextView) this.fragment.requireView().findViewById(Id.edtIP));
        } catch (Exception e) {
            DeviceHelper.logException(e);
        }
        PrintInfo printInfo = this.fragment.getPrintInfo();
        // Without a PrintInfo the value is dropped, but saveIpAddress still runs. Neither that
        // call nor the analytics call is inside a try, so their exceptions reach the caller.
        if (printInfo != null) {
            printInfo.setPageType(value);
        }
        this.fragment.saveIpAddress();
    }
}
