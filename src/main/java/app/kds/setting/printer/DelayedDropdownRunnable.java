/*
 * Deferred task that opens the suggestion dropdown of the edtIP field, on the fragment held by the
 * DropdownClickListener that created it.
 */
package app.kds.setting.printer;

import app.res.ids.Id;
import app.util.DeviceHelper;

import vn.com.cyretro.qlnh.obnodex.customview.MISAAutoCompleteTextView;

public final class DelayedDropdownRunnable implements Runnable {
    public final DropdownClickListener dropdownListener;

    @Override
    public final void run() {
        // The fragment view may be gone by the time this runs. requireView then throws, and the
        // exception is only logged.
        try {
            ((MISAAutoCompleteTextView) this.dropdownListener.fragment.requireView().findViewById(Id.edtIP)).showDropDown();
        } catch (Exception e) {
            DeviceHelper.logException(e);
        }
    }

    public DelayedDropdownRunnable(DropdownClickListener dropdownClickListener) {
        this.dropdownListener = dropdownClickListener;
    }
}
