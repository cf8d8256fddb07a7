/*
 * Drives the processed and returned quantities report, WelriRelActivity, and its per-item detail
 * screen under Robolectric. Setup and teardown are the same as in the purchase-request test. A
 * test may first change the server's orders, then opens the report through the drawer and waits
 * for its total quantity text to reach an expected figure. pick() chooses filter entries, each
 * checked as a falling total, and a row tap opens the detail screen from the intent Robolectric
 * records.
 */
package vn.com.cyretro.qlnh.obnodex.ui.welrirel;

import static org.junit.Assert.assertEquals;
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

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import vn.com.cyretro.qlnh.obnodex.LanServer;
import vn.com.cyretro.qlnh.obnodex.LanSignIn;
import vn.com.cyretro.qlnh.obnodex.R;
import vn.com.cyretro.qlnh.obnodex.customview.CCEditText;
import vn.com.cyretro.qlnh.obnodex.customview.MISASpinner;
import vn.com.cyretro.qlnh.obnodex.ui.main.MainActivity;

/** Processed and returned quantities, opened from the main screen's drawer, reported by the LAN stand-in. */
@RunWith(RobolectricTestRunner.class)
public class WelriRelTest {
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
        LanSignIn.stop(mainScreen, server);
    }

    @Test
    public void todaysReportTotalsTheServersOrders() throws Exception {
        // addOrder answers with text holding the new OrderNo; the regex matches the whole text and
        // keeps only its digits for cancelOrder. Without an OrderNo, replaceAll would return the
        // text unchanged.
        server.cancelOrder(server.addOrder("--item", "Pho", "--qty", "3").replaceAll("(?s).*\"OrderNo\": \"(\\d+)\".*", "$1"));
        server.returnItem("00001", "Fried rice");
        WelriRelActivity report = open();
        TextView total = report.findViewById(R.id.tvTotalQuantity);
        // The seed's two orders of today: 2 + 1 + 2 dishes and drinks, then 1 + 1 + 2.
        waitFor(() -> "9".contentEquals(total.getText()));
        // Total cancelled: the 3 pho of the cancelled order and the fried rice sent back.
        assertEquals("4", ((TextView) report.findViewById(R.id.tvTotal)).getText().toString());
        RecyclerView rows = report.findViewById(R.id.rcvData);
        // An exact 600 px width with an unspecified height, then a 4000 px tall layout, makes the
        // RecyclerView create rows for the loop to search; before layout it has no children.
        rows.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), 0);
        rows.layout(0, 0, 600, 4000);
        for (int i = 0; i < rows.getChildCount(); i++) {
            // The name cell shows the item code and name on two lines. If no row matched, nothing
            // is clicked and getNextStartedActivity below gives null.
            if (((TextView) rows.getChildAt(i).findViewById(R.id.tvNameDish)).getText().toString().equals("FRIEDRICE\nFried rice")) {
                rows.getChildAt(i).findViewById(R.id.layoutRoot).performClick();
            }
        }
        WelriRelDetailActivity detail = Robolectric.buildActivity(WelriRelDetailActivity.class, shadowOf(report).getNextStartedActivity()).setup().get();
        TextView detailTotal = detail.findViewById(R.id.tvTotalQuantity);
        // Fried rice: 2 plates in order 00001 alone.
        waitFor(() -> "2".contentEquals(detailTotal.getText()));
        assertEquals(1, ((RecyclerView) detail.findViewById(R.id.rcvData)).getAdapter().getItemCount());
    }

    @Test
    public void typeUnitSearchAndDayNarrowTheReport() throws Exception {
        WelriRelActivity report = open();
        TextView total = report.findViewById(R.id.tvTotalQuantity);
        waitFor(() -> "9".contentEquals(total.getText()));
        pick(report.findViewById(R.id.spnItemType), "Drink");
        // Iced coffee 2, orange juice 1, mineral water 2.
        waitFor(() -> "5".contentEquals(total.getText()));
        // Glass keeps iced coffee 2 and orange juice 1 but drops mineral water's 2: 5 − 2 = 3.
        pick(report.findViewById(R.id.spnUnit), "Glass");
        waitFor(() -> "3".contentEquals(total.getText()));
        idle(600);
        ((CCEditText) report.findViewById(R.id.edtSearch)).setText("orange");
        waitFor(() -> "1".contentEquals(total.getText()));
        report.findViewById(R.id.layoutChooseCalendar).performClick();
        idle(100);
        // The calendar choice opens a dialog whose list needs layout before getChildAt; the second
        // choice is tapped.
        RecyclerView days = ShadowDialog.getLatestDialog().findViewById(R.id.rcvSimpleList);
        layout(days);
        days.getChildAt(1).performClick();
        // Yesterday had no orders.
        waitFor(() -> report.findViewById(R.id.tvNoData).getVisibility() == View.VISIBLE && "0".contentEquals(total.getText()));
    }

    /** Picks, in one of the report's filter spinners, the entry of that title. */
    private static void pick(MISASpinner<?> spinner, String title) {
        spinner.performClick();
        ListView list = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Each entry's row is built from the popup's adapter and is taken to be a TextView. Every
        // entry whose text equals the title is clicked; if none does, nothing changes and only the
        // caller's wait shows it.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (title.contentEquals(((TextView) row).getText())) {
                row.performClick();
            }
        }
    }

    private WelriRelActivity open() {
        MainActivity main = mainScreen.get();
        ((NavigationView) main.findViewById(R.id.navView)).getMenu().performIdentifierAction(R.id.navQuantityProcessedReturned, 0);
        // Unlike the purchase-request test's open(), this one does not wait; each caller waits on
        // the total quantity instead.
        return Robolectric.buildActivity(WelriRelActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }
}
