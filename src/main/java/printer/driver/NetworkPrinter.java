/*
 * Sends encoded bitmap jobs to a printer over a TCP socket. connect resolves the host and opens
 * the socket with a 5000 ms timeout. printBitmaps encodes the bitmaps with the inherited encoder,
 * and an inner sender streams the bytes in 2048-byte chunks once per copy and then resets the
 * shared buffer. A non-null socket field marks the printer as connected.
 */
package printer.driver;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.List;

import vn.com.cyretro.printerlib.common.MISAPrinterException;

public class NetworkPrinter extends BasePrinter {
    public Socket socket;

    /**
     * The finally block always clears the socket and the connected flag, even when close throws
     * and the error is rethrown as the library exception.
     */
    public boolean disconnect() throws MISAPrinterException {
        try {
            if (this.socket != null) {
                this.socket.close();
            }
            buffer = new ByteArrayOutputStream();
            return true;
        } catch (Exception e) {
            throw new MISAPrinterException(e.getMessage());
        } finally {
            this.socket = null;
            connected = false;
        }
    }

    public boolean connect(String ip, int port) {
        // Refuses to replace an existing socket, so callers must disconnect first.
        if (this.socket != null) {
            return false;
        }
        buffer = new ByteArrayOutputStream();

        try {
            InetAddress inetAddress = InetAddress.getByName(ip);
            InetSocketAddress socketAddress = new InetSocketAddress(inetAddress, port);
            this.socket = new Socket();
            this.socket.connect(socketAddress, 5000);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            try {
                disconnect();
            } catch (MISAPrinterException ignored) {
            }
            return false;
        }
    }

    @Override
    public boolean printBitmaps(List<Bitmap> list, int quantity) {
        if (socket == null) {
            return false;
        }

        NetworkSender sender = new NetworkSender(encodeBitmaps(list), quantity, 500);
        return sender.send();
    }


    @SuppressLint("StaticFieldLeak")
    private class NetworkSender {
        public int readCount;
        /**
         * Chunk buffer. It shadows the printer's own buffer field, which is why the finally block
         * names NetworkPrinter.this.buffer.
         */
        public byte[] buffer = new byte[2048];
        public long count;
        public long delay;
        public final byte[] data;

        public NetworkSender(byte[] data, int copy_count, long delay_millis) {
            this.count = copy_count;
            this.delay = delay_millis;
            this.data = data;
        }

        public boolean send () {
            boolean ok = true;
            ByteArrayInputStream input = null;

            try {
                for (int i = 0; i < count; i += 1) {
                    input = new ByteArrayInputStream(data);
                    socket.setSendBufferSize(2048);
                    // Copies the data in chunks of at most 2048 bytes and flushes each one. For
                    // example, 5000 bytes go out as 2048, 2048 and 904.
                    while ((readCount = input.read(buffer)) != -1) {
                        socket.getOutputStream().write(buffer, 0, readCount);
                        socket.getOutputStream().flush();
                    }
                    input.close();

                    // An interrupted pause is only logged, and the next copy still goes out.
                    try {
                        Thread.sleep(delay);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }
            } catch (Exception e) {
                // Any failure stops the remaining copies and reports false. A copy count of zero
                // or less sends nothing and reports true.
                ok = false;
            } finally {
                try {
                    if (socket.getOutputStream() != null) {
                        socket.getOutputStream().flush();
                    }
                    // The printer's buffer is replaced after every job, whether or not it
                    // succeeded.
                    NetworkPrinter.this.buffer = new ByteArrayOutputStream();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return ok;
        }
    }
}
