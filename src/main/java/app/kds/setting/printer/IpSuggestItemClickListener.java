/*
 * Handles a tap on a suggested printer IP. It hides the keyboard, writes the picked string into
 * edtIP, focuses it with the cursor at the end, closes the dropdown and asks the fragment to save.
 * Each step looks the field up again through requireView, and any exception stops the remaining
 * steps and is logged.
 */
package app.kds.setting.printer;

import app.format.ViewExtensionsKt;
import app.res.ids.Id;
import app.util.DeviceHelper;

import kotlin.jvm.internal.Intrinsics;

import vn.com.cyretro.qlnh.obnodex.customview.MISAAutoCompleteTextView;

public final class IpSuggestItemClickListener implements MISAAutoCompleteTextView.ListViewSuggestIpPrinterAdapter.IItemClick {
    public final PrintSettingFragment fragment;

    public IpSuggestItemClickListener(PrintSettingFragment printSettingFragment) {
        this.fragment = printSettingFragment;
    }

    /**
     * position is not used, so only the picked text matters.
     */
    @Override
    public final void onItemClick(String it, int position) {
        try {
            ViewExtensionsKt.hideKeyboard((MISAAutoCompleteTextView) this.fragment.requireView().findViewById(Id.edtIP));
            MISAAutoCompleteTextView misaAutoCompleteTextView = (MISAAutoCompleteTextView) this.fragment.requireView().findViewById(Id.edtIP);
            Intrinsics.checkNotNullExpressionValue(misaAutoCompleteTextView, "edtIP");
            misaAutoCompleteTextView.setText(it);
            ((MISAAutoCompleteTextView) this.fragment.requireView().findViewById(Id.edtIP)).requestFocus();
            MISAAutoCompleteTextView selectionView = (MISAAutoCompleteTextView) this.fragment.requireView().findViewById(Id.edtIP);
            MISAAutoCompleteTextView lengthView = (MISAAutoCompleteTextView) this.fragment.requireView().findViewById(Id.edtIP);
            Intrinsics.checkNotNullExpressionValue(lengthView, "edtIP");
            // Setting the selection to the text length places the cursor after the last character.
            // For example, a 12-character entry puts it at index 12.
            selectionView.setSelection(lengthView.getText().length());
            ((MISAAutoCompleteTextView) this.fragment.requireView().findViewById(Id.edtIP)).dismissDropDown();
            // Saving comes last, once the field shows the chosen value, and it is skipped if any
            // earlier step throws.
            this.fragment.saveIpAddress();
        } catch (Exception e) {
            DeviceHelper.logException(e);
        }
    }
}
