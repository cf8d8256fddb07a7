/*
 * Attaches the autocomplete view's stored text watcher to its search input when run. Nothing is
 * attached when no watcher is stored, and any exception is logged rather than thrown.
 */
package app.widget.listener;

import app.util.DeviceHelper;
import vn.com.cyretro.qlnh.obnodex.customview.MISAAutoCompleteTextView;

public class AddWatcherRunnable implements Runnable {
    public final MISAAutoCompleteTextView autoCompleteView;

    public AddWatcherRunnable(MISAAutoCompleteTextView autoCompleteView) {
        this.autoCompleteView = autoCompleteView;
    }

    @Override
    public void run() {
        try {
            // The watcher getter is read twice, so the null check only guards the value it read
            // itself.
            if (MISAAutoCompleteTextView.getTextWatcher(this.autoCompleteView) != null) {
                MISAAutoCompleteTextView.getSearchInput(this.autoCompleteView).addTextChangedListener(MISAAutoCompleteTextView.getTextWatcher(this.autoCompleteView));
            }
        } catch (Exception e) {
            DeviceHelper.logException(e);
        }
    }
}
