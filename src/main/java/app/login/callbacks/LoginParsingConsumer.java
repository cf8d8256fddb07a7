package app.login.callbacks;

import vn.com.cyretro.qlnh.obnodex.model.sync.LoginResponse;
import vn.com.cyretro.qlnh.obnodex.ui.login.callback.IParsingLoginResponse;
import io.reactivex.functions.Consumer;

/**
 * A successful login answer goes on to be parsed; a refusal passes its error type and its message
 * (the server code, e.g. "LG01").
 */
public final class LoginParsingConsumer implements Consumer<LoginResponse> {
    public final IParsingLoginResponse callback;
    public final int requestCode;

    public LoginParsingConsumer(IParsingLoginResponse callback, int requestCode) {
        this.callback = callback;
        this.requestCode = requestCode;
    }

    @Override
    public void accept(LoginResponse response) {
        if (response.isSuccess()) {
            this.callback.onSuccess(response);
        } else {
            this.callback.onError(this.requestCode, response.getErrorType(), response.getErrorMessage());
        }
    }
}
