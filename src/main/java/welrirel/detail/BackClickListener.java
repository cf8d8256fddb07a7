/*
 * Handles the back button on the WelriRel screen. It logs an analytics event, hides the soft
 * keyboard using the back icon view, and finishes the activity, logging any exception instead of
 * crashing.
 */
package welrirel.detail;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import app.res.ids.Id;
import app.FireBaseTracker;
import app.util.DeviceHelper;
import app.format.ViewExtensionsKt;

import vn.com.cyretro.qlnh.obnodex.ui.welrirel.WelriRelActivity;

public final class BackClickListener implements View.OnClickListener {
    public final WelriRelActivity activity;

    @Override
    public final void onClick(View view) {
        // The event is logged before the try, so it is recorded even if hiding the keyboard or
        // finishing fails.
        FireBaseTracker.Companion.getInstance().logEvent("WELRIREL_Back", new Bundle());
        try {
            // If the cached view is missing or is not an AppCompatImageView, the exception skips
            // finish(), so the screen stays open.
            ViewExtensionsKt.hideKeyboard((AppCompatImageView) activity.findCachedViewById(Id.ivBack));
            activity.finish();
        } catch (Exception e) {
            DeviceHelper.logException(e);
        }
    }

    public BackClickListener(WelriRelActivity activity) {
        this.activity = activity;
    }
}
