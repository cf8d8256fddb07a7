/*
 * Empties the autocomplete view's search input on click. Exceptions are logged.
 */
package app.widget.listener;

import android.view.View;

import app.util.DeviceHelper;
import vn.com.cyretro.qlnh.obnodex.customview.MISAAutoCompleteTextView;

public class SuggestionClearClickListener implements View.OnClickListener {
    public final MISAAutoCompleteTextView autoCompleteView;

    public SuggestionClearClickListener(MISAAutoCompleteTextView autoCompleteView) {
        this.autoCompleteView = autoCompleteView;
    }

    @Override
    public void onClick(View v) {
        try {
            // Setting the text to empty also fires the input's text watchers, like any other edit.
            MISAAutoCompleteTextView.getSearchInput(this.autoCompleteView).setText("");
        } catch (Exception e) {
            DeviceHelper.logException(e);
        }
    }
}
