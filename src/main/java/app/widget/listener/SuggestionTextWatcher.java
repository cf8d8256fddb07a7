/*
 * Debounces typing in the autocomplete view. Every afterTextChanged cancels the pending timer,
 * starts a fresh Timer, and schedules a SuggestionTimerTask for 250 ms later. Only the last edit
 * in a burst reaches the listener. onTextChanged shows the clear button only for non-empty text
 * while the focus flag is set.
 */
package app.widget.listener;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.Timer;

import app.util.DeviceHelper;
import vn.com.cyretro.qlnh.obnodex.customview.MISAAutoCompleteTextView;

public class SuggestionTextWatcher implements TextWatcher {
    public final MISAAutoCompleteTextView autoCompleteView;

    public SuggestionTextWatcher(MISAAutoCompleteTextView autoCompleteView) {
        this.autoCompleteView = autoCompleteView;
    }

    @Override
    public void afterTextChanged(Editable s) {
        try {
            // Cancelling the timer discards the task still pending from the previous edit. For
            // example, typing "a", "b" and "c" within 250 ms fires once, about 250 ms after "c".
            MISAAutoCompleteTextView.getTimer(this.autoCompleteView).cancel();
            // A cancelled Timer cannot schedule again, so a new one replaces it each time.
            MISAAutoCompleteTextView.setTimer(this.autoCompleteView, new Timer());
            MISAAutoCompleteTextView.getTimer(this.autoCompleteView).schedule(new SuggestionTimerTask(this, s), 250);
        } catch (Exception e) {
            DeviceHelper.logException(e);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // An empty text, or an unset flag, hides the clear button.
        if (s.toString().length() <= 0 || !MISAAutoCompleteTextView.isProgrammaticChange(this.autoCompleteView)) {
            this.autoCompleteView.hideClearButton();
        } else {
            MISAAutoCompleteTextView.showClearButton(this.autoCompleteView);
        }
    }
}
