/*
 * Prints through a vendor print service bound over Android IPC, using one shared instance created
 * on first use. connect checks that the service package is installed, starts the service and binds
 * it with this object's connection, whose callbacks later set or clear the service field. Every
 * print path refuses while that field is null, so printing works only once the bind has completed.
 * printBitmaps encodes bitmaps with the inherited encoder and sends the bytes as raw data once per
 * copy, reinitialising the service before each send.
 */
package printer.driver;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.util.List;

import app.callback.MessageCallback;
import remote.printer.service.PrinterCallbackStub;
import remote.printer.service.PrinterService;

public final class SunmiPrinter extends BasePrinter {
    public PrinterService service;
    public final ServiceConnection connection;
    public static SunmiPrinter instance;

    public SunmiPrinter() {
        this.connection = new SunmiServiceConnection(this);
        buffer = new ByteArrayOutputStream();
    }

    /**
     * Returns the same instance on every later call, so all callers share its buffer and its bound
     * service.
     */
    public static SunmiPrinter getInstance() {
        if (instance == null) {
            instance = new SunmiPrinter();
        }
        return instance;
    }

    /**
     * Replaces the buffer only while a service is bound, and returns true whether or not it did.
     */
    public boolean resetBuffer(Context context) {
        try {
            if (service != null) {
                buffer = new ByteArrayOutputStream();
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean isServiceInstalled(Context context) {
        PackageManager packageManager = context.getPackageManager();
        try {
            // getPackageInfo throws when the package is absent, and the catch turns that into
            // false.
            PackageInfo info = packageManager.getPackageInfo("woyou.aidlservice.jiuiv5", 0);
            return (info != null);
        } catch (Exception e1) {
            e1.printStackTrace();
            return false;
        }
    }

    /**
     * Reinitialises the remote printer before each job. It does nothing when no service is bound,
     * and remote errors are only logged.
     */
    public void flushService() {
        try {
            if (service == null) {
                return;
            }
            service.initPrinter(null);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final PrinterCallbackStub.PrinterCallback createCallback(MessageCallback callback) { return new SunmiCallback(this, callback); }

    public boolean connect(Context context) {
        if (!isServiceInstalled(context)) {
            return false;
        }

        // When a service is already bound, it skips rebinding and keeps the current buffer.
        if (this.service != null) {
            return true;
        }

        buffer = new ByteArrayOutputStream();

        Intent intent = new Intent();
        intent.setPackage("woyou.aidlservice.jiuiv5");
        intent.setAction("woyou.aidlservice.jiuiv5.IWoyouService");
        // Starts and binds through the application context. The return value only says the bind
        // was accepted; the service field is set later by the connection callback.
        context.getApplicationContext().startService(intent);
        return context.getApplicationContext().bindService(intent, connection, Context.BIND_AUTO_CREATE);
    }

    public static PrinterService setService(SunmiPrinter printer, PrinterService service) {
        printer.service = service;
        return service;
    }

    public void printBitmap(Bitmap bitmap, MessageCallback callback) throws Exception {
        if (service == null) {
            throw new Exception("Không kết nối được tới máy in SUNMI");
        }

        flushService();
        service.printBitmap(bitmap, createCallback(callback));
        // Feeds three lines after the image, with no callback.
        service.lineWrap(3, null);
    }

    public void printRaw(byte[] data, MessageCallback callback) throws Exception {
        if (service == null) {
            throw new Exception("Không kết nối được tới máy in SUNMI");
        }

        flushService();
        service.sendRawData(data, createCallback(callback));
    }

    @Override
    public boolean printBitmaps(List<Bitmap> list, int quantity) {
        try {
            if (service == null) {
                return false;
            }

            // Each copy is followed by a 500 ms pause, and any thrown error ends the job with
            // false.
            SunmiSender sender = new SunmiSender(encodeBitmaps(list), quantity, 500);
            return sender.send();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    private class SunmiSender {
        public Bitmap bitmap;
        public long count;
        public long delay;
        public byte[] data;

        public SunmiSender(byte[] data, int copy_count, long delay_millis) {
            this.count = copy_count;
            this.delay = delay_millis;
            this.data = data;
        }

        public boolean send () {
            boolean ok = false;

            try {
                for (int i = 0; i < count; i += 1) {
                    // A set bitmap takes priority. Otherwise the encoded bytes are sent raw, and a
                    // null array skips the send but still pauses.
                    if (bitmap != null) {
                        printBitmap(bitmap, null);
                    } else {
                        if (data != null) {
                            printRaw(data, null);
                        }
                    }
                    Thread.sleep(delay);
                }
                ok = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return ok;
        }
    }
}
