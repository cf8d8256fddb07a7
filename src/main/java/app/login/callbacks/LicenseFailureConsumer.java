package app.login.callbacks;

import vn.com.cyretro.qlnh.obnodex.ui.login.callback.ICallbackCheckLicenseResponse;
import io.reactivex.functions.Consumer;

/**
 * A failed online licence request reports an error with no detail.
 */
public final class LicenseFailureConsumer implements Consumer<Throwable> {
    public final ICallbackCheckLicenseResponse callback;

    public LicenseFailureConsumer(ICallbackCheckLicenseResponse callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Throwable throwable) {
        this.callback.onError();
    }
}
