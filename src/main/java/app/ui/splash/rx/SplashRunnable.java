/*
 * Runnable that moves the splash activity to its next screen when run, so that step can be
 * scheduled or posted.
 */
package app.ui.splash.rx;

import vn.com.cyretro.qlnh.obnodex.ui.splash.SplashActivity;

public final class SplashRunnable implements Runnable {
    @Override
    public final void run() {
        this.activity.openNextScreen();
    }

    public SplashRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    public final SplashActivity activity;
}
