/*
 * RxJava error consumer for the login request. A server refusal instead comes through
 * LoginParsingConsumer, which calls the same onError with the server's error type and message.
 */
package app.login.callbacks;

import app.kitchen.enums.LoginError;
import vn.com.cyretro.qlnh.obnodex.ui.login.callback.IParsingLoginResponse;
import io.reactivex.functions.Consumer;

/**
 * A login request that fails (no answer, bad address) is reported as FAILED.
 */
public final class LoginErrorConsumer implements Consumer<Throwable> {
    public final IParsingLoginResponse callback;
    public final int requestCode;

    public LoginErrorConsumer(IParsingLoginResponse callback, int requestCode) {
        this.callback = callback;
        this.requestCode = requestCode;
    }

    @Override
    public void accept(Throwable throwable) {
        // The throwable is discarded: every transport failure gives FAILED with a null message and
        // the unchanged requestCode.
        this.callback.onError(this.requestCode, LoginError.FAILED.getValue(), null);
    }
}
