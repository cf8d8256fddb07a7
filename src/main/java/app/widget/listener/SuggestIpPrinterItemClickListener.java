/*
 * Reports a click on one IP printer suggestion row. It passes the row's item as a String, together
 * with its position, to the adapter's item click listener. Nothing happens when no listener is
 * set.
 */
package app.widget.listener;

import android.view.View;

import vn.com.cyretro.qlnh.obnodex.customview.MISAAutoCompleteTextView;

public class SuggestIpPrinterItemClickListener implements View.OnClickListener {
    public final MISAAutoCompleteTextView.ListViewSuggestIpPrinterAdapter adapter;
    public final int position;

    public SuggestIpPrinterItemClickListener(MISAAutoCompleteTextView.ListViewSuggestIpPrinterAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // There is no try block, so an out-of-range position or a non-String item throws to the
        // caller.
        if (MISAAutoCompleteTextView.ListViewSuggestIpPrinterAdapter.getItemClickListener(this.adapter) != null) {
            MISAAutoCompleteTextView.ListViewSuggestIpPrinterAdapter.getItemClickListener(this.adapter)
                    .onItemClick((String) MISAAutoCompleteTextView.ListViewSuggestIpPrinterAdapter.getItems(this.adapter).get(this.position), this.position);
        }
    }
}
