/*
 * Runs the main screen against a local LanServer and acts on the kitchen board's cards the way
 * their buttons do. It then checks the results in the local tables, in the server's
 * OrderDetail.json and on the board. Each test signs in afresh through signInAndStartMain, which
 * also stops the sync worker timer, and the After method stops the screen and the server. Most
 * checks wait on a condition rather than asserting at once, because serving, syncing and reloading
 * the board complete after the call returns.
 */
package app.orderlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static vn.com.cyretro.qlnh.obnodex.LanSignIn.cardOf;
import static vn.com.cyretro.qlnh.obnodex.LanSignIn.dropSingletons;
import static vn.com.cyretro.qlnh.obnodex.LanSignIn.idle;
import static vn.com.cyretro.qlnh.obnodex.LanSignIn.waitFor;
import static vn.com.cyretro.qlnh.obnodex.LanSignIn.count;

import android.content.Intent;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.AppController;
import app.kds.order.adapter.OrderItemDetailDialog;
import app.kds.sync.SynchronizeController;
import app.kitchen.enums.OrderStatus;
import app.kitchen.enums.SendStatus;
import app.kitchen.enums.ServeCommand;
import app.kitchen.enums.ServiceType;
import app.ui.dialog.RecipeDialog;
import app.util.AppCache;
import keypad.adapter.NumberPadDialog;
import kotlin.Unit;
import vn.com.cyretro.qlnh.obnodex.LanServer;
import vn.com.cyretro.qlnh.obnodex.LanSignIn;
import vn.com.cyretro.qlnh.obnodex.R;
import vn.com.cyretro.qlnh.obnodex.model.OrderDetailItemKt;
import vn.com.cyretro.qlnh.obnodex.model.OrderDetailItemWrapper;
import vn.com.cyretro.qlnh.obnodex.model.OrderItem;
import vn.com.cyretro.qlnh.obnodex.ui.main.MainActivity;
import vn.com.cyretro.qlnh.obnodex.ui.orderlist.viewholder.IItemDetailActionHandler;

/** Serving items of the stand-in's orders from the board on the main screen. */
@RunWith(RobolectricTestRunner.class)
public class ServeOnBoardTest {
    /** An item of a seed order, sent to the kitchen (OrderDetailStatus 2). */
    private static final String ITEM = "68252644-ffd7-422c-956a-01b0bb696da7";
    /** Another item of that order, and the one item of the kitchen in the other seed order. */
    private static final String HIDDEN = "b43a5310-771f-4be6-928f-512325f5243b", GROUPED = "a4eb2900-54c7-48a5-a080-3827b109693e";
    /** An order's notices (the bell's list) for a kitchen, by its name. */
    private static final String NOTICES = "SELECT COUNT(*) FROM Notification WHERE ObjectID = ? AND KitchenID = (SELECT KitchenID FROM Kitchen WHERE KitchenName = ?)";
    private LanServer server;
    private ActivityController<MainActivity> mainScreen;
    /**
     * Written by the serve callback and read by the waiting code, hence volatile. null means the
     * callback has not run yet.
     */
    private volatile Boolean served;

    @After
    public void stop() {
        LanSignIn.stop(mainScreen, server);
    }

    @Test
    public void servingOneItemStoresItQueuesUploadAndWritesHistory() throws Exception {
        MainActivity activity = signInAndStartMain();
        // Turns the serve history setting on before serving, because the test expects new
        // ActionHistory rows.
        AppCache.getInstance().putBooleanSync("CACHE_SETTING_USE_SERVE_HISTORY_STORAGE", true);
        OrderListFragment board = LanSignIn.fragment(activity, OrderListFragment.class);
        // Waits until the item's line is on the board before acting on it.
        waitFor(() -> wrapperOf(board, ITEM) != null);
        OrderDetailItemWrapper wrapper = wrapperOf(board, ITEM);
        // The wrapper and its order are taken from the board, so the presenter gets the same
        // objects a card would pass.
        OrderItem order = orderOf(board, wrapper);
        // Counted before the serve, so the wait at the end checks for at least one new history
        // row.
        long histories = count("SELECT COUNT(*) FROM ActionHistory");
        // What the card's serve button does (OrderItemActionHandler.serveItem).
        board.getPresenter().serverItem(OrderDetailItemKt.getQuantityAvailableForCooking(wrapper.getOrderDetail()), 0, wrapper, order,
                (o, w) -> Unit.INSTANCE, (ok, all) -> { served = ok; return Unit.INSTANCE; });
        // The main looper's clock is held so that no timer starts a sync that uploads the queued row first.
        waitFor(() -> served != null, 0);
        // Only a true result counts; the wait above ends once the callback has run at all.
        assertTrue(served);
        // Another line of the order is still to serve: the card's header keeps offering "Serve all".
        assertEquals(ServeCommand.SERVER_ALL, order.getEMasterActionType());
        // Serving one item gives its line the RETURNED status, not SERVED.
        assertEquals(1, count("SELECT COUNT(*) FROM OrderDetail WHERE OrderDetailID = ? AND OrderDetailStatus = ?", ITEM, String.valueOf(SendStatus.RETURNED.getType())));
        // Queued for upload; the sync that the change itself starts may already have sent it.
        waitFor(() -> count("SELECT COUNT(*) FROM SynchronizeData WHERE ObjectID = ?", ITEM) == 1 || atServer(ITEM, SendStatus.RETURNED));
        waitFor(() -> count("SELECT COUNT(*) FROM ActionHistory") > histories);
    }

    @Test
    public void partServeHideAndGroupServeStoreTheirLinesAndDialogsOpen() throws Exception {
        MainActivity activity = signInAndStartMain();
        OrderListFragment board = LanSignIn.fragment(activity, OrderListFragment.class);
        // Both seed lines must be on the board, since the test acts on both orders.
        waitFor(() -> wrapperOf(board, ITEM) != null && wrapperOf(board, GROUPED) != null);
        OrderDetailItemWrapper item = wrapperOf(board, ITEM);
        OrderItem order = orderOf(board, item);
        IItemDetailActionHandler card = cardOf(board, order);
        // The card's position on the board, which the card actions take together with the order.
        int at = board.getOrderList().indexOf(order);
        // Serves 1 of the item's 2 through the number pad: the part is stored as cooked, the rest stays to cook.
        card.openEnterServeQuantityDialog(at, item, order);
        idle(100);
        // The pad is found by its tag in the board's child fragment manager once the idle has let
        // the dialog show.
        NumberPadDialog pad = (NumberPadDialog) board.getChildFragmentManager().findFragmentByTag("NumberPadDialog");
        // Key 1 enters a quantity of 1 out of the item's 2.
        pad.handleKey("1");
        pad.requireView().findViewById(R.id.btnServe).performClick();
        // A part serve stores the served amount in CookedQuantity and keeps the line PROCESSING.
        // The values are bound as strings.
        waitFor(() -> count("SELECT COUNT(*) FROM OrderDetail WHERE OrderDetailID = ? AND CookedQuantity = ? AND OrderDetailStatus = ?",
                ITEM, "1", String.valueOf(SendStatus.PROCESSING.getType())) == 1);
        // The pad refuses more than the 1 left.
        card.openEnterServeQuantityDialog(at, wrapperOf(board, ITEM), order);
        idle(100);
        pad = (NumberPadDialog) board.getChildFragmentManager().findFragmentByTag("NumberPadDialog");
        // 9 is more than the 1 left after the part serve.
        pad.handleKey("9");
        pad.requireView().findViewById(R.id.btnServe).performClick();
        idle(100);
        // The refusal shows as a toast with the max-value message naming the 1 left, and the pad
        // stays open.
        assertEquals(activity.getString(R.string.common_key_msg_keyboard_quantity_max_value, "1"),
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tvMessage)).getText().toString());
        assertTrue(pad.isAdded());
        pad.dismiss();
        // Hiding sets IsHide on the line rather than deleting it.
        card.hideItem(at, wrapperOf(board, HIDDEN), order);
        waitFor(() -> count("SELECT COUNT(*) FROM OrderDetail WHERE OrderDetailID = ? AND IsHide = 1", HIDDEN) == 1);
        // The kitchen's group of the other order, served with its header's button.
        OrderItem other = orderOf(board, wrapperOf(board, GROUPED));
        // The first kitchen group of the other order is passed instead of a single line, so the
        // whole group is served.
        cardOf(board, other).serveItem(board.getOrderList().indexOf(other), other.getDetailGroupByKitchenList().get(0), other);
        waitFor(() -> count("SELECT COUNT(*) FROM OrderDetail WHERE OrderDetailID = ? AND OrderDetailStatus = ?", GROUPED, String.valueOf(SendStatus.RETURNED.getType())) == 1);
        // Both dialogs are opened directly through the card. The idle below lets them be added
        // before the checks.
        card.openDetailOrderDialog(order);
        card.openRecipeDialog(item.getOrderDetail());
        idle(100);
        // The dialogs are only checked for presence in the activity's fragment manager, not for
        // their content.
        assertTrue(activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof OrderItemDetailDialog));
        assertTrue(activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof RecipeDialog));
    }

    @Test
    public void closingACancelledOrderTakesItOffTheBoardWithItsLinesAndNoticesAndStampsItServedAll() throws Exception {
        MainActivity activity = signInAndStartMain();
        OrderListFragment board = LanSignIn.fragment(activity, OrderListFragment.class);
        waitFor(() -> wrapperOf(board, GROUPED) != null);
        // The order holding the GROUPED line is the one the server cancels.
        String id = orderOf(board, wrapperOf(board, GROUPED)).getOrderID();
        server.cancelOrder(id);
        // The wait needs both the cancelled status on the board and at least one notice for the
        // kitchen named Kitchen, so that closing the card has notices to remove.
        waitFor(() -> board.getOrderList().stream().anyMatch(o -> id.equals(o.getOrderID()) && o.getOrderStatus() == OrderStatus.CANCELED.getStatus())
                && count(NOTICES, id, "Kitchen") > 0);
        // The cancelled order stays on the board until the kitchen closes its card.
        OrderItem cancelled = board.getOrderList().stream().filter(o -> id.equals(o.getOrderID())).findFirst().get();
        // The two-argument hideItem closes the whole card, unlike the three-argument call above
        // that hides one line.
        cardOf(board, cancelled).hideItem(board.getOrderList().indexOf(cancelled), cancelled);
        waitFor(() -> board.getOrderList().stream().noneMatch(o -> id.equals(o.getOrderID())));
        // The cancelled order's line is hidden, not deleted.
        assertEquals(1, count("SELECT COUNT(*) FROM OrderDetail WHERE OrderDetailID = ? AND IsHide = 1", GROUPED));
        // Closing removes the order's notices for that kitchen.
        assertEquals(0, count(NOTICES, id, "Kitchen"));
        // Closing also stamps a serve-all time for the order in DateTimeSendKitchenBarReference.
        assertEquals(1, count("SELECT COUNT(*) FROM DateTimeSendKitchenBarReference WHERE RefID = ? AND LastServeAllDateTime IS NOT NULL", id));
    }

    @Test
    public void returningAPaidQuickServiceOrderServesItAtTheServerAndTakesItOffTheBoard() throws Exception {
        MainActivity activity = signInAndStartMain();
        OrderListFragment board = LanSignIn.fragment(activity, OrderListFragment.class);
        waitFor(() -> wrapperOf(board, ITEM) != null);
        OrderItem order = orderOf(board, wrapperOf(board, ITEM));
        // Nothing on the stand-in makes a paid quick-service order: the restaurant and the order are marked so here.
        AppController.Companion.getInstance().getDataMemoryStore().getDbOption().setRestaurantType(ServiceType.FASTFOOD.getType());
        // The paid status is set on the board's own OrderItem, which returnOrder then receives.
        order.setOrderStatus(OrderStatus.PAID.getStatus());
        cardOf(board, order).returnOrder(order);
        waitFor(() -> !board.getOrderList().contains(order));
        // Every line of the order is served in the local table.
        assertEquals(0, count("SELECT COUNT(*) FROM OrderDetail WHERE OrderID = ? AND OrderDetailStatus <> ?", order.getOrderID(), String.valueOf(SendStatus.SERVED.getType())));
        // ITEM and HIDDEN both belong to this order, so both must reach the server as served.
        assertTrue(atServer(ITEM, SendStatus.SERVED) && atServer(HIDDEN, SendStatus.SERVED));
        // After a further second, the served item must not have come back onto the board with a
        // later reload.
        idle(1000);
        assertTrue(wrapperOf(board, ITEM) == null);
    }

    private static OrderItem orderOf(OrderListFragment board, OrderDetailItemWrapper wrapper) {
        // Matches by list membership, so the wrapper must be one the board currently holds. get()
        // throws when no order holds it.
        return board.getOrderList().stream().filter(o -> o.getMappingViewItemDetailList().contains(wrapper)).findFirst().get();
    }

    /**
     * Reads the server's OrderDetail.json and checks that the line's id is followed, within the
     * same JSON object, by the given status. An unreadable file counts as false, so polling keeps
     * going.
     */
    private boolean atServer(String id, SendStatus status) {
        try {
            String rows = new String(Files.readAllBytes(new File(server.dataDir, "OrderDetail.json").toPath()), StandardCharsets.UTF_8);
            return rows.matches("(?s).*\"OrderDetailID\": \"" + id + "\",[^}]*\"OrderDetailStatus\": " + status.getType() + ",.*");
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Scans every row of every order. Rows are typed Object, so those that are not
     * OrderDetailItemWrapper are skipped. null means the line is not on the board.
     */
    private static OrderDetailItemWrapper wrapperOf(OrderListFragment board, String id) {
        for (OrderItem order : board.getOrderList()) {
            for (Object row : order.getMappingViewItemDetailList()) {
                if (row instanceof OrderDetailItemWrapper && id.equals(((OrderDetailItemWrapper) row).getOrderDetail().getOrderDetailID())) {
                    return (OrderDetailItemWrapper) row;
                }
            }
        }
        return null;
    }

    /** Signs in through the login screen against the stand-in (its address pre-set) and opens the main screen, as SyncLanTest does. */
    private MainActivity signInAndStartMain() throws Exception {
        dropSingletons();
        server = new LanServer();
        Intent main = LanSignIn.signIn(server);
        mainScreen = LanSignIn.startMain(main);
        idle(100);
        // Stopping the sync worker timer keeps timed syncs from running, so the syncs in the tests
        // come from the actions they take.
        SynchronizeController.Companion.getOrCreateInstance().stopSyncWorkerTimer();
        return mainScreen.get();
    }
}
