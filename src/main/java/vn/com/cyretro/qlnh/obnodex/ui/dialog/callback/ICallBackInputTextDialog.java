/*
 * Callback that receives the non-null text value accepted from a text-input dialog.
 */
package vn.com.cyretro.qlnh.obnodex.ui.dialog.callback;

import org.jetbrains.annotations.NotNull;

public interface ICallBackInputTextDialog {

    void onAccept(@NotNull String value);
}
