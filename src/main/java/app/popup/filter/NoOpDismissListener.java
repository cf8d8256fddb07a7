/*
 * A shared, stateless popup dismiss listener whose onDismiss does nothing; the single static
 * instance can be reused by any popup.
 */
package app.popup.filter;

import android.widget.PopupWindow;

public final class NoOpDismissListener implements PopupWindow.OnDismissListener {
    public static final NoOpDismissListener instance = new NoOpDismissListener();


    @Override
    public final void onDismiss() {
    }
}
