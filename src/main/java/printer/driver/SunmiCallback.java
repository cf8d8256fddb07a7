/*
 * Adapts the print service's result callbacks to the app's MessageCallback, passing a fixed first
 * argument on every message. Nothing is forwarded when no callback was given.
 */
package printer.driver;

import app.callback.MessageCallback;
import remote.printer.service.PrinterCallbackStub;

public class SunmiCallback extends PrinterCallbackStub.PrinterCallback {
    public final MessageCallback callback;
    public final SunmiPrinter owner;

    public SunmiCallback(SunmiPrinter owner, MessageCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }


    @Override
    public void onError(int code, String msg) {
        // Drops the error code and passes on only the message text.
        if (this.callback != null) {
            this.callback.onMessage("00:11:22:33:44:55", msg);
        }
    }

    @Override
    public void onStringResult(String msg) {
    }

    @Override
    public void onResult(boolean bool) {
        if (this.callback != null) {
            // Success sends the one-argument message, and failure sends the two-argument form with
            // empty text.
            if (bool) {
                this.callback.onMessage("00:11:22:33:44:55");
            }
            else {
                this.callback.onMessage("00:11:22:33:44:55", "");
            }
        }
    }


}
