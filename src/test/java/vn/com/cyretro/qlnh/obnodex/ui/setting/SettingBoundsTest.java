package vn.com.cyretro.qlnh.obnodex.ui.setting;

import static org.junit.Assert.assertEquals;
import static vn.com.cyretro.qlnh.obnodex.LanSignIn.idle;
import static vn.com.cyretro.qlnh.obnodex.LanSignIn.layout;


import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.dorviza.input.NumberKeyboardDialog;
import app.util.AppCache;
import vn.com.cyretro.qlnh.obnodex.R;
import vn.com.cyretro.qlnh.obnodex.ui.setting.master.SettingsActivity;

/** The bounds the settings screens' plus and minus buttons keep their values in. */
@RunWith(RobolectricTestRunner.class)
public class SettingBoundsTest {
    private SettingsActivity settings;

    @Test
    public void steppersStopAtTheirBounds() {
        AppCache cache = AppCache.getInstance();
        cache.putIntSync("CACHE_SETTING_TIME_PRIORITY_HIGH", 59);
        cache.putIntSync("CACHE_SETTING_TIME_PRIORITY_NORMAL", 1);
        cache.putIntSync("CACHE_SETTING_TIME_DESSERT", 0);
        settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // General: roll-back time starts at 0 and does not go below it.
        click(R.id.itemSettingTimeAllowRollBack, R.id.img_minus, 1);
        assertEquals(0, cache.getIntOrDefault("CACHE_SETTING_TIME_ALLOW_ROLL_BACK", 0));
        click(R.id.itemSettingTimeAllowRollBack, R.id.img_add, 2);
        assertEquals(2, cache.getIntOrDefault("CACHE_SETTING_TIME_ALLOW_ROLL_BACK", 0));
        // Order display: order size 2 to 5, priority times 1 to 60.
        open(1);
        click(R.id.itemSettingOrder, R.id.img_minus, 3);
        assertEquals(2, cache.getIntOrDefault("CACHE_SETTING_ORDER_SIZE", 0));
        click(R.id.itemSettingOrder, R.id.img_add, 5);
        assertEquals(5, cache.getIntOrDefault("CACHE_SETTING_ORDER_SIZE", 0));
        // A size typed on the keypad may go up to 15.
        click(R.id.itemSettingOrder, R.id.tv_priority_time, 1);
        NumberKeyboardDialog keypad = (NumberKeyboardDialog) settings.getSupportFragmentManager().findFragmentByTag("NumberKeyboardDialog");
        keypad.getYesCallback().invoke(keypad, 16.0);
        assertEquals(5, cache.getIntOrDefault("CACHE_SETTING_ORDER_SIZE", 0));
        keypad.getYesCallback().invoke(keypad, 15.0);
        assertEquals(15, cache.getIntOrDefault("CACHE_SETTING_ORDER_SIZE", 0));
        click(R.id.itemSettingTimeHigh, R.id.img_add, 2);
        assertEquals(60, cache.getIntOrDefault("CACHE_SETTING_TIME_PRIORITY_HIGH", 0));
        click(R.id.itemSettingTimeNormal, R.id.img_minus, 1);
        assertEquals(1, cache.getIntOrDefault("CACHE_SETTING_TIME_PRIORITY_NORMAL", 0));
        // Dish display: course times do not go below 0.
        open(2);
        click(R.id.itemSettingTimeDessert, R.id.img_minus, 1);
        assertEquals(0, cache.getIntOrDefault("CACHE_SETTING_TIME_DESSERT", -9));
        click(R.id.itemSettingTimeDessert, R.id.img_add, 1);
        assertEquals(1, cache.getIntOrDefault("CACHE_SETTING_TIME_DESSERT", -9));
    }

    private void open(int row) {
        RecyclerView master = settings.findViewById(R.id.rcvSettingMaster);
        layout(master);
        master.getChildAt(row).performClick();
        idle(100);
    }

    private void click(int item, int button, int times) {
        for (int i = 0; i < times; i++) {
            settings.findViewById(item).findViewById(button).performClick();
            idle(10);
        }
    }
}
