/*
 * Checks that SettingsActivity's steppers and number keypad clamp the values they save in
 * AppCache. Three values are seeded first. The test then works through the general page, then the
 * pages at rows 1 and 2 of the master list, reading the cache back after each press or typed
 * value. Every helper idles the main looper briefly, so a click's save has finished before the
 * next read.
 */
package vn.com.cyretro.qlnh.obnodex.ui.setting;

import static org.junit.Assert.assertEquals;
import static vn.com.cyretro.qlnh.obnodex.LanSignIn.idle;
import static vn.com.cyretro.qlnh.obnodex.LanSignIn.layout;


import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.dorviza.input.NumberKeyboardDialog;
import app.util.AppCache;
import vn.com.cyretro.qlnh.obnodex.R;
import vn.com.cyretro.qlnh.obnodex.ui.setting.master.SettingsActivity;

/** The bounds the settings screens keep their values in, from the plus and minus buttons and from the keypad. */
@RunWith(RobolectricTestRunner.class)
public class SettingBoundsTest {
    private SettingsActivity settings;

    @Test
    public void steppersStopAtTheirBounds() {
        AppCache cache = AppCache.getInstance();
        // Seeds values at or next to their bounds. High priority 59 is one step below 60, while
        // normal priority 1 and dessert 0 sit on their lower bounds.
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
        // Three minus presses reach the lower bound 2 from any starting size up to 5, and any
        // further press stays at 2.
        click(R.id.itemSettingOrder, R.id.img_minus, 3);
        assertEquals(2, cache.getIntOrDefault("CACHE_SETTING_ORDER_SIZE", 0));
        // Five add presses from 2 would give 7, but the size stops at 5.
        click(R.id.itemSettingOrder, R.id.img_add, 5);
        assertEquals(5, cache.getIntOrDefault("CACHE_SETTING_ORDER_SIZE", 0));
        // Typed on the keypad, sizes and times keep the same bounds; the buttons go on from the typed value.
        type(R.id.itemSettingOrder, "16");
        // A typed 16 is above the upper bound, so it is saved as 5.
        assertEquals(5, cache.getIntOrDefault("CACHE_SETTING_ORDER_SIZE", 0));
        // A typed 1 is saved as 2, and one add press then gives 3. This shows the buttons step
        // from the clamped typed value.
        type(R.id.itemSettingOrder, "1");
        click(R.id.itemSettingOrder, R.id.img_add, 1);
        assertEquals(3, cache.getIntOrDefault("CACHE_SETTING_ORDER_SIZE", 0));
        // A typed 75 saves as 60 and a typed 0 saves as 1. Two adds from 60 and one minus from 1
        // then leave both values unchanged.
        type(R.id.itemSettingTimeHigh, "75");
        assertEquals(60, cache.getIntOrDefault("CACHE_SETTING_TIME_PRIORITY_HIGH", 0));
        type(R.id.itemSettingTimeNormal, "0");
        assertEquals(1, cache.getIntOrDefault("CACHE_SETTING_TIME_PRIORITY_NORMAL", 0));
        click(R.id.itemSettingTimeHigh, R.id.img_add, 2);
        assertEquals(60, cache.getIntOrDefault("CACHE_SETTING_TIME_PRIORITY_HIGH", 0));
        click(R.id.itemSettingTimeNormal, R.id.img_minus, 1);
        assertEquals(1, cache.getIntOrDefault("CACHE_SETTING_TIME_PRIORITY_NORMAL", 0));
        // Dish display: course times do not go below 0.
        open(2);
        click(R.id.itemSettingTimeDessert, R.id.img_minus, 1);
        // The default of -9 makes a missing key fail this check instead of passing as 0.
        assertEquals(0, cache.getIntOrDefault("CACHE_SETTING_TIME_DESSERT", -9));
        click(R.id.itemSettingTimeDessert, R.id.img_add, 1);
        assertEquals(1, cache.getIntOrDefault("CACHE_SETTING_TIME_DESSERT", -9));
    }

    /**
     * Lays out the master list so it has child rows, then clicks the page at the given row. Row 1
     * holds the order settings and row 2 the dish settings.
     */
    private void open(int row) {
        RecyclerView master = settings.findViewById(R.id.rcvSettingMaster);
        layout(master);
        master.getChildAt(row).performClick();
        idle(100);
    }

    /**
     * Opens the keypad by clicking the item's time text, writes the value straight into etMoney,
     * and presses accept, then idles so the clamped value is saved.
     */
    private void type(int item, String value) {
        click(item, R.id.tv_priority_time, 1);
        View keypad = ((NumberKeyboardDialog) settings.getSupportFragmentManager().findFragmentByTag("NumberKeyboardDialog")).requireView();
        ((TextView) keypad.findViewById(R.id.etMoney)).setText(value);
        keypad.findViewById(R.id.tvKeyAccept).performClick();
        idle(10);
    }

    /**
     * Clicks the button inside the item the given number of times, idling after each click so each
     * save completes before the next one.
     */
    private void click(int item, int button, int times) {
        for (int i = 0; i < times; i++) {
            settings.findViewById(item).findViewById(button).performClick();
            idle(10);
        }
    }
}
