/*
 * Error-only callback carrying an int error code and an optional message.
 */
package vn.com.cyretro.qlnh.obnodex.ui.login.callback;

import org.jetbrains.annotations.Nullable;

public interface IProcessLoginResponseBranch {
    void onError(int errorCode, @Nullable String errorMessage);
}
