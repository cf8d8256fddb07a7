/*
 * Enables the dialog's minus key only while the watched text is neither empty nor "0", and
 * disables it otherwise. Only afterTextChanged acts on the change; the other two callbacks do
 * nothing.
 */
package app.dorviza.input;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import kotlinx.android.synthetic.main.dialog_keyboard_general.DialogKeyboardGeneralSyntheticsKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

public final class MinusKeyWatcher implements TextWatcher {

	/**
	 * The dialog whose minus-key view is looked up again on every text change.
	 */
	public final NumberKeyboardDialog dialog;

	public MinusKeyWatcher(NumberKeyboardDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onTextChanged(
			@NotNull CharSequence s,
			int start,
			int before,
			int count
	) {

	}

	@Override
	public void beforeTextChanged(
			@NotNull CharSequence s,
			int start,
			int count,
			int after
	) {

	}

	@Override
	public void afterTextChanged(@NotNull Editable s) {
		// The minus key is only usable for a non-empty, non-zero value
		if (!StringsKt.equals(s.toString(), "0", true)
				&& !StringsKt.equals(s.toString(), "", true)) {
			// Only an exact "0" counts as zero, so "12", "00" or "0.5" all enable the key.
			TextView tvKeyMinus = DialogKeyboardGeneralSyntheticsKt.getTvKeyMinus(dialog);
			// Throws if the lookup returns null, instead of failing later on setEnabled.
			Intrinsics.checkExpressionValueIsNotNull(tvKeyMinus, "tvKeyMinus");
			tvKeyMinus.setEnabled(true);
            tvKeyMinus = DialogKeyboardGeneralSyntheticsKt.getTvKeyMinus(dialog);
			Intrinsics.checkExpressionValueIsNotNull(tvKeyMinus, "tvKeyMinus");
			tvKeyMinus.setClickable(true);
		} else {
            TextView tvKeyMinus = DialogKeyboardGeneralSyntheticsKt.getTvKeyMinus(dialog);
			Intrinsics.checkExpressionValueIsNotNull(tvKeyMinus, "tvKeyMinus");
			tvKeyMinus.setEnabled(false);
            tvKeyMinus = DialogKeyboardGeneralSyntheticsKt.getTvKeyMinus(dialog);
			Intrinsics.checkExpressionValueIsNotNull(tvKeyMinus, "tvKeyMinus");
			tvKeyMinus.setClickable(false);
		}
	}
}
