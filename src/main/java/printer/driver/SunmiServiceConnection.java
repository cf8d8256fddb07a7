/*
 * Receives the Android binding callbacks for the print service and keeps the printer's service
 * field in step with them. A new binder is wrapped in the service interface and stored. A
 * disconnection or a dead binding stores null, so the printer refuses to print until the next
 * connect succeeds.
 */
package printer.driver;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import remote.printer.service.PrinterService;

public class SunmiServiceConnection implements ServiceConnection {
    public final SunmiPrinter printer;
    public SunmiServiceConnection(SunmiPrinter printer) {
        this.printer = printer;
    }

    @Override
    public void onBindingDied(ComponentName name) {
        try {
            SunmiPrinter.setService(printer, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // Each callback logs and swallows any error, so a failure never propagates back into the
        // framework's callback.
        try {
            SunmiPrinter.setService(printer, PrinterService.PrinterServiceStub.asInterface(service));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        try {
            SunmiPrinter.setService(printer, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
