package app.login.callbacks;

import vn.com.cyretro.qlnh.obnodex.ui.login.callback.ICallbackCheckLicenseResponse;
import io.reactivex.functions.Consumer;

/**
 * A failed offline licence request reports an error with no detail.
 */
public final class LicenseErrorConsumer implements Consumer<Throwable> {
    public final ICallbackCheckLicenseResponse callback;

    public LicenseErrorConsumer(ICallbackCheckLicenseResponse callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Throwable throwable) {
        this.callback.onError();
    }
}
