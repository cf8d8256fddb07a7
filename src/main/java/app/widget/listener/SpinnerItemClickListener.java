/*
 * Handles a click on one spinner row. It closes the popup, records the row's position, refreshes
 * the adapter, and shows the row's trimmed title in the spinner. It then reports the row through
 * the listener's onItemSelected.
 */
package app.widget.listener;

import android.view.View;

import java.util.List;

import app.util.DeviceHelper;
import kotlin.jvm.internal.Intrinsics;
import vn.com.cyretro.qlnh.obnodex.customview.MISASpinner;

public final class SpinnerItemClickListener implements View.OnClickListener {
    /**
     * The position is fixed when the listener is created, so it must still index the spinner's
     * data list when the click arrives.
     */
    public final MISASpinner.ItemAdapter owner;
    public final int position;

    public SpinnerItemClickListener(MISASpinner.ItemAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        try {
            // The popup close and position update happen first. They therefore remain in effect
            // even if the title or selection steps below fail.
            this.owner.spinner.dismissPopup();
            this.owner.spinner.setPositionSelected(this.position);
            this.owner.notifyDataSetChanged();
            MISASpinner spinner = this.owner.spinner;
            MISASpinner.IMISASpinner iMISASpinner = MISASpinner.ItemAdapter.getListener(this.owner);
            List data = MISASpinner.getData(this.owner.spinner);
            // Null data leads to a NullPointerException from throwNpe below. The catch block logs
            // it, and onItemSelected is never called.
            if (data != null) {
                CharSequence charSequence = iMISASpinner.onBindTitle(data.get(this.position));
                // Trim characters <= ' ' from both ends
                int end = charSequence.length() - 1;
                // Worked trim of "  Pho ": start moves 0 to 2, end moves 5 to 4, and the result is
                // "Pho". An all-blank title leaves start past end and gives "". An empty title
                // skips the loop.
                int start = 0;
                boolean startFound = false;
                while (start <= end) {
                    boolean isBlank = false;
                    if (!startFound ? charSequence.charAt(start) <= ' ' : charSequence.charAt(end) <= ' ') {
                        isBlank = true;
                    }
                    if (startFound) {
                        if (!isBlank) {
                            break;
                        }
                        end--;
                    } else if (isBlank) {
                        start++;
                    } else {
                        startFound = true;
                    }
                }
                spinner.setText(charSequence.subSequence(start, end + 1).toString());
                // The listener and data are fetched again after setText, and the selection
                // callback uses this second read.
                iMISASpinner = MISASpinner.ItemAdapter.getListener(this.owner);
                List selectedData = MISASpinner.getData(this.owner.spinner);
                if (selectedData != null) {
                    iMISASpinner.onItemSelected(selectedData.get(this.position), this.position);
                    return;
                }
                Intrinsics.throwNpe();
                throw null;
            }
            Intrinsics.throwNpe();
            throw null;
        } catch (Exception e) {
            DeviceHelper.logException(e);
        }
    }
}
