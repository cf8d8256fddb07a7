/*
 * Deselects the spinner's arrow view when its popup closes. The arrow's selected state is what
 * SpinnerToggleClickListener reads as "popup open".
 */
package app.widget.listener;

import android.widget.ImageView;
import android.widget.PopupWindow;

import kotlin.jvm.internal.Intrinsics;
import vn.com.cyretro.qlnh.obnodex.customview.MISASpinner;

public final class SpinnerDismissListener implements PopupWindow.OnDismissListener {
    public final MISASpinner spinner;

    public SpinnerDismissListener(MISASpinner spinner) {
        this.spinner = spinner;
    }

    @Override
    public final void onDismiss() {
        ImageView arrowView = MISASpinner.getArrowView(this.spinner);
        if (arrowView != null) {
            arrowView.setSelected(false);
        } else {
            // A missing arrow view throws a NullPointerException from this callback, with nothing
            // to catch it.
            Intrinsics.throwNpe();
            throw null;
        }
    }
}
