/*
 * Handles a tap on the time selector. It logs an event, briefly blocks further taps on the view,
 * hides the keyboard and opens the day-period dialog.
 */
package welrirel.detail;

import android.os.Bundle;
import android.view.View;

import app.FireBaseTracker;
import app.format.ViewExtensionsKt;

import vn.com.cyretro.qlnh.obnodex.ui.welrirel.WelriRelActivity;

public final class SelectTimeClickListener implements View.OnClickListener {
    public final WelriRelActivity activity;

    @Override
    public final void onClick(View view) {
        FireBaseTracker.Companion.getInstance().logEvent("WELRIREL_Chon thoi gian", new Bundle());
        // disableClickFor1s is applied to the tapped view before the dialog opens, so quick repeat
        // taps do not reach this handler again.
        ViewExtensionsKt.disableClickFor1s(view);
        ViewExtensionsKt.hideKeyboard(view);
        WelriRelActivity.showDayPeriodDialog(activity);
    }

    public SelectTimeClickListener(WelriRelActivity activity) {
        this.activity = activity;
    }
}
