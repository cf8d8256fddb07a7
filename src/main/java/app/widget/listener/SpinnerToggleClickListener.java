/*
 * Toggles a spinner's popup on click, using the arrow view's selected state as the open flag. When
 * the arrow is selected, the popup is dismissed and the arrow deselected. When it is not, the
 * arrow is selected and the popup is shown, but only if an item adapter exists. A disabled spinner
 * ignores clicks. A missing arrow or popup raises a NullPointerException that is caught and
 * logged.
 */
package app.widget.listener;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import app.util.DeviceHelper;
import kotlin.jvm.internal.Intrinsics;
import vn.com.cyretro.qlnh.obnodex.customview.MISASpinner;

public final class SpinnerToggleClickListener implements View.OnClickListener {
    public final MISASpinner spinner;
    public final Context context;

    public SpinnerToggleClickListener(MISASpinner spinner, Context context) {
        this.spinner = spinner;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        try {
            if (!MISASpinner.isDisabled(this.spinner)) {
                ImageView arrowView = MISASpinner.getArrowView(this.spinner);
                if (arrowView != null) {
                    // Selected means the popup is treated as open, so this click closes it.
                    if (arrowView.isSelected()) {
                        PopupWindow popupWindow = MISASpinner.getPopupWindow(this.spinner);
                        if (popupWindow != null) {
                            popupWindow.dismiss();
                            ImageView currentArrow = MISASpinner.getArrowView(this.spinner);
                            if (currentArrow != null) {
                                // The arrow is deselected explicitly after dismiss, rather than
                                // relying on a dismiss listener.
                                currentArrow.setSelected(false);
                                return;
                            }
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    arrowView = MISASpinner.getArrowView(this.spinner);
                    if (arrowView != null) {
                        // The arrow is marked selected even when there is no adapter and no popup
                        // is shown.
                        arrowView.setSelected(true);
                        if (MISASpinner.getItemAdapter(this.spinner) != null) {
                            MISASpinner.showPopup(this.spinner, this.context);
                        }
                        return;
                    } else {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                }
                Intrinsics.throwNpe();
                throw null;
            }
        } catch (Exception e) {
            DeviceHelper.logException(e);
        }
    }
}
