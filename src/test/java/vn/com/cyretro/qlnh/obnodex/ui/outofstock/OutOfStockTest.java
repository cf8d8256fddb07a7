/*
 * Drives the out-of-stock screen end to end. Each test signs in against a LanServer, opens the
 * screen through the main drawer, taps the report button of a list's first row, and then checks
 * the local tables and the JSON files in the server's data directory. Local checks read the app
 * database through count and string. Server checks go through syncUntil, which keeps starting a
 * sync until the server's file shows the change. open relies on the main screen that signIn
 * starts, so signIn must have run first.
 */
package vn.com.cyretro.qlnh.obnodex.ui.outofstock;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static vn.com.cyretro.qlnh.obnodex.LanSignIn.dropSingletons;
import static vn.com.cyretro.qlnh.obnodex.LanSignIn.idle;
import static vn.com.cyretro.qlnh.obnodex.LanSignIn.waitFor;
import static vn.com.cyretro.qlnh.obnodex.LanSignIn.layout;

import android.database.Cursor;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.kds.sync.SynchronizeController;
import app.outofstock.dish.OutOfStockDishFragment;
import app.outofstock.material.OutOfStockMaterialFragment;
import app.res.ids.Id;
import database.update.DatabaseManager;
import vn.com.cyretro.qlnh.obnodex.LanServer;
import vn.com.cyretro.qlnh.obnodex.LanSignIn;
import vn.com.cyretro.qlnh.obnodex.R;
import vn.com.cyretro.qlnh.obnodex.customview.CCEditText;
import vn.com.cyretro.qlnh.obnodex.customview.CCIconButton;
import vn.com.cyretro.qlnh.obnodex.model.InventoryItem;
import vn.com.cyretro.qlnh.obnodex.ui.main.MainActivity;

/** Out of stock, opened from the main screen's drawer, signed in against the LAN stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OutOfStockTest {
    private LanServer server;
    /**
     * IDs are compared as plain text against table columns and against the server's JSON files.
     * RICE is the material and FRIED_RICE the dish that uses it.
     */
    private static final String RICE = "c2b7f0e4-9a31-4d6e-8f25-7b1a3c5d9e33";
    private static final String FRIED_RICE = "be3ac1ff-bf5f-46a5-ada7-7d9dccca5b1e";
    private ActivityController<MainActivity> mainScreen;

    @Before
    public void signIn() throws Exception {
        dropSingletons();
        server = new LanServer();
        mainScreen = LanSignIn.startMain(LanSignIn.signIn(server));
        // Gives the newly started main screen 100 ms of looper time before a test opens its
        // drawer.
        idle(100);
    }

    @After
    public void stop() {
        // As an @After method, this runs even when a test fails, so the main screen and server
        // from signIn are always stopped.
        LanSignIn.stop(mainScreen, server);
    }

    @Test
    public void dishMarkedOutOfStockIsStoredAndReachesServer() throws Exception {
        OutOfStockActivity screen = open();
        OutOfStockDishFragment dishes = screen.outOfStockDishFragment;
        // click taps the first child of the RecyclerView, so this waits until the list is loaded
        // and, once laid out, has at least one row.
        waitFor(() -> dishes.mAvailableList != null && !dishes.mAvailableList.isEmpty()
                && layout(dishes.getView().findViewById(Id.rcvItemAvailable)).getChildCount() > 0);
        click(dishes.getView(), Id.rcvItemAvailable);
        // The mark is stored locally first, as exactly one row. Its ID is then read back so it can
        // be matched against the run-out list and the server file.
        waitFor(() -> count("SELECT COUNT(*) FROM InventoryItemOutOfStock") == 1);
        String id = string("SELECT InventoryItemID FROM InventoryItemOutOfStock");
        waitFor(() -> dishes.mRunOutList.size() == 1);
        // The fragment's run-out list must hold the same item that the database stored.
        assertEquals(id, dishes.mRunOutList.get(0).getInventoryItemID());
        // The server's copy is read from InventoryItemOutOfStock.json in its data directory. The
        // check only looks for the ID as text anywhere in the file.
        File atServer = new File(server.dataDir, "InventoryItemOutOfStock.json");
        syncUntil(() -> read(atServer).contains(id));
    }

    @Test
    public void materialOutOfStockTakesItsDishesAndBackInStockReturnsThem() throws Exception {
        OutOfStockActivity screen = open();
        OutOfStockMaterialFragment materials = screen.outOfStockMaterialFragment;
        // The list's rows come after its filter, which runs off the main thread.
        waitFor(() -> materials.availableList != null && materials.availableList.size() == 1
                && layout(materials.getView().findViewById(Id.rcvItemAvailable)).getChildCount() == 1);
        click(materials.getView(), Id.rcvItemAvailable);
        // Rice is a material of fried rice: both are marked.
        waitFor(() -> count("SELECT COUNT(*) FROM InventoryItemMaterialOutOfStock WHERE MaterialID = ?", RICE) == 1
                && count("SELECT COUNT(*) FROM InventoryItemOutOfStock WHERE InventoryItemID = ?", FRIED_RICE) == 1);
        // The material mark is checked on the server through its own table file,
        // InventoryItemMaterialOutOfStock.json.
        File atServer = new File(server.dataDir, "InventoryItemMaterialOutOfStock.json");
        syncUntil(() -> read(atServer).contains(RICE));
        // Opened again, the screen lists the stored mark. (On the open screen, a sync's reload can race
        // the mark's own update of the run-out list and leave it out.)
        OutOfStockMaterialFragment reopened = open().outOfStockMaterialFragment;
        // The run-out list's rows come after its filter, which runs off the main thread.
        waitFor(() -> layout(reopened.getView().findViewById(Id.rcvItemRunOut)).getChildCount() == 1);
        click(reopened.getView(), Id.rcvItemRunOut);
        // Tapping the run-out row undoes both marks: the material row and the dish row it brought
        // in are both removed locally.
        waitFor(() -> count("SELECT COUNT(*) FROM InventoryItemMaterialOutOfStock") == 0
                && count("SELECT COUNT(*) FROM InventoryItemOutOfStock") == 0);
        // The server must drop both IDs too. read returns an empty string for a file it cannot
        // read, and an empty string also satisfies these not-contains checks.
        syncUntil(() -> !read(atServer).contains(RICE) && !read(new File(server.dataDir, "InventoryItemOutOfStock.json")).contains(FRIED_RICE));
    }

    @Test
    public void searchAndKitchenFilterNarrowTheDishes() throws Exception {
        OutOfStockActivity screen = open();
        OutOfStockDishFragment dishes = screen.outOfStockDishFragment;
        // Six dishes show before any search or filter; the later checks narrow from this count and
        // return to it.
        waitFor(() -> dishes.getMAvailableAdapter().getItemCount() == 6);
        // A user types after the search field's 500 ms debounce of its first, empty text.
        idle(600);
        ((CCEditText) dishes.getView().findViewById(Id.edSearchAvailable)).setText("NOODLE");
        // Searching "NOODLE" leaves one dish, "Beef noodle soup", so the search matches regardless
        // of letter case.
        waitFor(() -> dishes.getMAvailableAdapter().getItemCount() == 1);
        assertEquals("Beef noodle soup", ((InventoryItem) dishes.getMAvailableAdapter().getData().get(0)).getInventoryItemName());
        ((CCEditText) dishes.getView().findViewById(Id.edSearchAvailable)).setText("");
        // Clearing the search text brings back all six dishes.
        waitFor(() -> dishes.getMAvailableAdapter().getItemCount() == 6);
        screen.findViewById(Id.ivFilter).performClick();
        idle(100);
        // The filter options appear in a PopupWindow, which is fetched from the application shadow
        // as the most recently shown one.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(Id.cbShowOnlyInKitchen).performClick();
        // Only the dishes cooked in the signed-in kitchen: the drinks go to the bar.
        waitFor(() -> dishes.getMAvailableAdapter().getItemCount() == 3);
    }

    /**
     * Taps the drawer's out-of-stock entry. Robolectric records the activity start without
     * launching it, so the screen is built from the intent the main screen started.
     */
    private OutOfStockActivity open() {
        MainActivity main = mainScreen.get();
        ((NavigationView) main.findViewById(R.id.navView)).getMenu().performIdentifierAction(R.id.navOutOfStock, 0);
        return Robolectric.buildActivity(OutOfStockActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    /**
     * Lays out the list so it has child views, then clicks the rootView of the report button in
     * its first row.
     */
    private static void click(View fragment, int list) {
        ((CCIconButton) layout(fragment.findViewById(list)).getChildAt(0).findViewById(Id.btnReport)).rootView.performClick();
    }

    /** Runs sync, as the app's timer does, until the server's data shows the change. */
    private static void syncUntil(BooleanSupplier atServer) throws InterruptedException {
        // A sync is started only when none is running, so each poll either starts a new one or
        // lets the current one finish. The server condition is checked after each poll.
        SynchronizeController sync = SynchronizeController.Companion.getOrCreateInstance();
        waitFor(() -> {
            if (!sync.isRunning()) {
                sync.synchronize(0, null);
            }
            return atServer.getAsBoolean();
        });
    }

    private static String read(File f) {
        try {
            // Reads the whole file with the default charset. Any failure, such as the file not
            // existing yet, gives an empty string.
            return new String(Files.readAllBytes(f.toPath()));
        } catch (Exception e) {
            return "";
        }
    }

    private static long count(String sql, String... args) {
        // Parses the text of the first column of the first row, so the SQL must return a single
        // number, as COUNT(*) does.
        return Long.parseLong(string(sql, args));
    }

    private static String string(String sql, String... args) {
        // Try-with-resources closes the cursor. args fill the query's ? placeholders in order, and
        // the first column of the first row is returned as text.
        try (Cursor c = DatabaseManager.getInstance().database.rawQuery(sql, args)) {
            c.moveToFirst();
            return c.getString(0);
        }
    }
}
