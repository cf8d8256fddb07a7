/*
 * Clears the activity's exit-pending flag when run, with no checks or error handling.
 */
package app.kds.main.callbacks;

import vn.com.cyretro.qlnh.obnodex.ui.main.MainActivity;

public final class DisableFlagRunnable implements Runnable {
    public final MainActivity activity;
    public DisableFlagRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        MainActivity.setExitPending(activity, false);
    }
}
