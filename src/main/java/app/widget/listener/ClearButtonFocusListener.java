/*
 * Handles focus changes on a CCEditText. It first records the focus state through
 * set__OnTextChanged__, which ClearButtonTextWatcher reads back so that typing shows the clear
 * icon only while focused. It then sets the error row and clear icon visibility, and finally
 * forwards the event to the edit text's two outside focus listeners. The values 8 and 0 are
 * View.GONE and View.VISIBLE.
 */
package app.widget.listener;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import app.res.ids.Id;
import kotlin.jvm.internal.Intrinsics;
import vn.com.cyretro.qlnh.obnodex.customview.CCEditText;

public final class ClearButtonFocusListener implements View.OnFocusChangeListener {
    public final CCEditText editText;

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        try {
            // The focus flag is stored first, so a text change during the visibility updates
            // already sees the new state.
            CCEditText.set__OnTextChanged__(this.editText, hasFocus);
            // Losing focus always hides the clear icon, whatever the text holds.
            if (!hasFocus) {
                AppCompatImageView imgClear = (AppCompatImageView) this.editText.findCachedViewById(Id.imgClear);
                Intrinsics.checkExpressionValueIsNotNull(imgClear, "imgClear");
                imgClear.setVisibility(8);
            } else {
                // Gaining focus hides a visible error message row.
                if (((LinearLayout) this.editText.findCachedViewById(Id.lnMessageError)).getVisibility() == 0) {
                    ((LinearLayout) this.editText.findCachedViewById(Id.lnMessageError)).setVisibility(8);
                }
                // With focus, the icon shows only if the clear button is enabled and the content
                // is not empty. For example, "12" shows it and "" hides it.
                if (this.editText.getUseClearTextButton()) {
                    EditText edContent = (EditText) this.editText.findCachedViewById(Id.edContent);
                    Intrinsics.checkExpressionValueIsNotNull(edContent, "edContent");
                    if (edContent.getText().toString().length() == 0) {
                        AppCompatImageView imgClear = (AppCompatImageView) this.editText.findCachedViewById(Id.imgClear);
                        Intrinsics.checkExpressionValueIsNotNull(imgClear, "imgClear");
                        imgClear.setVisibility(8);
                    } else {
                        AppCompatImageView imgClear = (AppCompatImageView) this.editText.findCachedViewById(Id.imgClear);
                        Intrinsics.checkExpressionValueIsNotNull(imgClear, "imgClear");
                        imgClear.setVisibility(0);
                    }
                } else {
                    AppCompatImageView imgClear = (AppCompatImageView) this.editText.findCachedViewById(Id.imgClear);
                    Intrinsics.checkExpressionValueIsNotNull(imgClear, "imgClear");
                    imgClear.setVisibility(8);
                }
            }
            // Forwarding happens after the visibility updates, so outside listeners see the final
            // state. Each listener is called only if it is set.
            View.OnFocusChangeListener onFocusChangeListener = this.editText.getOnFocusChangeListener();
            if (onFocusChangeListener != null) {
                onFocusChangeListener.onFocusChange(v, hasFocus);
            }
            View.OnFocusChangeListener mFocusChangeListener = this.editText.getMFocusChangeListener();
            if (mFocusChangeListener != null) {
                mFocusChangeListener.onFocusChange(v, hasFocus);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public ClearButtonFocusListener(CCEditText editText) {
        this.editText = editText;
    }
}
