// Stand-in for the AIDL callback of a device's built-in print service (the service a printer
// terminal ships with), which is not available here: written from printer/driver/SunmiCallback.
package remote.printer.service;

public final class PrinterCallbackStub {
    private PrinterCallbackStub() {
    }

    /** Receives the results of one print call. */
    public abstract static class PrinterCallback {
        public abstract void onResult(boolean isSuccess);

        public abstract void onStringResult(String result);

        public abstract void onError(int code, String msg);
    }
}
