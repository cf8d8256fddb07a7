/*
 * Receives positive and negative button clicks from a dialog, each with the non-null
 * DialogFragment that was clicked.
 */
package vn.com.cyretro.qlnh.obnodex.ui.dialog.callback;

import androidx.fragment.app.DialogFragment;

import org.jetbrains.annotations.NotNull;

public interface OnDialogButtonClickListener {

    void onPositiveClickListener(@NotNull DialogFragment dialog);

    void onNegativeClickListener(@NotNull DialogFragment dialog);
}
