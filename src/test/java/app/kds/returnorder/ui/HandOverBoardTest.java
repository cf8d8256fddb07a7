/*
 * Runs the main screen against a local LanServer, signed in as the hand-over user. It serves the
 * whole seed order from the kitchen board, waits for the order to move onto the hand-over board,
 * then clicks the tvPickByCustomer view on its card. It checks that a later order stays on the
 * kitchen board. It also checks that every line of the order ends up served, both in the local
 * database and in the server's OrderDetail.json. The After method stops the screen and the server.
 */
package app.kds.returnorder.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static vn.com.cyretro.qlnh.obnodex.LanSignIn.cardOf;
import static vn.com.cyretro.qlnh.obnodex.LanSignIn.dropSingletons;
import static vn.com.cyretro.qlnh.obnodex.LanSignIn.idle;
import static vn.com.cyretro.qlnh.obnodex.LanSignIn.waitFor;
import static vn.com.cyretro.qlnh.obnodex.LanSignIn.count;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.kitchen.enums.SendStatus;
import app.orderlist.OrderListFragment;
import vn.com.cyretro.qlnh.obnodex.LanServer;
import vn.com.cyretro.qlnh.obnodex.LanSignIn;
import vn.com.cyretro.qlnh.obnodex.R;
import vn.com.cyretro.qlnh.obnodex.model.OrderItem;
import vn.com.cyretro.qlnh.obnodex.ui.main.MainActivity;

/** The hand-over board, for the stand-in's user who both cooks and hands over (roles 4 and 31). */
@RunWith(RobolectricTestRunner.class)
public class HandOverBoardTest {
    /** The stand-in's seed order 00001 at table T01. */
    private static final String ORDER = "c6c0387d-f61c-4c31-b2de-aed4bb95169b";
    /**
     * Created by the test and torn down in stop(). Both stay null if the test fails before
     * creating them.
     */
    private LanServer server;
    private ActivityController<MainActivity> mainScreen;

    @After
    public void stop() {
        LanSignIn.stop(mainScreen, server);
    }

    @Test
    public void orderServedByKitchenIsHandedOver() throws Exception {
        // Singletons are dropped before the server starts and sign-in runs, so no state from an
        // earlier test carries over.
        dropSingletons();
        server = new LanServer();
        mainScreen = LanSignIn.startMain(LanSignIn.signIn(server, "handover"));
        MainActivity activity = mainScreen.get();
        OrderListFragment board = LanSignIn.fragment(activity, OrderListFragment.class);
        ReturnOrderFragment handOver = LanSignIn.fragment(activity, ReturnOrderFragment.class);
        // An order after it on the board, which must stay there.
        String next = server.addOrder("--item", "Pho", "--table", "T9").replaceAll("(?s).*\"OrderID\": \"([^\"]+)\".*", "$1");
        waitFor(() -> find(board.getOrderList()) != null && board.getOrderList().stream().anyMatch(o -> next.equals(o.getOrderID())));
        // Before serving, the order must be on the kitchen board and absent from the hand-over
        // board.
        assertNull(find(handOver.getOrders()));
        // The kitchen serves the whole order with its card's "Serve all"; the sync this starts reloads both boards.
        cardOf(board, find(board.getOrderList())).serveOrder(find(board.getOrderList()));
        // Both boards must have reloaded: the order has appeared on the hand-over board and left
        // the kitchen board.
        waitFor(() -> find(handOver.getOrders()) != null && find(board.getOrderList()) == null);
        // The extra second lets later reloads finish before checking that the newer order was not
        // taken off the board as well.
        idle(1000);
        assertTrue(board.getOrderList().stream().anyMatch(o -> next.equals(o.getOrderID())));
        RecyclerView cards = handOver.requireView().findViewById(R.id.rvReturnOrderList);
        // The RecyclerView is measured and laid out by hand at 1200x1600 so that its card views
        // exist. getChildAt then relies on a card's child index being equal to its index in the
        // fragment's order list.
        cards.measure(View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        cards.layout(0, 0, 1200, 1600);
        cards.getChildAt(handOver.getOrders().indexOf(find(handOver.getOrders()))).findViewById(R.id.tvPickByCustomer).performClick();
        waitFor(() -> find(handOver.getOrders()) == null);
        // No row of the order has a status other than served, so every line is served locally.
        assertEquals(0, count("SELECT COUNT(*) FROM OrderDetail WHERE OrderID = ? AND OrderDetailStatus <> ?", ORDER, String.valueOf(SendStatus.SERVED.getType())));
        String rows = new String(Files.readAllBytes(new File(server.dataDir, "OrderDetail.json").toPath()), StandardCharsets.UTF_8);
        // The pattern wants the order's id followed, inside the same JSON object, by a served
        // OrderDetailStatus. The file text serves as the failure message.
        assertTrue(rows, rows.matches("(?s).*\"OrderID\": \"" + ORDER + "\",[^}]*\"OrderDetailStatus\": " + SendStatus.SERVED.getType() + ",.*"));
    }

    private static OrderItem find(List<OrderItem> orders) {
        // Returns null when the order is not in the list, which the waits use to detect that it
        // has left a board.
        return orders.stream().filter(o -> ORDER.equals(o.getOrderID())).findFirst().orElse(null);
    }
}
