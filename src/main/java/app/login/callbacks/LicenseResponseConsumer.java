/*
 * RxJava success consumer for the online licence request. If that request fails,
 * LicenseFailureConsumer calls onError on the same callback type instead.
 */
package app.login.callbacks;

import vn.com.cyretro.qlnh.obnodex.model.response.LicenseGerResponse;
import vn.com.cyretro.qlnh.obnodex.ui.login.callback.ICallbackCheckLicenseResponse;
import io.reactivex.functions.Consumer;

/**
 * Passes the online licence service's answer on; LicenseResponseHandler reads it.
 */
public final class LicenseResponseConsumer implements Consumer<LicenseGerResponse> {
    public final ICallbackCheckLicenseResponse callback;

    public LicenseResponseConsumer(ICallbackCheckLicenseResponse callback) {
        this.callback = callback;
    }

    @Override
    public void accept(LicenseGerResponse response) {
        // Any emitted response becomes onSuccess; no field is checked here.
        this.callback.onSuccess(response);
    }
}
