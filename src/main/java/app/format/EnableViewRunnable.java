/*
 * Runnable that sets the one view passed to its constructor back to enabled each time it runs.
 */
package app.format;

import android.view.View;

public final class EnableViewRunnable implements Runnable {
    public final View view;

    public EnableViewRunnable(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        this.view.setEnabled(true);
    }
}
