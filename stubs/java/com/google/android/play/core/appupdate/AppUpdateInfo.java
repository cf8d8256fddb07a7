// Stand-in for Play Core in-app updates (com.google.android.play.core), not served by any registry:
// written from the app's calls.
package com.google.android.play.core.appupdate;

import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;

/** Always: no update available, nothing downloaded. */
public class AppUpdateInfo {
    AppUpdateInfo() {
    }

    public int installStatus() {
        return InstallStatus.UNKNOWN;
    }

    public int updateAvailability() {
        return UpdateAvailability.UPDATE_NOT_AVAILABLE;
    }

    public boolean isUpdateTypeAllowed(int updateType) {
        return false;
    }
}
