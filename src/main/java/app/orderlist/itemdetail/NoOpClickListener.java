/*
 * Click listener whose onClick does nothing. The static instance lets callers share one object
 * instead of allocating new ones.
 */
package app.orderlist.itemdetail;

import android.view.View;

/**
 * Một Click Listener không làm gì cả.
 */
public final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener instance;

    @Override
    public final void onClick(View view) {
    }

    public NoOpClickListener() {
    }

    static {
        instance = new NoOpClickListener();
    }
}
