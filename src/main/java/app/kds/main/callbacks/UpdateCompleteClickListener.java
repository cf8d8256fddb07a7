/*
 * On a click, tells the update manager to finish installing a downloaded update, which restarts
 * the app.
 */
package app.kds.main.callbacks;

import android.view.View;

import com.google.android.play.core.appupdate.AppUpdateManager;

import app.util.DeviceHelper;

import vn.com.cyretro.qlnh.obnodex.ui.main.MainActivity;

public final class UpdateCompleteClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public UpdateCompleteClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        try {
            AppUpdateManager manager = MainActivity.getAppUpdateManager(this.activity);
            if (manager != null)
                manager.completeUpdate();
        } catch (Exception ex) {
            // A null manager does nothing and errors are only logged, so the click then has no
            // visible effect.
            DeviceHelper.logException(ex);
        }
    }
}
