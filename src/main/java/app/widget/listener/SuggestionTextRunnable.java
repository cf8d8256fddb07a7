/*
 * Delivers debounced text to the autocomplete view's listener through afterTextChanged.
 * SuggestionTimerTask posts it to the UI thread, and the Editable it passes is the one captured by
 * that task.
 */
package app.widget.listener;

import app.util.DeviceHelper;
import vn.com.cyretro.qlnh.obnodex.customview.MISAAutoCompleteTextView;

public class SuggestionTextRunnable implements Runnable {
    public final SuggestionTimerTask timerTask;

    public SuggestionTextRunnable(SuggestionTimerTask timerTask) {
        this.timerTask = timerTask;
    }

    @Override
    public void run() {
        try {
            // No listener means the text is dropped, and exceptions are logged.
            if (MISAAutoCompleteTextView.getOnClickListener(this.timerTask.owner.autoCompleteView) != null) {
                MISAAutoCompleteTextView.getOnClickListener(this.timerTask.owner.autoCompleteView).afterTextChanged(this.timerTask.text);
            }
        } catch (Exception e) {
            DeviceHelper.logException(e);
        }
    }
}
