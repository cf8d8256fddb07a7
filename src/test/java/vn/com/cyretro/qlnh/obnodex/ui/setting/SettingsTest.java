package vn.com.cyretro.qlnh.obnodex.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static vn.com.cyretro.qlnh.obnodex.LanSignIn.dropSingletons;
import static vn.com.cyretro.qlnh.obnodex.LanSignIn.idle;
import static vn.com.cyretro.qlnh.obnodex.LanSignIn.waitFor;
import static vn.com.cyretro.qlnh.obnodex.LanSignIn.layout;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import org.junit.After;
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

/** Job 18: the settings screens, opened from the main screen's drawer, store their values and change the order board. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private LanServer server;
    private ActivityController<MainActivity> mainScreen;

    @After
    public void stop() {
        LanSignIn.stop(mainScreen, server);
    }

    @Test
    public void orderSizeRaisedOnItsScreenWidensTheBoardsCards() throws Exception {
        dropSingletons();
        server = new LanServer();
        mainScreen = LanSignIn.startMain(LanSignIn.signIn(server));
        MainActivity main = mainScreen.get();
        View selected = main.findViewById(R.id.viewSelected);
        int width = selected.getLayoutParams().width;
        ((NavigationView) main.findViewById(R.id.navView)).getMenu().performIdentifierAction(R.id.navSetting, 0);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView master = settings.findViewById(R.id.rcvSettingMaster);
        layout(master);
        master.getChildAt(1).performClick();
        idle(100);
        View size = settings.findViewById(R.id.itemSettingOrder);
        size.findViewById(R.id.img_add).performClick();
        idle(100);
        assertEquals(4, AppCache.getInstance().getIntOrDefault("CACHE_SETTING_ORDER_SIZE", 0));
        assertEquals(width * 4 / 3, selected.getLayoutParams().width);
    }
}
