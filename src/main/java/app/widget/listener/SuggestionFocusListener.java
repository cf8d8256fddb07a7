/*
 * Handles focus changes on the autocomplete view. It stores the focus state with
 * setProgrammaticChange, and SuggestionTextWatcher.onTextChanged reads that state back to decide
 * on the clear button. It also updates the clear button, shows the keyboard when focus is gained,
 * and forwards the event to the view's focus listener.
 */
package app.widget.listener;

import android.view.View;

import app.util.DeviceHelper;
import vn.com.cyretro.qlnh.obnodex.customview.MISAAutoCompleteTextView;

public class SuggestionFocusListener implements View.OnFocusChangeListener {
    public final MISAAutoCompleteTextView autoCompleteView;

    public SuggestionFocusListener(MISAAutoCompleteTextView autoCompleteView) {
        this.autoCompleteView = autoCompleteView;
    }

    @Override
    public void onFocusChange(View view, boolean focus) {
        try {
            // The flag is set before the clear button logic, so text changes triggered from here
            // see the current focus.
            MISAAutoCompleteTextView.setProgrammaticChange(this.autoCompleteView, focus);
            if (!focus) {
                this.autoCompleteView.hideClearButton();
            } else {
                // With focus, the clear button shows only when the input holds text. For example,
                // "10.0" shows it and "" hides it.
                if (MISAAutoCompleteTextView.getSearchInput(this.autoCompleteView).getText().toString().length() == 0) {
                    this.autoCompleteView.hideClearButton();
                } else {
                    MISAAutoCompleteTextView.showClearButton(this.autoCompleteView);
                }
                MISAAutoCompleteTextView.showKeyboard(this.autoCompleteView, this.autoCompleteView.getContext(), MISAAutoCompleteTextView.getSearchInput(this.autoCompleteView));
            }
            // The outside listener is called for both gaining and losing focus, after the internal
            // updates.
            if (MISAAutoCompleteTextView.getFocusChangeListener(this.autoCompleteView) != null) {
                MISAAutoCompleteTextView.getFocusChangeListener(this.autoCompleteView).onFocusChange(view, focus);
            }
        } catch (Exception e) {
            DeviceHelper.logException(e);
        }
    }
}
