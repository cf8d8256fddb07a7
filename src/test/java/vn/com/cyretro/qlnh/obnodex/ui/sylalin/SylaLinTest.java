/*
 * Tests the serve history screen with its setting switched on. Before each test, the app signs in
 * against a LanServer, waits for one seed order item on the board, and serves it through the
 * board's presenter, which leaves a row in ActionHistory. The tests then open the history screen
 * from the drawer. One checks that the served item is listed. The other copies the rows five hours
 * back and checks that only the originals show, and that search hides and restores them.
 */
package vn.com.cyretro.qlnh.obnodex.ui.sylalin;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static vn.com.cyretro.qlnh.obnodex.LanSignIn.dropSingletons;
import static vn.com.cyretro.qlnh.obnodex.LanSignIn.idle;
import static vn.com.cyretro.qlnh.obnodex.LanSignIn.waitFor;
import static vn.com.cyretro.qlnh.obnodex.LanSignIn.layout;

import android.database.Cursor;
import android.view.Menu;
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

import app.orderlist.OrderListFragment;
import app.util.AppCache;
import database.update.DatabaseManager;
import kotlin.Unit;
import vn.com.cyretro.qlnh.obnodex.LanServer;
import vn.com.cyretro.qlnh.obnodex.LanSignIn;
import vn.com.cyretro.qlnh.obnodex.R;
import vn.com.cyretro.qlnh.obnodex.customview.CCEditText;
import vn.com.cyretro.qlnh.obnodex.model.OrderDetailItemKt;
import vn.com.cyretro.qlnh.obnodex.model.OrderDetailItemWrapper;
import vn.com.cyretro.qlnh.obnodex.model.OrderItem;
import vn.com.cyretro.qlnh.obnodex.ui.main.MainActivity;

/** Serve history, opened from the main screen's drawer when its setting is on, signed in against the LAN stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SylaLinTest {
    private LanServer server;
    private ActivityController<MainActivity> mainScreen;
    /**
     * Written by the serve callback and polled by waitFor. volatile makes the write visible across
     * threads, and null means no result has arrived yet.
     */
    private volatile Boolean served;
    /**
     * The served item, kept so its name can be checked in the history row and used in the search.
     */
    private OrderDetailItemWrapper item;

    @After
    public void stop() {
        LanSignIn.stop(mainScreen, server);
    }

    /** Signs in with the serve-history setting on and serves one item of a seed order from the board. */
    @Before
    public void signInAndServe() throws Exception {
        dropSingletons();
        server = new LanServer();
        android.content.Intent intent = LanSignIn.signIn(server);
        // Stored before the main screen starts, so the drawer's history entry is shown when open
        // checks it.
        AppCache.getInstance().putBooleanSync("CACHE_SETTING_USE_SERVE_HISTORY_STORAGE", true);
        mainScreen = LanSignIn.startMain(intent);
        idle(100);
        OrderListFragment board = LanSignIn.fragment(mainScreen.get(), OrderListFragment.class);
        // Polled until the board's order list holds the item with the seed ID.
        waitFor(() -> wrapperOf(board) != null);
        item = wrapperOf(board);
        // Finds the order whose mapped rows contain the item. get throws if no order holds it.
        OrderItem order = board.getOrderList().stream().filter(o -> o.getMappingViewItemDetailList().contains(item)).findFirst().get();
        // What the card's serve button does (OrderItemActionHandler.serveItem).
        board.getPresenter().serverItem(OrderDetailItemKt.getQuantityAvailableForCooking(item.getOrderDetail()), 0, item, order,
                (o, w) -> Unit.INSTANCE, (ok, all) -> { served = ok; return Unit.INSTANCE; });
        // Waits until the result callback has run and set served.
        waitFor(() -> served != null, 0);
    }

    @Test
    public void servedItemShowsInHistory() throws Exception {
        SylaLinActivity history = open();
        RecyclerView list = history.findViewById(R.id.rvSylaLin);
        // mData holds the rows the screen has loaded. The list is laid out only after it is
        // filled, so row 0 exists.
        waitFor(() -> history.mData != null && !history.mData.isEmpty());
        layout(list);
        String row = ((TextView) list.getChildAt(0).findViewById(R.id.tvRefMaster)).getText().toString();
        // The row's master reference text must include the served item's name.
        assertTrue(row, row.contains(item.getOrderDetail().getItemName()));
    }

    @Test
    public void olderThanFourHoursAndUnmatchedSearchAreLeftOut() throws Exception {
        // Waits for the serve's history row to exist before copying it.
        waitFor(() -> count() > 0);
        // Copies each row with an 'older' prefix on its ID and a CreatedDate five hours earlier,
        // using SQLite datetime. The copies fall outside the four-hour window, so the check below
        // expects exactly one row.
        DatabaseManager.getInstance().database.execSQL("INSERT INTO ActionHistory (ActionHistoryID, ActionType, AreaServiceID, CreatedDate, KitchenID, DataContent)"
                + " SELECT 'older' || ActionHistoryID, ActionType, AreaServiceID, datetime(CreatedDate, '-5 hours'), KitchenID, DataContent FROM ActionHistory");
        SylaLinActivity history = open();
        waitFor(() -> history.mData != null && history.mData.size() == 1);
        // Lets the search field's first debounce pass before any text is typed.
        idle(600);
        CCEditText search = history.findViewById(R.id.edSearch);
        // An unmatched term shows the empty view; typing the item's own name brings the list back.
        search.setText("no such dish");
        waitFor(() -> history.findViewById(R.id.llEmpty).getVisibility() == View.VISIBLE);
        search.setText(item.getOrderDetail().getItemName());
        waitFor(() -> history.findViewById(R.id.rvSylaLin).getVisibility() == View.VISIBLE);
    }

    private SylaLinActivity open() {
        MainActivity main = mainScreen.get();
        Menu drawer = ((NavigationView) main.findViewById(R.id.navView)).getMenu();
        // The history entry must be visible in the drawer before it is tapped.
        assertTrue(drawer.findItem(R.id.navReturnItemHistory).isVisible());
        drawer.performIdentifierAction(R.id.navReturnItemHistory, 0);
        // As with the other drawer entries, the screen is built from the start intent Robolectric
        // recorded.
        return Robolectric.buildActivity(SylaLinActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    private static long count() {
        // Counts every ActionHistory row, originals and copies alike.
        try (Cursor c = DatabaseManager.getInstance().database.rawQuery("SELECT COUNT(*) FROM ActionHistory", null)) {
            c.moveToFirst();
            return c.getLong(0);
        }
    }

    /** An item of a seed order, sent to the kitchen. */
    private static OrderDetailItemWrapper wrapperOf(OrderListFragment board) {
        // Scans each order's mapped rows, skipping rows that are not wrappers, for the one whose
        // order detail ID equals the fixed seed ID. Returns null while the board does not yet hold
        // it.
        for (OrderItem order : board.getOrderList()) {
            for (Object row : order.getMappingViewItemDetailList()) {
                if (row instanceof OrderDetailItemWrapper && "68252644-ffd7-422c-956a-01b0bb696da7".equals(((OrderDetailItemWrapper) row).getOrderDetail().getOrderDetailID())) {
                    return (OrderDetailItemWrapper) row;
                }
            }
        }
        return null;
    }
}
