package app.print;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static vn.com.cyretro.qlnh.obnodex.LanSignIn.dropSingletons;
import static vn.com.cyretro.qlnh.obnodex.LanSignIn.idle;
import static vn.com.cyretro.qlnh.obnodex.LanSignIn.waitFor;

import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.kds.sync.SynchronizeController;
import app.kitchen.dispatch.PrinterHelper;
import database.update.DatabaseManager;
import vn.com.cyretro.qlnh.obnodex.LanServer;
import vn.com.cyretro.qlnh.obnodex.LanSignIn;
import vn.com.cyretro.qlnh.obnodex.R;
import vn.com.cyretro.qlnh.obnodex.StandInPrinter;
import vn.com.cyretro.qlnh.obnodex.model.PrintInfo;
import vn.com.cyretro.qlnh.obnodex.ui.main.MainActivity;

/** Serving an item on the order board prints its ticket on the printer set up. */
@RunWith(RobolectricTestRunner.class)
public class ServePrintTest {
    @Test
    public void servingAnItemPrintsItsTicket() throws Exception {
        dropSingletons();
        try (LanServer server = new LanServer(); StandInPrinter printer = new StandInPrinter()) {
            // The printer as its set-up screen saves it (PrinterSetUpTest), on the default 80 mm paper.
            PrintInfo info = PrinterHelper.INSTANCE.createDefaultPrintInfo();
            info.setIpMac("127.0.0.1");
            info.setPort(printer.port);
            info.setOn(true);
            PrinterHelper.INSTANCE.saveDefaultPrinter(info);
            ActivityController<MainActivity> mainScreen = LanSignIn.startMain(LanSignIn.signIn(server));
            // startMain has already waited for the first sync. Stopping the sync timer here leaves
            // the serve click as the only thing that changes the board.
            SynchronizeController.Companion.getOrCreateInstance().stopSyncWorkerTimer();
            // The board's rows are bound after the looper runs, so the search returns null until a
            // shown serve button exists. waitFor keeps idling until then.
            waitFor(() -> serveButton(mainScreen.get().getWindow().getDecorView()) != null);
            serveButton(mainScreen.get().getWindow().getDecorView()).performClick();
            waitFor(() -> printer.firstTicketHeader() != null);
            // 80 mm paper at 203 dpi: 575 dots, sent as 72 bytes a row.
            assertTrue(printer.firstTicketHeader(), printer.firstTicketHeader().startsWith("P4 576 "));
            // Teardown runs in this order: destroy the screen, close the database, then null the
            // manager's singleton so the next test opens its own database.
            mainScreen.pause().stop().destroy();
            DatabaseManager.getInstance().closeDatabase();
            DatabaseManager.instance = null;
        }
    }

    /** The first shown serve button of an item line on the board. */
    private static View serveButton(View view) {
        // Depth-first, pre-order search. isShown is false when the view or any ancestor is hidden,
        // so serve buttons on hidden rows are skipped.
        if (view.getId() == R.id.ivServeItem && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = serveButton(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        // Null means no shown button in this subtree. The parent loop then tries the next child,
        // and waitFor keeps polling.
        return null;
    }
}
