/*
 * Drives the purchase-request screen, ValvaZoActivity, under Robolectric. Before each test the
 * singletons are dropped, a fresh LanServer is made, and LanSignIn signs in against it and starts
 * MainActivity; after each test both are stopped. open() reaches the screen through the drawer and
 * waits for its item list to load. Tests tap items from the list on the left into the picked list
 * on the right and set quantities and units there. A sent request is checked in the PURequest.json
 * the server writes into its data directory; the out-of-stock test checks the two lists instead.
 */
package vn.com.cyretro.qlnh.obnodex.ui.valvazo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static vn.com.cyretro.qlnh.obnodex.LanSignIn.dropSingletons;
import static vn.com.cyretro.qlnh.obnodex.LanSignIn.idle;
import static vn.com.cyretro.qlnh.obnodex.LanSignIn.waitFor;
import static vn.com.cyretro.qlnh.obnodex.LanSignIn.layout;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.dorviza.input.NumberKeyboardDialog;
import database.update.DatabaseManager;
import vn.com.cyretro.qlnh.obnodex.LanServer;
import vn.com.cyretro.qlnh.obnodex.LanSignIn;
import vn.com.cyretro.qlnh.obnodex.R;
import vn.com.cyretro.qlnh.obnodex.customview.MISASpinner;
import vn.com.cyretro.qlnh.obnodex.model.InventoryItemUnitConvert;
import vn.com.cyretro.qlnh.obnodex.ui.main.MainActivity;

/** A purchase request, opened from the main screen's drawer, signed in against the LAN stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ValvaZoTest {
    private LanServer server;
    private ActivityController<MainActivity> mainScreen;

    @Before
    public void signIn() throws Exception {
        dropSingletons();
        server = new LanServer();
        mainScreen = LanSignIn.startMain(LanSignIn.signIn(server));
        idle(100);
    }

    @After
    public void stop() {
        // Runs even when a test fails, so a failed test still stops the server and the main
        // activity.
        LanSignIn.stop(mainScreen, server);
    }

    @Test
    public void pickedItemWithQuantityReachesServer() throws Exception {
        ValvaZoActivity screen = open();
        // layout() is needed before getChildAt because a RecyclerView has no child views until it
        // is laid out. The first row, which the assertion below expects to be Mineral water, is
        // tapped into the picked list.
        layout(screen.findViewById(R.id.frameLeft).findViewById(R.id.rcvData)).getChildAt(0).performClick();
        RecyclerView picked = screen.findViewById(R.id.frameRight).findViewById(R.id.rcvData);
        waitFor(() -> layout(picked).getChildCount() == 1);
        // Tapping the quantity opens a NumberKeyboardDialog as a child fragment of the
        // selected-list fragment. The wait ends once any child fragment exists, and get(0) then
        // takes that fragment to be the keyboard.
        picked.getChildAt(0).findViewById(R.id.tvQuantity).performClick();
        waitFor(() -> !screen.inventoryItemSelectedListFragment.getChildFragmentManager().getFragments().isEmpty());
        View keys = ((NumberKeyboardDialog) screen.inventoryItemSelectedListFragment.getChildFragmentManager().getFragments().get(0)).getView();
        // Clear comes first so that the entry is only the digit 3, whatever quantity the row began
        // with; accepting gives the 3.0 the assertion looks for.
        keys.findViewById(R.id.tvKeyClear).performClick();
        keys.findViewById(R.id.tvKey3).performClick();
        keys.findViewById(R.id.tvKeyAccept).performClick();
        idle(100);
        screen.inventoryItemSelectedListFragment.getView().findViewById(R.id.btnAccept).performClick();
        File atServer = new File(server.dataDir, "PURequest.json");
        // The file appears only once the server has received the request sent by btnAccept, so
        // waiting for it spans the whole round trip.
        waitFor(() -> atServer.exists());
        String request = new String(Files.readAllBytes(atServer.toPath()));
        // (?s) lets .* run across the JSON's lines, and the pattern allows only a comma and
        // whitespace between the item name and the UnitID, so both must sit in the same item.
        // Passing the request as the message prints the whole JSON on failure.
        assertTrue(request, request.matches("(?s).*\"InventoryItemName\": \"Mineral water\",\\s*\"UnitID\": \"e5ff8504-7c60-4c4e-acd6-909f377c72f3\".*")
                && request.contains("\"Quantity\": 3.0,"));
    }

    @Test
    public void saleUnitComesFirstAndAnotherPickedUnitIsSent() throws Exception {
        ValvaZoActivity screen = open();
        RecyclerView items = layout(screen.findViewById(R.id.frameLeft).findViewById(R.id.rcvData));
        // Rice, sold by the kilogram and bought by the bag of 25.
        items.getChildAt(1).performClick();
        RecyclerView picked = screen.findViewById(R.id.frameRight).findViewById(R.id.rcvData);
        waitFor(() -> layout(picked).getChildCount() == 1);
        MISASpinner<?> unit = picked.getChildAt(0).findViewById(R.id.spnUnit);
        // The row starts on the sale unit, not the purchase unit.
        assertEquals("Kilogram", ((InventoryItemUnitConvert) unit.getItemSelected()).getUnitName());
        unit.performClick();
        ListView units = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The spinner's entries live in a popup window; getView builds the second entry's row,
        // expected to be Bag, and clicking it selects that unit.
        units.getAdapter().getView(1, null, units).performClick();
        picked.getChildAt(0).findViewById(R.id.tvQuantity).performClick();
        waitFor(() -> !screen.inventoryItemSelectedListFragment.getChildFragmentManager().getFragments().isEmpty());
        View keys = ((NumberKeyboardDialog) screen.inventoryItemSelectedListFragment.getChildFragmentManager().getFragments().get(0)).getView();
        keys.findViewById(R.id.tvKeyClear).performClick();
        keys.findViewById(R.id.tvKey2).performClick();
        keys.findViewById(R.id.tvKeyAccept).performClick();
        idle(100);
        screen.inventoryItemSelectedListFragment.getView().findViewById(R.id.btnAccept).performClick();
        File atServer = new File(server.dataDir, "PURequest.json");
        waitFor(() -> atServer.exists());
        String request = new String(Files.readAllBytes(atServer.toPath()));
        // The two strings may match anywhere in the request; with a single picked item, that is
        // enough to tie them to Rice.
        assertTrue(request, request.contains("\"Quantity\": 2.0,") && request.contains("\"UnitName\": \"Bag\""));
    }

    @Test
    public void outOfStockButtonPicksTheItemsMarkedOutAndCloseReturnsThem() throws Exception {
        // Written straight into the app's local database before the screen opens, so the
        // out-of-stock button finds one marked material; the assertions below expect it to be
        // Rice.
        DatabaseManager.getInstance().database.execSQL("INSERT INTO InventoryItemMaterialOutOfStock (InventoryItemMaterialOutOfStockID, MaterialID) VALUES (?, ?)",
                new Object[] {"5e1f2a3b-0c4d-4e5f-8a6b-7c8d9e0f1a2b", "c2b7f0e4-9a31-4d6e-8f25-7b1a3c5d9e33"});
        ValvaZoActivity screen = open();
        screen.inventoryItemSelectedListFragment.getView().findViewById(R.id.btnOutOfStock).performClick();
        RecyclerView picked = screen.findViewById(R.id.frameRight).findViewById(R.id.rcvData);
        waitFor(() -> layout(picked).getChildCount() == 1);
        assertEquals("Rice", ((TextView) picked.getChildAt(0).findViewById(R.id.tvItemName)).getText().toString());
        // The item list holds two items, one of which has moved right, so one is left. Closing the
        // picked row returns it, the count waits for two again, and the right side shows its empty
        // view.
        assertEquals(1, screen.inventoryItemListFragment.mCurrentDataInAdapter.size());
        picked.getChildAt(0).findViewById(R.id.btnClose).performClick();
        waitFor(() -> screen.inventoryItemListFragment.mCurrentDataInAdapter.size() == 2);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.frameRight).findViewById(R.id.llEmpty).getVisibility());
    }

    private ValvaZoActivity open() throws Exception {
        MainActivity main = mainScreen.get();
        ((NavigationView) main.findViewById(R.id.navView)).getMenu().performIdentifierAction(R.id.navValvaZo, 0);
        // The drawer item's handler starts ValvaZoActivity, but Robolectric only records that
        // intent. getNextStartedActivity fetches it, and setup() runs the activity through create,
        // start and resume.
        ValvaZoActivity screen = Robolectric.buildActivity(ValvaZoActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // The adapter data stays null until the first load ends, hence the null check before
        // isEmpty.
        waitFor(() -> screen.inventoryItemListFragment.mCurrentDataInAdapter != null && !screen.inventoryItemListFragment.mCurrentDataInAdapter.isEmpty());
        return screen;
    }
}
