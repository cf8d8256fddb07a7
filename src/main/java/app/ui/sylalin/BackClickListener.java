/*
 * Click handler that passes a click to the activity's onBackPressed, acting like the system back
 * action.
 */
package app.ui.sylalin;

import android.view.View;

import vn.com.cyretro.qlnh.obnodex.ui.sylalin.SylaLinActivity;

public final class BackClickListener implements View.OnClickListener {
    public final SylaLinActivity activity;

    @Override
    public final void onClick(final View v) {
        activity.onBackPressed();
    }

    public BackClickListener(final SylaLinActivity activity) {
        this.activity = activity;
    }
}
