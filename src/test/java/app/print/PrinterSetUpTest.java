package app.print;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static vn.com.cyretro.qlnh.obnodex.LanSignIn.idle;
import static vn.com.cyretro.qlnh.obnodex.LanSignIn.waitFor;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.kds.setting.printer.PrintSettingFragment;
import app.kitchen.dispatch.PrinterHelper;
import vn.com.cyretro.qlnh.obnodex.R;
import vn.com.cyretro.qlnh.obnodex.StandInPrinter;
import vn.com.cyretro.qlnh.obnodex.customview.MISAAutoCompleteTextView;
import vn.com.cyretro.qlnh.obnodex.model.PrintInfo;
import vn.com.cyretro.qlnh.obnodex.ui.setting.master.SettingsActivity;

/** Job 19: a LAN printer typed in the print settings is saved, and its test print reaches the printer. */
@RunWith(RobolectricTestRunner.class)
public class PrinterSetUpTest {
    @Test
    public void printerTypedAtLoopbackIsSavedAndPrintsTestTicket() throws Exception {
        try (StandInPrinter printer = new StandInPrinter()) {
            // The screen has no port field: the stored printer's port (9100 by default) is pointed at the stand-in.
            PrintInfo stored = PrinterHelper.INSTANCE.loadDefaultPrinter();
            stored.setPort(printer.port);
            PrinterHelper.INSTANCE.saveDefaultPrinter(stored);
            SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
            RecyclerView master = settings.findViewById(R.id.rcvSettingMaster);
            master.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), 0);
            master.layout(0, 0, 600, 2000);
            master.getChildAt(3).performClick();
            idle(100);
            PrintSettingFragment page = (PrintSettingFragment) settings.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof PrintSettingFragment).findFirst().get();
            View view = page.requireView();
            view.findViewById(R.id.swOnOffPrint).performClick();
            ((MISAAutoCompleteTextView) view.findViewById(R.id.edtIP)).setText("127.0.0.1");
            view.findViewById(R.id.btnConnect).performClick();
            waitFor(() -> PrinterHelper.INSTANCE.loadLanPrinters().contains("127.0.0.1"));
            PrintInfo saved = PrinterHelper.INSTANCE.loadDefaultPrinter();
            assertEquals("127.0.0.1", saved.getIpMac());
            assertTrue(saved.isOn());
            idle(1100);
            view.findViewById(R.id.btnPrintTest).performClick();
            waitFor(() -> printer.firstTicketHeader() != null);
            // K80 paper at 203 dpi: 575 dots, sent as 72 bytes a row.
            assertTrue(printer.firstTicketHeader(), printer.firstTicketHeader().startsWith("P4 576 "));
        }
    }
}
