/*
 * Each test signs in against a LanServer, opens a settings page from the main drawer, and checks
 * both the stored value and its effect on the main screen's board. openSetting builds the settings
 * activity from the intent the drawer started, then clicks a page in the master list. The first
 * test reads the cache and the width of the selected view. The second polls the name shown on the
 * board's first line until the price appears.
 */
package vn.com.cyretro.qlnh.obnodex.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static vn.com.cyretro.qlnh.obnodex.LanSignIn.dropSingletons;
import static vn.com.cyretro.qlnh.obnodex.LanSignIn.idle;
import static vn.com.cyretro.qlnh.obnodex.LanSignIn.waitFor;
import static vn.com.cyretro.qlnh.obnodex.LanSignIn.layout;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.util.AppCache;
import vn.com.cyretro.qlnh.obnodex.LanServer;
import vn.com.cyretro.qlnh.obnodex.LanSignIn;
import vn.com.cyretro.qlnh.obnodex.R;
import vn.com.cyretro.qlnh.obnodex.ui.main.MainActivity;
import vn.com.cyretro.qlnh.obnodex.ui.setting.master.SettingsActivity;

/** The settings screens, opened from the main screen's drawer, store their values and change the order board. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private LanServer server;
    private ActivityController<MainActivity> mainScreen;

    @Before
    public void signIn() throws Exception {
        dropSingletons();
        server = new LanServer();
        mainScreen = LanSignIn.startMain(LanSignIn.signIn(server));
    }

    @After
    public void stop() {
        LanSignIn.stop(mainScreen, server);
    }

    @Test
    public void orderSizeRaisedOnItsScreenWidensTheBoardsCards() throws Exception {
        MainActivity main = mainScreen.get();
        View selected = main.findViewById(R.id.viewSelected);
        // This is the width before the change. One add press moves the order size from 3 to 4, and
        // the expected width is width * 4 / 3 in integer arithmetic; for example, 300 becomes 400.
        int width = selected.getLayoutParams().width;
        SettingsActivity settings = openSetting(main, 1);
        View size = settings.findViewById(R.id.itemSettingOrder);
        size.findViewById(R.id.img_add).performClick();
        idle(100);
        assertEquals(4, AppCache.getInstance().getIntOrDefault("CACHE_SETTING_ORDER_SIZE", 0));
        assertEquals(width * 4 / 3, selected.getLayoutParams().width);
    }

    @Test
    public void dishPriceSwitchedOnShowsOnTheBoardsLines() throws Exception {
        MainActivity main = mainScreen.get();
        // Before the price setting is switched on, the board's first line shows the name alone.
        assertEquals("Spring rolls", firstLine(main));
        SettingsActivity settings = openSetting(main, 2);
        // Switching the price display on saves the setting. The board's first line then gains the
        // price after a dash.
        settings.findViewById(R.id.swDisplayDishPrice).performClick();
        // Step 0: the board's own once-a-minute refresh never comes due.
        waitFor(() -> firstLine(main).startsWith("Spring rolls - 40"), 0);
    }

    /** Opens the settings from the main screen's drawer, at the given row of its list of pages. */
    private static SettingsActivity openSetting(MainActivity main, int row) {
        ((NavigationView) main.findViewById(R.id.navView)).getMenu().performIdentifierAction(R.id.navSetting, 0);
        // Robolectric records the drawer's start without launching it, so the activity is built
        // from that recorded intent.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView master = settings.findViewById(R.id.rcvSettingMaster);
        // The list must be laid out before getChildAt returns rows. The idle afterwards lets the
        // clicked page open.
        layout(master);
        master.getChildAt(row).performClick();
        idle(100);
        return settings;
    }

    /** The name shown on the board's first item line. */
    private static String firstLine(MainActivity main) {
        // findViewById returns the first tvItemName found in the main screen's view tree, and that
        // is taken as the first line.
        return ((TextView) main.findViewById(R.id.tvItemName)).getText().toString();
    }
}
