// Stand-in for the AIDL interface of a device's built-in print service (the service a printer
// terminal ships with), which is not available here: written from the calls in printer/driver.
// No such service runs under Robolectric, so SunmiPrinter.connect finds none and never binds.
package remote.printer.service;

import android.graphics.Bitmap;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface PrinterService extends IInterface {
    String DESCRIPTOR = "woyou.aidlservice.jiuiv5.IWoyouService";

    void initPrinter(PrinterCallbackStub.PrinterCallback callback) throws RemoteException;

    void printBitmap(Bitmap bitmap, PrinterCallbackStub.PrinterCallback callback) throws RemoteException;

    void lineWrap(int lines, PrinterCallbackStub.PrinterCallback callback) throws RemoteException;

    void sendRawData(byte[] data, PrinterCallbackStub.PrinterCallback callback) throws RemoteException;

    final class PrinterServiceStub {
        private PrinterServiceStub() {
        }

        /** The service's interface when the binder lives in this process, otherwise null. */
        public static PrinterService asInterface(IBinder binder) {
            return binder == null ? null : (PrinterService) binder.queryLocalInterface(DESCRIPTOR);
        }
    }
}
