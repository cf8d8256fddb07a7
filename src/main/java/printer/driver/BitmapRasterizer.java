/*
 * Sends encoded bitmap jobs to a printer over a Bluetooth RFCOMM socket. connect opens the socket
 * on channel 1 through the device's createRfcommSocket method, which it finds by reflection.
 * printBitmaps encodes the bitmaps with the inherited encoder and hands the bytes to an inner
 * sender, which writes them once per copy. The socket field marks whether the printer can be used:
 * connect refuses when a socket is already set, and disconnect throws when none is.
 */
package printer.driver;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.UUID;

import vn.com.cyretro.printerlib.common.MISAPrinterException;

public class BitmapRasterizer extends BasePrinter {
    public static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    public BluetoothSocket socket;

    /**
     * Closes and clears the socket and starts an empty buffer, so a later connect begins clean. A
     * failed close is rethrown as the library exception, and the socket is left set.
     */
    public boolean disconnect() throws MISAPrinterException {
        if (socket == null) {
            throw new MISAPrinterException("Socket is not connected");
        }

        try {
            connected = false;
            socket.close();
            socket = null;
            buffer = new ByteArrayOutputStream();
            return true;
        } catch (IOException e) {
            throw new MISAPrinterException(e.getMessage());
        }
    }

    public boolean connect(BluetoothDevice device) {
        // Returns false rather than replace a socket that is already open.
        if (this.socket != null) {
            return false;
        }
        buffer = new ByteArrayOutputStream();

        try {
            Method m = device.getClass().getMethod("createRfcommSocket", int.class);
            socket = (BluetoothSocket) m.invoke(device, 1);
        } catch (SecurityException | IllegalArgumentException sec) {
            socket = null;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }

        try {
            if (socket != null) {
                socket.connect();
                return true;
            }
        } catch (IOException e) {
            e.printStackTrace();
            try {
                socket.close();
            } catch (IOException ignored) {
            }
            socket = null;
        }

        return false;
    }

    @Override
    public boolean printBitmaps(List<Bitmap> list, int quantity) {
        if (socket == null) {
            return false;
        }

        // Each copy is followed by a 500 ms pause.
        BluetoothSender sender = new BluetoothSender(encodeBitmaps(list), quantity, 500);
        return sender.send();
    }

    /**
     * Writes one fixed byte array to the socket's output stream a set number of times.
     */
    private class BluetoothSender {
        public final byte[] data;
        public long count;
        public long delay;

        public BluetoothSender(byte[] data, int copy_count, long delay_millis) {
            this.count = copy_count;
            this.delay = delay_millis;
            this.data = data;
        }

        public boolean send() {
            OutputStream os = null;
            boolean ok = false;

            try {
                feedLines();
                // A copy count of zero or less sends nothing and still reports success.
                for (int i = 0; i < count; i += 1) {
                    os = BitmapRasterizer.this.socket.getOutputStream();
                    os.write(data);
                    os.flush();
                    try {
                        Thread.sleep(delay);
                        // os is cleared only after a pause that was not interrupted. The finally
                        // block therefore closes the stream after a failed write or flush, or when
                        // the last pause was interrupted.
                        os = null;
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                ok = true;
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (os != null) {
                    try {
                        os.close();
                    }
                    catch (IOException ignored) {
                        // A failed close turns the result to false, even when every copy was
                        // written.
                        ok = false;
                    }
                }
            }
            return ok;
        }
    }

}
