/*
 * On click, empties the CCEditText's content field by setting it to the empty string. Any
 * exception is printed and ignored.
 */
package app.widget.listener;

import android.view.View;
import android.widget.EditText;

import app.res.ids.Id;
import vn.com.cyretro.qlnh.obnodex.customview.CCEditText;

public final class ClearTextClickListener implements View.OnClickListener {
    public final CCEditText editText;

    @Override
    public final void onClick(View it) {
        // The content field is looked up on every click, not held in a field.
        try {
            ((EditText) this.editText.findCachedViewById(Id.edContent)).setText("");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public ClearTextClickListener(CCEditText editText) {
        this.editText = editText;
    }
}
