package printer.lib.core.driver.image;

import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * Packs a bitmap into ESC/POS raster rows (GS v 0): (width + 7) / 8 bytes a row, 8 pixels a byte,
 * the leftmost pixel in the highest bit, 1 for a dark pixel. Transparent pixels print as white.
 */
public final class BitmapConverter {
    private BitmapConverter() {
    }

    public static byte[] toBytes(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int widthBytes = (width + 7) / 8;
        byte[] data = new byte[widthBytes * height];
        int[] row = new int[width];
        for (int y = 0; y < height; y++) {
            bitmap.getPixels(row, 0, width, 0, y, width, 1);
            for (int x = 0; x < width; x++) {
                int c = row[x];
                int luminance = (Color.red(c) * 299 + Color.green(c) * 587 + Color.blue(c) * 114) / 1000;
                if (Color.alpha(c) >= 128 && luminance < 128) {
                    data[y * widthBytes + x / 8] |= (byte) (0x80 >> (x % 8));
                }
            }
        }
        return data;
    }
}
