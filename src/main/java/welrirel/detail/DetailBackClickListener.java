/*
 * Handles the back button on the WelriRel detail screen by logging the same back event as the main
 * screen and finishing the activity.
 */
package welrirel.detail;

import android.os.Bundle;
import android.view.View;

import app.FireBaseTracker;

import vn.com.cyretro.qlnh.obnodex.ui.welrirel.WelriRelDetailActivity;

public final class DetailBackClickListener implements View.OnClickListener {
    public final WelriRelDetailActivity activity;

    @Override
    public final void onClick(View view) {
        // Unlike the main screen's handler, there is no try, so an exception here is not caught.
        FireBaseTracker.Companion.getInstance().logEvent("WELRIREL_Back", new Bundle());
        activity.finish();
    }

    public DetailBackClickListener(WelriRelDetailActivity activity) {
        this.activity = activity;
    }
}
