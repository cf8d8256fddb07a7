package vn.com.cyretro.qlnh.obnodex.ui.scanip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.util.AppCache;
import ui.scanip.view.ScanIpDialog;
import vn.com.cyretro.qlnh.obnodex.R;
import vn.com.cyretro.qlnh.obnodex.customview.CCEditText;
import vn.com.cyretro.qlnh.obnodex.ui.login.LoginActivity;

/**
 * The login's scan icon finds the stand-in server by UDP broadcast. It broadcasts on every
 * interface, so it runs only inside the network namespace that build/scan-test.sh makes, which
 * passes the stand-in's address as -Dkds.scan.server; the default test run excludes it (pom.xml).
 */
@RunWith(RobolectricTestRunner.class)
public class ScanIpTest {

    @Test
    public void scanFindsTheServerAndPickingItFillsTheAddress() throws Exception {
        String server = System.getProperty("kds.scan.server");
        // A stale address as a past sign-in leaves it, so that switching to LAN mode starts no scan of its own.
        AppCache.getInstance().putStringSync("CACHED_LOGIN_SUGGEST_SUB_DOMAIN_OFFLINE", "127.0.0.1:1");
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((ViewGroup) activity.findViewById(R.id.mstbLoginMode)).getChildAt(1).performClick();
        idle(Duration.ofMillis(100));
        activity.findViewById(R.id.edCompanyCode).findViewById(R.id.imgSubmit).performClick();
        idle(Duration.ofMillis(100));

        ScanIpDialog dialog = (ScanIpDialog) activity.getSupportFragmentManager().findFragmentByTag("ScanIpDialog");
        String idle = activity.getString(R.string.login_label_touch_to_search_ip);
        waitFor(() -> dialog.adapter.getItemCount() > 0 && idle.contentEquals(dialog.statusText.getText()));
        RecyclerView list = dialog.recyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), 0);
        list.layout(0, 0, 600, 600);
        assertEquals(server, ((TextView) list.getChildAt(0).findViewById(R.id.tvIP)).getText().toString());
        list.getChildAt(0).performClick();
        idle(Duration.ofMillis(100));

        assertEquals(server, ((CCEditText) activity.findViewById(R.id.edCompanyCode)).getText());
        String cached = AppCache.getInstance().getStringOrNull("Cached_ServerIP");
        String[] hostPort = server.split(":");
        assertTrue(cached, cached.contains("\"ServerAddress\":\"" + hostPort[0] + "\"")
                && cached.contains("\"ServerPort\":\"" + hostPort[1] + "\""));
    }

    private static void idle(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    /** Idles the main looper while the finder's thread waits for replies, for at most 20 s. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 20_000; !condition.getAsBoolean(); ) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            idle(Duration.ofMillis(50));
        }
    }
}
