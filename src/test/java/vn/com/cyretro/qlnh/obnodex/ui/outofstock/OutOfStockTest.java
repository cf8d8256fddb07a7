package vn.com.cyretro.qlnh.obnodex.ui.outofstock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static vn.com.cyretro.qlnh.obnodex.LanSignIn.dropSingletons;
import static vn.com.cyretro.qlnh.obnodex.LanSignIn.idle;
import static vn.com.cyretro.qlnh.obnodex.LanSignIn.waitFor;

import android.database.Cursor;
import android.view.View;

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
import org.robolectric.android.controller.ActivityController;

import app.kds.sync.SynchronizeController;
import app.outofstock.dish.OutOfStockDishFragment;
import app.res.ids.Id;
import database.update.DatabaseManager;
import vn.com.cyretro.qlnh.obnodex.LanServer;
import vn.com.cyretro.qlnh.obnodex.LanSignIn;
import vn.com.cyretro.qlnh.obnodex.R;
import vn.com.cyretro.qlnh.obnodex.customview.CCIconButton;
import vn.com.cyretro.qlnh.obnodex.ui.main.MainActivity;

/** Job 14: out of stock, opened from the main screen's drawer, signed in against the LAN stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OutOfStockTest {
    private LanServer server;
    private ActivityController<MainActivity> mainScreen;

    @Before
    public void signIn() throws Exception {
        dropSingletons();
        server = new LanServer();
        mainScreen = Robolectric.buildActivity(MainActivity.class, LanSignIn.signIn(server)).setup();
        idle(100);
        waitFor(() -> !SynchronizeController.Companion.getOrCreateInstance().isRunning());
        idle(100);
    }

    @After
    public void stop() {
        mainScreen.pause().stop().destroy();
        DatabaseManager.getInstance().closeDatabase();
        DatabaseManager.instance = null;
        server.close();
    }

    @Test
    public void dishMarkedOutOfStockIsStoredAndReachesServer() throws Exception {
        MainActivity main = mainScreen.get();
        ((NavigationView) main.findViewById(R.id.navView)).getMenu().performIdentifierAction(R.id.navOutOfStock, 0);
        OutOfStockActivity screen = Robolectric.buildActivity(OutOfStockActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        OutOfStockDishFragment dishes = screen.outOfStockDishFragment;
        waitFor(() -> dishes.mAvailableList != null && !dishes.mAvailableList.isEmpty());
        RecyclerView available = layout(dishes.getView().findViewById(Id.rcvItemAvailable));
        ((CCIconButton) available.getChildAt(0).findViewById(Id.btnReport)).rootView.performClick();
        waitFor(() -> count("SELECT COUNT(*) FROM InventoryItemOutOfStock") == 1);
        String id = string("SELECT InventoryItemID FROM InventoryItemOutOfStock");
        waitFor(() -> dishes.mRunOutList.size() == 1);
        assertEquals(id, dishes.mRunOutList.get(0).getInventoryItemID());
        SynchronizeController.Companion.getOrCreateInstance().synchronize(0, null);
        File atServer = new File(server.dataDir, "InventoryItemOutOfStock.json");
        waitFor(() -> atServer.exists() && read(atServer).contains(id));
    }

    private static String read(File f) {
        try {
            return new String(Files.readAllBytes(f.toPath()));
        } catch (Exception e) {
            return "";
        }
    }

    private static RecyclerView layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), 0);
        list.layout(0, 0, 600, 2000);
        return list;
    }

    private static long count(String sql, String... args) {
        return Long.parseLong(string(sql, args));
    }

    private static String string(String sql, String... args) {
        try (Cursor c = DatabaseManager.getInstance().database.rawQuery(sql, args)) {
            c.moveToFirst();
            return c.getString(0);
        }
    }
}
