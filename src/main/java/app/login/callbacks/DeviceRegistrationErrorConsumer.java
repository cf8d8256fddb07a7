package app.login.callbacks;

import vn.com.cyretro.qlnh.obnodex.ui.login.callback.IRegisterDeviceCallback;
import io.reactivex.functions.Consumer;

/**
 * A failed device registration request reports an error with no detail.
 */
public final class DeviceRegistrationErrorConsumer implements Consumer<Throwable> {
    public final IRegisterDeviceCallback callback;

    public DeviceRegistrationErrorConsumer(IRegisterDeviceCallback callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Throwable throwable) {
        this.callback.onError();
    }
}
