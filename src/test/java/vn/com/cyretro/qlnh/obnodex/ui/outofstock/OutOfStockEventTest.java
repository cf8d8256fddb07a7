/*
 * Checks, on a Robolectric-built out-of-stock screen, that changing the pager's page toggles the
 * filter icon. The second page hides the icon and the first page shows it again. After each page
 * change, the main looper is idled so the queued work runs before the visibility is read.
 */
package vn.com.cyretro.qlnh.obnodex.ui.outofstock;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.res.ids.Id;

/** A tab's fragment posts OnEventShowHideFilter on the app's bus; the screen's @Subscribe handler shows or hides the filter. */
@RunWith(RobolectricTestRunner.class)
public class OutOfStockEventTest {

    @Test
    public void tabPostsFilterEventThatReachesTheScreen() {
        OutOfStockActivity activity = Robolectric.buildActivity(OutOfStockActivity.class).setup().get();
        ViewPager pager = activity.findViewById(Id.pagerOutOfStock);
        View filter = activity.findViewById(Id.ivFilter);

        // Going to page 1 and then back to 0 checks both directions. The idle runs the main
        // looper's pending tasks, so the visibility check sees their result.
        pager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, filter.getVisibility());

        pager.setCurrentItem(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, filter.getVisibility());
    }
}
