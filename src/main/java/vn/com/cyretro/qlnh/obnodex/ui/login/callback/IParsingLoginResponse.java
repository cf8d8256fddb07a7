/*
 * Delivers a login result: the parsed LoginResponse, or an error code, check code and optional
 * message.
 */
package vn.com.cyretro.qlnh.obnodex.ui.login.callback;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import vn.com.cyretro.qlnh.obnodex.model.sync.LoginResponse;

public interface IParsingLoginResponse {
    void onSuccess(@NotNull LoginResponse loginResponse);
    void onError(int errorCode, int checkCode, @Nullable String errorMessage);
}
