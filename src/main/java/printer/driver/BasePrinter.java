/*
 * Builds printer command bytes in an in-memory buffer that subclasses then send over their own
 * connection. Every command helper appends through write2 to the shared buffer field.
 * encodeBitmaps starts a fresh buffer and, for each bitmap, writes centered raster blocks followed
 * by a feed and a cut, then returns the collected bytes. The buffer must be non-null before any
 * helper runs; subclasses create it on connect or in their constructor.
 */
package printer.driver;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import printer.lib.core.driver.image.BitmapConverter;
import app.paper.PaperWidth;

public abstract class BasePrinter {
    /**
     * Charset that printLine uses to turn text into bytes.
     */
    public String encoding = "UTF-8";
    public PaperWidth codePage = PaperWidth.K58;
    public ByteArrayOutputStream buffer;
    public boolean connected = false;

    /**
     * Appends raw bytes to the buffer. An IOException is printed and dropped, so the caller is
     * never told that those bytes are missing.
     */
    public void write2(byte[] content) {
        try {
            buffer.write(content);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void cutPaper() {
        write2(new byte[]{0x1b, 0x69});
    }

    public void carriageReturn() {
        write2(new byte[]{0x0d});
    }

    /**
     * Emits four line-feed and carriage-return pairs.
     */
    public void feedLines() {
        lineFeed();
        carriageReturn();
        lineFeed();
        carriageReturn();
        lineFeed();
        carriageReturn();
        lineFeed();
        carriageReturn();
    }

    public void lineFeed() {
        write2(new byte[]{0x0a});
    }

    public void setAlignment(byte alignment) {
        write2(new byte[]{0x1b, 0x61, alignment});
    }


    public void printLine(String text) {
        try {
            write2(text.getBytes(encoding));
            write2(new byte[]{0x0a});
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the buffer with a new stream, so anything written before this call is discarded and
     * the returned bytes hold only this job.
     */
    public byte[] encodeBitmaps(List<Bitmap> bitmaps) {

        buffer = new ByteArrayOutputStream();

        try {
            setAlignment((byte) 1);
            for (Bitmap bitmap : bitmaps) {
                // Rows are packed one bit per pixel and rounded up to whole bytes. A 384-pixel
                // width gives (384+7)/8 = 48, so nL is 48 and nH is 0; a 600-pixel width gives 75.
                int widthBytes = (bitmap.getWidth() + 7) / 8;
                int nL = widthBytes % 256;
                int nH = widthBytes / 256;

                // Taller images go out in bands of 24 rows, and once fewer than 48 rows remain the
                // rest is sent as one band. For height 60 this sends rows 0-23, then the remaining
                // 36 rows, so the band's height byte stays below 48.
                if (bitmap.getHeight() > 24) {
                    byte[] data = BitmapConverter.toBytes(bitmap);
                    for (int i = 0; i < bitmap.getHeight(); ) {
                        if (bitmap.getHeight() - i >= 48) {
                            write2(new byte[]{0x1d, 0x76, 0x30, 0x00, (byte) nL, (byte) nH, 0x18, 0x00});
                            write2(Arrays.copyOfRange(data, i * widthBytes, (i + 24) * widthBytes));
                            write2(new byte[]{0x0a});
                            i += 24;
                        } else {
                            write2(new byte[]{0x1d, 0x76, 0x30, 0x00, (byte) nL, (byte) nH, (byte) (bitmap.getHeight() - i), 0x00});
                            write2(Arrays.copyOfRange(data, i * widthBytes, data.length));
                            i += bitmap.getHeight() - i;
                        }
                    }
                } else {
                    byte[] data = BitmapConverter.toBytes(bitmap);
                    // An image of 24 rows or fewer fits in a single block whose height byte is the
                    // full height.
                    write2(new byte[]{0x1d, 0x76, 0x30, 0x00, (byte) nL, (byte) nH, (byte) bitmap.getHeight(), 0x00});
                    write2(data);
                }

                printLine("\n");
                lineFeed();
                carriageReturn();
                cutPaper();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        byte[] data = buffer.toByteArray();

        return data;
    }

    public abstract boolean printBitmaps(List<Bitmap> bitmaps, int quantity);
}
