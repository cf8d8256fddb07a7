/*
 * Reports device registration: a non-null key on success, and no detail on error.
 */
package vn.com.cyretro.qlnh.obnodex.ui.login.callback;

import org.jetbrains.annotations.NotNull;

public interface IRegisterDeviceCallback {
    void onSuccess(@NotNull String key);
    void onError();
}
