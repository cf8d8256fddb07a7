/*
 * Sets up a printer through the print settings page as a user would, then checks what
 * PrinterHelper has stored. Each test first saves a default printer of the kind it needs, then
 * opens the page via openPrintSetting, which goes through the settings screen's list. The LAN test
 * runs a StandInPrinter on loopback, types its address, rejects a bad one, picks the paper size
 * and checks the test ticket it receives. The other tests pick a saved LAN address from the
 * dropdown, or a Bluetooth device found by a faked discovery broadcast.
 */
package app.print;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static vn.com.cyretro.qlnh.obnodex.LanSignIn.fragment;
import static vn.com.cyretro.qlnh.obnodex.LanSignIn.idle;
import static vn.com.cyretro.qlnh.obnodex.LanSignIn.layout;
import static vn.com.cyretro.qlnh.obnodex.LanSignIn.waitFor;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBluetoothDevice;

import app.kds.setting.printer.PrintSettingFragment;
import app.kitchen.dispatch.PrinterHelper;
import app.kitchen.enums.PaperSize;
import app.kitchen.enums.PrinterType;
import app.ui.dialog.ScanPrinterDialog;
import vn.com.cyretro.qlnh.obnodex.R;
import vn.com.cyretro.qlnh.obnodex.StandInPrinter;
import vn.com.cyretro.qlnh.obnodex.customview.MISAAutoCompleteTextView;
import vn.com.cyretro.qlnh.obnodex.model.PrintInfo;
import vn.com.cyretro.qlnh.obnodex.ui.setting.master.SettingsActivity;

/** A printer set up in the print settings (a LAN one typed in or picked from the saved ones, a Bluetooth one found) is saved; a test print reaches it. */
@RunWith(RobolectricTestRunner.class)
public class PrinterSetUpTest {
    @Test
    public void printerTypedAtLoopbackIsSavedAndPrintsTestTicket() throws Exception {
        try (StandInPrinter printer = new StandInPrinter()) {
            // The screen has no port field: the stored printer's port (9100 by default) is pointed at the stand-in.
            PrintInfo stored = PrinterHelper.INSTANCE.createDefaultPrintInfo();
            stored.setPort(printer.port);
            PrinterHelper.INSTANCE.saveDefaultPrinter(stored);
            View view = openPrintSetting().requireView();
            // Turned on before connecting, so the saved printer comes out as on.
            view.findViewById(R.id.swOnOffPrint).performClick();
            ((MISAAutoCompleteTextView) view.findViewById(R.id.edtIP)).setText("127.0.0.1");
            view.findViewById(R.id.btnConnect).performClick();
            // The address joins the saved LAN list only after a successful connect, so that list
            // is what the test waits for.
            waitFor(() -> PrinterHelper.INSTANCE.loadLanPrinters().contains("127.0.0.1"));
            PrintInfo saved = PrinterHelper.INSTANCE.loadDefaultPrinter();
            assertEquals("127.0.0.1", saved.getIpMac());
            assertTrue(saved.isOn());
            // An address that is no IPv4 one is not taken.
            idle(1100);
            ((MISAAutoCompleteTextView) view.findViewById(R.id.edtIP)).setText("127.0.0.300");
            view.findViewById(R.id.btnConnect).performClick();
            idle(1100);
            assertEquals("127.0.0.1", PrinterHelper.INSTANCE.loadDefaultPrinter().getIpMac());
            ((MISAAutoCompleteTextView) view.findViewById(R.id.edtIP)).setText("127.0.0.1");
            // 58 mm paper: 384 dots a row at 203 dpi.
            ((ViewGroup) view.findViewById(R.id.mstbPageSize)).getChildAt(0).performClick();
            // The paper size is saved as soon as its button is tapped, with no connect needed.
            assertEquals(PaperSize.K58.getValue(), PrinterHelper.INSTANCE.loadDefaultPrinter().getPageType());
            idle(1100);
            view.findViewById(R.id.btnPrintTest).performClick();
            waitFor(() -> printer.firstTicketHeader() != null);
            // The ticket header carries 384, the K58 width from the 58 mm paper chosen above.
            assertTrue(printer.firstTicketHeader(), printer.firstTicketHeader().startsWith("P4 384 "));
        }
    }

    @Test
    public void printerPickedFromTheSavedListIsSaved() {
        PrinterHelper.INSTANCE.addLanPrinter("127.0.0.1");
        PrintInfo stored = PrinterHelper.INSTANCE.createDefaultPrintInfo();
        stored.setIpMac("127.0.0.9");
        stored.setOn(true);
        PrinterHelper.INSTANCE.saveDefaultPrinter(stored);
        MISAAutoCompleteTextView field = openPrintSetting().requireView().findViewById(R.id.edtIP);
        field.findViewById(R.id.imgDropdown).performClick();
        // Gives the dropdown's window time to show.
        idle(300);
        AutoCompleteTextView input = field.getAutoCompleteTextView();
        assertTrue(input.isPopupShowing());
        // The adapter's first row is built and its root clicked, as a tap in the dropdown would
        // be.
        input.getAdapter().getView(0, null, field).findViewById(R.id.root).performClick();
        assertEquals("127.0.0.1", PrinterHelper.INSTANCE.loadDefaultPrinter().getIpMac());
    }

    @Test
    public void bluetoothPrinterFoundByDiscoveryIsChosenAndSaved() {
        PrintInfo stored = PrinterHelper.INSTANCE.createDefaultPrintInfo();
        // A Bluetooth type is stored first; the search below then opens the dialog found under the
        // Bluetooth tag.
        stored.setConnectType(PrinterType.BLUETOOTH.getValue());
        stored.setOn(true);
        PrinterHelper.INSTANCE.saveDefaultPrinter(stored);
        // Discovery needs an enabled adapter, set here on Robolectric's shadow.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        PrintSettingFragment page = openPrintSetting();
        page.requireView().findViewById(R.id.ivSearchIP).performClick();
        idle(100);
        ScanPrinterDialog dialog = (ScanPrinterDialog) page.getChildFragmentManager().findFragmentByTag("ScanBluetoothPrinterDialog");
        BluetoothDevice device = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
        shadowOf(device).setName("Kitchen printer");
        // A found-device broadcast stands for discovery finding one printer.
        page.requireActivity().sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, device));
        idle(100);
        RecyclerView found = dialog.requireView().findViewById(R.id.rcvPrinter);
        layout(found);
        found.getChildAt(0).findViewById(R.id.layoutRoot).performClick();
        dialog.requireView().findViewById(R.id.btnAccept).performClick();
        idle(100);
        // The field shows the device's name while the stored address is its hardware address.
        assertEquals("Kitchen printer", ((MISAAutoCompleteTextView) page.requireView().findViewById(R.id.edtIP)).getText().toString());
        assertEquals("00:11:22:33:44:55", PrinterHelper.INSTANCE.loadDefaultPrinter().getIpMac());
        page.requireView().findViewById(R.id.btnConnect).performClick();
        idle(100);
        // Connecting afterwards keeps the hardware address and does not replace it with the name
        // shown in the field.
        assertEquals("00:11:22:33:44:55", PrinterHelper.INSTANCE.loadDefaultPrinter().getIpMac());
    }

    /** Opens the print settings page from the settings screen (also used by ScanPrinterTest). */
    static PrintSettingFragment openPrintSetting() {
        // setup runs the whole activity lifecycle, so its views exist.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        RecyclerView master = settings.findViewById(R.id.rcvSettingMaster);
        layout(master);
        // The settings list must be laid out before row 3, which opens the print page, can be
        // clicked.
        master.getChildAt(3).performClick();
        idle(100);
        return fragment(settings, PrintSettingFragment.class);
    }
}
