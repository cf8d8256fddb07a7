/*
 * Wraps a CCEditText's own text watcher (mTextWatcher). The before and after callbacks pass
 * straight through to it. onTextChanged first hides the error row and sets the clear icon
 * visibility, then forwards. The icon depends on the focus flag that ClearButtonFocusListener
 * stores, so text changes while the field is unfocused keep the icon hidden.
 */
package app.widget.listener;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import app.res.ids.Id;
import kotlin.jvm.internal.Intrinsics;
import vn.com.cyretro.qlnh.obnodex.customview.CCEditText;

public final class ClearButtonTextWatcher implements TextWatcher {
    public final CCEditText editText;

    public ClearButtonTextWatcher(CCEditText editText) {
        this.editText = editText;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // A null Editable throws here. This method has no try block, so an exception from the
        // delegate also reaches the caller.
        Intrinsics.checkParameterIsNotNull(editable, "s");
        TextWatcher mTextWatcher = this.editText.getMTextWatcher();
        if (mTextWatcher != null) {
            mTextWatcher.afterTextChanged(editable);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        Intrinsics.checkParameterIsNotNull(charSequence, "s");
        TextWatcher mTextWatcher = this.editText.getMTextWatcher();
        if (mTextWatcher != null) {
            mTextWatcher.beforeTextChanged(charSequence, start, count, after);
        }
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        Intrinsics.checkParameterIsNotNull(charSequence, "s");
        try {
            if (((LinearLayout) this.editText.findCachedViewById(Id.lnMessageError)).getVisibility() == 0) {
                ((LinearLayout) this.editText.findCachedViewById(Id.lnMessageError)).setVisibility(8);
            }
            if (this.editText.getUseClearTextButton()) {
                // All three conditions must hold for the icon to show: clear button enabled,
                // non-empty text and focus flag set. For example, typing "a" while focused shows
                // it. Setting "a" while unfocused, or deleting back to "", hides it.
                if ((charSequence.toString().length() > 0) && CCEditText.get__OnTextChanged__(this.editText)) {
                    AppCompatImageView imgClear = (AppCompatImageView) this.editText.findCachedViewById(Id.imgClear);
                    Intrinsics.checkExpressionValueIsNotNull(imgClear, "imgClear");
                    imgClear.setVisibility(0);
                } else {
                    AppCompatImageView imgClear = (AppCompatImageView) this.editText.findCachedViewById(Id.imgClear);
                    Intrinsics.checkExpressionValueIsNotNull(imgClear, "imgClear");
                    imgClear.setVisibility(8);
                }
            } else {
                AppCompatImageView imgClear = (AppCompatImageView) this.editText.findCachedViewById(Id.imgClear);
                Intrinsics.checkExpressionValueIsNotNull(imgClear, "imgClear");
                imgClear.setVisibility(8);
            }
            // The delegate is called inside the try block, so an exception from the visibility
            // code above skips it.
            TextWatcher mTextWatcher = this.editText.getMTextWatcher();
            if (mTextWatcher != null) {
                mTextWatcher.onTextChanged(charSequence, start, before, count);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
