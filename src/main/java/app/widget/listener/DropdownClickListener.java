/*
 * Passes a click through to the autocomplete view's click listener as onClickDropdown. Nothing
 * happens when no listener is set, and exceptions are logged.
 */
package app.widget.listener;

import android.view.View;

import app.util.DeviceHelper;
import vn.com.cyretro.qlnh.obnodex.customview.MISAAutoCompleteTextView;

public class DropdownClickListener implements View.OnClickListener {
    public final MISAAutoCompleteTextView autoCompleteView;

    public DropdownClickListener(MISAAutoCompleteTextView autoCompleteView) {
        this.autoCompleteView = autoCompleteView;
    }

    @Override
    public void onClick(View v) {
        try {
            // The getter is called twice, so the null check covers only the first read.
            if (MISAAutoCompleteTextView.getOnClickListener(this.autoCompleteView) != null) {
                MISAAutoCompleteTextView.getOnClickListener(this.autoCompleteView).onClickDropdown();
            }
        } catch (Exception e) {
            DeviceHelper.logException(e);
        }
    }
}
