/*
 * Click listener for the printer search button that logs an analytics event and then hands off to
 * the fragment's onConnectClick.
 */
package app.kds.setting.printer;

import android.os.Bundle;
import android.view.View;

import app.FireBaseTracker;
import app.util.DeviceHelper;

public final class SearchPrinterClickListener implements View.OnClickListener {
    public final PrintSettingFragment fragment;

    @Override
    public final void onClick(View view) {
        // Errors from tracking or from onConnectClick are logged and swallowed. A tracking failure
        // skips the connect step.
        try {
            FireBaseTracker fireBaseTracker;
            Bundle bundle;
            fireBaseTracker = FireBaseTracker.Companion.getInstance();
            bundle = new Bundle();
            fireBaseTracker.logEvent("SETTING_Tim kiem may in", bundle);
            this.fragment.onConnectClick();
        } catch (Exception e) {
            DeviceHelper.logException(e);
        }
    }

    public SearchPrinterClickListener(PrintSettingFragment printSettingFragment) {
        this.fragment = printSettingFragment;
    }
}
