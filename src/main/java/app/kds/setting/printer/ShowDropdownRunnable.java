/*
 * Deferred task that hides the clear button of the fragment's edtIP field.
 */
package app.kds.setting.printer;

import app.res.ids.Id;
import app.util.DeviceHelper;

import vn.com.cyretro.qlnh.obnodex.customview.MISAAutoCompleteTextView;

public final class ShowDropdownRunnable implements Runnable {
    public final PrintSettingFragment fragment;

    @Override
    public final void run() {
        // If the fragment's view is gone when this runs, requireView throws and the error is only
        // logged.
        try {
            ((MISAAutoCompleteTextView) this.fragment.requireView().findViewById(Id.edtIP)).hideClearButton();
        } catch (Exception e) {
            DeviceHelper.logException(e);
        }
    }

    public ShowDropdownRunnable(PrintSettingFragment printSettingFragment) {
        this.fragment = printSettingFragment;
    }
}
