/*
 * RxJava success consumer for the device registration request.
 */
package app.login.callbacks;

import vn.com.cyretro.qlnh.obnodex.ui.login.callback.IRegisterDeviceCallback;
import io.reactivex.functions.Consumer;

/**
 * Passes the device registration answer, a JSON string, on.
 */
public final class DeviceRegistrationConsumer implements Consumer<String> {
    public final IRegisterDeviceCallback callback;

    public DeviceRegistrationConsumer(IRegisterDeviceCallback callback) {
        this.callback = callback;
    }

    @Override
    public void accept(String response) {
        // The string goes to onSuccess unchanged; this class neither parses nor checks it.
        this.callback.onSuccess(response);
    }
}
