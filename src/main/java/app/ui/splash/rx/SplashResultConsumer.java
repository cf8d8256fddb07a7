/*
 * Rx consumer that receives a boolean result for the splash screen and continues startup by
 * starting the activity's init task.
 */
package app.ui.splash.rx;

import io.reactivex.functions.Consumer;

import vn.com.cyretro.qlnh.obnodex.ui.splash.SplashActivity;

public final class SplashResultConsumer<T> implements Consumer {
    public final void handleResult(boolean result) {
        // Both branches do the same, so startup proceeds whether the result is true or false.
        if (result) {

            this.activity.startInitTask();
        } else {

            this.activity.startInitTask();
        }

    }

    public final SplashActivity activity;

    public SplashResultConsumer(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object result) {
        this.handleResult((Boolean) result);
    }
}
