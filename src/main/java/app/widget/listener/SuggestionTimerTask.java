/*
 * Runs on the Timer's background thread when the debounce delay ends. It hands the captured text
 * to the UI thread by posting a SuggestionTextRunnable through the view's Activity.
 */
package app.widget.listener;

import android.text.Editable;

import java.util.TimerTask;

import app.util.DeviceHelper;
import vn.com.cyretro.qlnh.obnodex.customview.MISAAutoCompleteTextView;

public class SuggestionTimerTask extends TimerTask {
    public final SuggestionTextWatcher owner;
    public final Editable text;

    public SuggestionTimerTask(SuggestionTextWatcher owner, Editable text) {
        this.owner = owner;
        this.text = text;
    }

    @Override
    public void run() {
        try {
            // With no Activity, the text is dropped silently.
            if (MISAAutoCompleteTextView.getActivity(this.owner.autoCompleteView) != null) {
                MISAAutoCompleteTextView.getActivity(this.owner.autoCompleteView).runOnUiThread(new SuggestionTextRunnable(this));
            }
        } catch (Exception e) {
            DeviceHelper.logException(e);
        }
    }
}
