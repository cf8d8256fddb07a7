/*
 * Checks printing rules through direct calls, with no screens opened: address checks for each
 * connection type, print width for each page type, the byte stream NetworkPrinter builds from
 * bitmaps, and how PrintLoadingDialog splits a quantity into tickets. ticketQuantities builds a
 * one-line order, runs the dialog's data preparation and reads back the quantity of each ticket.
 */
package app.print;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import kotlin.Pair;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.kitchen.dispatch.PrinterHelper;
import app.kitchen.enums.ItemType;
import app.kitchen.enums.PaperSize;
import app.kitchen.enums.PrinterType;
import app.ui.dialog.PrintLoadingDialog;
import printer.driver.NetworkPrinter;
import vn.com.cyretro.qlnh.obnodex.model.OrderDetailItem;
import vn.com.cyretro.qlnh.obnodex.model.OrderDetailItemWrapper;
import vn.com.cyretro.qlnh.obnodex.model.OrderItem;
import vn.com.cyretro.qlnh.obnodex.model.PrintData;
import vn.com.cyretro.qlnh.obnodex.model.PrintInfo;

/** The rules printing rests on: printer addresses, paper widths, tickets a line splits into, the raster stream a driver sends. */
@RunWith(RobolectricTestRunner.class)
public class PrintRulesTest {
    @Test
    public void addressesAreCheckedByConnectionType() {
        assertTrue(PrinterHelper.INSTANCE.isValidAddress("127.0.0.1", PrinterType.WIFI));
        assertTrue(PrinterHelper.INSTANCE.isValidAddress("192.168.1.255", PrinterType.WIFI));
        // Each of these must fail for WIFI: empty or blank text, an octet over 255, three or five
        // octets, a host name, and a leading space, which shows the address is not trimmed first.
        for (String bad : new String[] {"", "   ", "256.1.1.1", "192.168.1", "192.168.1.1.5", "printer.local", " 127.0.0.1"}) {
            assertFalse(bad, PrinterHelper.INSTANCE.isValidAddress(bad, PrinterType.WIFI));
        }
        // Colon and dash separators are both accepted, as are mixed-case hex digits.
        assertTrue(PrinterHelper.INSTANCE.isValidAddress("00:11:22:AA:bb:CC", PrinterType.BLUETOOTH));
        assertTrue(PrinterHelper.INSTANCE.isValidAddress("00-11-22-AA-BB-CC", PrinterType.BLUETOOTH));
        // Only five groups: rejected.
        assertFalse(PrinterHelper.INSTANCE.isValidAddress("00:11:22:AA:BB", PrinterType.BLUETOOTH));
        // A valid IPv4 address is still rejected when the type is Bluetooth.
        assertFalse(PrinterHelper.INSTANCE.isValidAddress("127.0.0.1", PrinterType.BLUETOOTH));
        // The built-in printer needs no address, but an empty one still fails.
        assertTrue(PrinterHelper.INSTANCE.isValidAddress("anything", PrinterType.SUNMI));
        assertFalse(PrinterHelper.INSTANCE.isValidAddress(null, PrinterType.SUNMI));
    }

    @Test
    public void paperSizesGivePrintWidthsAt203Dpi() {
        PrintInfo info = new PrintInfo();
        // Pairs of page type and expected width. K80 and A6 give the same 575, and page type 2
        // also gives 384.
        int[][] widths = {{PaperSize.K58.getValue(), 384}, {PaperSize.K80.getValue(), 575}, {PaperSize.A6.getValue(), 575}, {2, 384}};
        for (int[] size : widths) {
            info.setPageType(size[0]);
            assertEquals("page type " + size[0], size[1], PrinterHelper.INSTANCE.getPrintWidth(info));
        }
    }

    @Test
    public void bitmapsAreSentAsRasterBandsEachEndingInACut() {
        Bitmap small = Bitmap.createBitmap(10, 2, Bitmap.Config.ARGB_8888);
        small.eraseColor(Color.WHITE);
        // Two black pixels in opposite corners of a 10 by 2 white bitmap; one bitmap's whole
        // stream is compared byte for byte.
        small.setPixel(0, 0, Color.BLACK);
        small.setPixel(9, 1, Color.BLACK);
        byte[] sent = new NetworkPrinter().encodeBitmaps(Collections.singletonList(small));
        assertArrayEquals(new byte[] {0x1b, 0x61, 1, 0x1d, 0x76, 0x30, 0, 2, 0, 2, 0, (byte) 0x80, 0, 0, 0x40, 0x0a, 0x0a, 0x0a, 0x0d, 0x1b, 0x69}, sent);

        // 50 rows: a band of 24 rows, then the last 26 in one band.
        Bitmap tall = Bitmap.createBitmap(8, 50, Bitmap.Config.ARGB_8888);
        tall.eraseColor(Color.WHITE);
        sent = new NetworkPrinter().encodeBitmaps(Collections.singletonList(tall));
        // Width 8 makes one byte per row, so the first band's header fills offsets 3 to 11 and its
        // 24 rows fill 11 to 35.
        assertArrayEquals(new byte[] {0x1d, 0x76, 0x30, 0, 1, 0, 24, 0}, Arrays.copyOfRange(sent, 3, 11));
        // One separator byte at 35, then the second header ends at 44.
        assertArrayEquals(new byte[] {0x0a, 0x1d, 0x76, 0x30, 0, 1, 0, 26, 0}, Arrays.copyOfRange(sent, 35, 44));
        // 26 row bytes after offset 44, then the same 6 closing bytes the small bitmap ends with:
        // 76 in all.
        assertEquals(44 + 26 + 6, sent.length);
    }

    @Test
    public void separateTicketsSplitQuantitiesByUnitExceptBottledDrinks() {
        PrintInfo info = new PrintInfo();
        // With separate items on by default, 2.5 of a dish becomes tickets of 1, 1 and the 0.5
        // left over.
        assertEquals(Arrays.asList(1.0, 1.0, 0.5), ticketQuantities(info, ItemType.DISH, 2.5));
        // Bottled drinks are not split: 3 stays one ticket.
        assertEquals(Collections.singletonList(3.0), ticketQuantities(info, ItemType.DRINK_BOTTLED, 3.0));
        info.setSeparateItem(false);
        // With splitting off, even a dish keeps its 2.5 on one ticket.
        assertEquals(Collections.singletonList(2.5), ticketQuantities(info, ItemType.DISH, 2.5));
    }

    /** The quantity of each ticket the print dialog makes for one order line. */
    private static List<Double> ticketQuantities(PrintInfo info, ItemType type, double quantity) {
        OrderDetailItem line = new OrderDetailItem();
        line.setInventoryItemType(type.getType());
        line.setQuantity(quantity);
        PrintLoadingDialog dialog = new PrintLoadingDialog(info,
                Collections.singletonList(new Pair<>(new OrderItem(), Collections.singletonList(new OrderDetailItemWrapper(line, null)))));
        // Fills printDataList, one entry per ticket, which is read right after.
        dialog.preparePrintData();
        return dialog.printDataList.stream().map(PrintData::getSeparateQuantity).collect(Collectors.toList());
    }
}
