package app.totalinventory.master;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static vn.com.cyretro.qlnh.obnodex.LanSignIn.dropSingletons;
import static vn.com.cyretro.qlnh.obnodex.LanSignIn.idle;
import static vn.com.cyretro.qlnh.obnodex.LanSignIn.waitFor;
import static vn.com.cyretro.qlnh.obnodex.LanSignIn.layout;
import static vn.com.cyretro.qlnh.obnodex.LanSignIn.count;



import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.kitchen.dispatch.PrintItemBuilder;
import app.kitchen.dispatch.PrinterHelper;
import app.kitchen.enums.OrderStatus;
import app.kitchen.enums.SendStatus;
import app.orderlist.OrderListFragment;
import app.print.item.ToggleItem;
import app.ui.dialog.PrintLoadingDialog;
import app.ui.inventory.rx.TotalInventoryItemFragment;
import keypad.adapter.NumberPadDialog;
import vn.com.cyretro.qlnh.obnodex.LanServer;
import vn.com.cyretro.qlnh.obnodex.LanSignIn;
import vn.com.cyretro.qlnh.obnodex.R;
import vn.com.cyretro.qlnh.obnodex.StandInPrinter;
import vn.com.cyretro.qlnh.obnodex.model.OrderItem;
import vn.com.cyretro.qlnh.obnodex.model.PrintData;
import vn.com.cyretro.qlnh.obnodex.model.PrintInfo;
import vn.com.cyretro.qlnh.obnodex.model.TotalInventoryItem;
import vn.com.cyretro.qlnh.obnodex.model.TotalInventoryItemDetail;
import vn.com.cyretro.qlnh.obnodex.ui.main.MainActivity;

/** The main screen's second page sums the dishes to cook over the kitchen's open orders. */
@RunWith(RobolectricTestRunner.class)
public class TotalInventoryTest {
    /**
     * Stored as a string because count binds its arguments as strings.
     */
    private static final String RETURNED = String.valueOf(SendStatus.RETURNED.getType());
    private LanServer server;
    private ActivityController<MainActivity> mainScreen;

    @Before
    public void signIn() throws Exception {
        // Must run before the server and sign-in, so the session binds a new database and DAOs.
        dropSingletons();
        server = new LanServer();
        mainScreen = LanSignIn.startMain(LanSignIn.signIn(server));
    }

    @After
    public void stop() {
        LanSignIn.stop(mainScreen, server);
    }

    @Test
    public void totalsFollowSyncedOrders() throws Exception {
        TotalInventoryItemFragment page = LanSignIn.fragment(mainScreen.get(), TotalInventoryItemFragment.class);
        // The seed's open orders send to this kitchen 2 fried rice, 1 beef noodle soup and 1 spring rolls.
        waitFor(() -> totals(page.masterFragment).equals(Map.of("Fried rice", 2.0, "Beef noodle soup", 1.0, "Spring rolls", 1.0)));
        server.addOrder("--item", "Pho", "--qty", "2", "--item", "Fried rice", "--item", "Iced coffee", "--kitchen", "Kitchen");
        // Fried rice goes from 2 to 3 and Iced coffee appears at 1. The 2 Pho are counted under
        // Beef noodle soup, which goes from 1 to 3.
        waitFor(() -> totals(page.masterFragment).equals(Map.of("Fried rice", 3.0, "Beef noodle soup", 3.0, "Spring rolls", 1.0, "Iced coffee", 1.0)));
        // A dish picked in the list shows its lines by order; serving the new order's line there serves it on the order board.
        page.masterFragment.showItemDetail(item(page.masterFragment, "Beef noodle soup"));
        waitFor(() -> page.detailFragment.getDetailList() != null && page.detailFragment.getDetailList().size() == 2);
        // The new order's line is the one with quantity 2, as opposed to the seed's line of 1.
        TotalInventoryItemDetail line = page.detailFragment.getDetailList().stream().filter(d -> d.getQuantity() == 2.0).findFirst().get();
        // The row's ring serves all that is left of it.
        row(page, line).findViewById(R.id.llItemServe).performClick();
        // A fully served line is stored with the RETURNED status.
        waitFor(() -> count("SELECT COUNT(*) FROM OrderDetail WHERE OrderDetailID = ? AND OrderDetailStatus = ?", line.getDetailID(), RETURNED) == 1);
        // Beef noodle soup falls back from 3 to 1, the seed's line.
        waitFor(() -> totals(page.masterFragment).equals(Map.of("Fried rice", 3.0, "Beef noodle soup", 1.0, "Spring rolls", 1.0, "Iced coffee", 1.0)));
        // The list row's serve button serves the dish in every order.
        page.masterFragment.itemSelectAction().invoke(item(page.masterFragment, "Fried rice"));
        waitFor(() -> count("SELECT COUNT(*) FROM OrderDetail WHERE ItemName = ? AND OrderDetailStatus = ?", "Fried rice", RETURNED) == 2);
        // Once every line of a dish is served, its row leaves the totals.
        waitFor(() -> totals(page.masterFragment).equals(Map.of("Beef noodle soup", 1.0, "Spring rolls", 1.0, "Iced coffee", 1.0)));
        // Sorted by kind from the sort popup: the drink comes before the dishes.
        page.masterFragment.getView().findViewById(R.id.ivOrderBy).performClick();
        RecyclerView sorts = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rvLanguageSupport);
        // The popup fills its sort choices asynchronously. The list is laid out only once all
        // three exist, so that child 2 is there to click.
        waitFor(() -> sorts.getAdapter().getItemCount() == 3);
        layout(sorts);
        sorts.getChildAt(2).performClick();
        waitFor(() -> page.masterFragment.getDisplayedItems().get(0).getItemName().equals("Iced coffee"));
    }

    @Test
    public void theRingOnACancelledLineHidesItUnservedAndItsQuantityOpensNoPad() throws Exception {
        TotalInventoryItemFragment page = LanSignIn.fragment(mainScreen.get(), TotalInventoryItemFragment.class);
        OrderListFragment board = LanSignIn.fragment(mainScreen.get(), OrderListFragment.class);
        List<String> others = new ArrayList<>();
        TotalInventoryItemDetail cancelled = cancelPhoOrderAndOpenItsDetail(page, board, others);
        row(page, cancelled).findViewById(R.id.tvQuantity).performClick();
        // Gives the fragment manager time to add a dialog, if one were going to open, before the
        // check.
        idle(100);
        assertNull(page.detailFragment.getChildFragmentManager().findFragmentByTag("NumberPadDialog"));
        // The ring hides the cancelled line, which stays cancelled; its order, left with nothing to cook, leaves the board.
        row(page, cancelled).findViewById(R.id.llItemServe).performClick();
        waitFor(() -> count("SELECT COUNT(*) FROM OrderDetail WHERE OrderDetailID = ? AND IsHide = 1 AND OrderDetailStatus = ?",
                cancelled.getDetailID(), String.valueOf(SendStatus.CANCELED.getType())) == 1);
        // The board must hold exactly the orders recorded before the cancel, in the same order.
        waitFor(() -> board.getOrderList().stream().map(OrderItem::getOrderID).collect(Collectors.toList()).equals(others));
    }

    @Test
    public void partServeFromTheDetailPadStoresAndPrintsTheServedQuantity() throws Exception {
        try (StandInPrinter printer = new StandInPrinter()) {
            PrintInfo info = PrinterHelper.INSTANCE.createDefaultPrintInfo();
            info.setIpMac("127.0.0.1");
            info.setPort(printer.port);
            info.setOn(true);
            // One ticket a line, not one a unit.
            info.setSeparateItem(false);
            PrinterHelper.INSTANCE.saveDefaultPrinter(info);
            List<PrintLoadingDialog> prints = new ArrayList<>();
            // Registered recursively on the activity, so print dialogs shown by child fragments
            // are caught too. Their print data is read later by printed.
            mainScreen.get().getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
                @Override
                public void onFragmentAttached(FragmentManager fm, Fragment f, Context context) {
                    if (f instanceof PrintLoadingDialog) {
                        prints.add((PrintLoadingDialog) f);
                    }
                }
            }, true);
            TotalInventoryItemFragment page = LanSignIn.fragment(mainScreen.get(), TotalInventoryItemFragment.class);
            server.addOrder("--item", "Fried rice", "--qty", "3", "--kitchen", "Kitchen");
            // The seed's 2 plus the new 3 gives 5.
            waitFor(() -> totals(page.masterFragment).get("Fried rice") == 5.0);
            page.masterFragment.showItemDetail(item(page.masterFragment, "Fried rice"));
            waitFor(() -> page.detailFragment.getDetailList() != null && page.detailFragment.getDetailList().size() == 2);
            TotalInventoryItemDetail line = page.detailFragment.getDetailList().stream().filter(d -> d.getQuantity() == 3.0).findFirst().get();
            // The quantity opens the pad at what is left; more than that is refused and the pad stays open.
            row(page, line).findViewById(R.id.tvQuantity).performClick();
            waitFor(() -> page.detailFragment.getChildFragmentManager().findFragmentByTag("NumberPadDialog") != null);
            NumberPadDialog pad = (NumberPadDialog) page.detailFragment.getChildFragmentManager().findFragmentByTag("NumberPadDialog");
            // Lets the pad bind its view before its preset value is read.
            idle(100);
            // The pad opens preset to what is left of the line: 3.
            assertEquals("3", ((TextView) pad.requireView().findViewById(R.id.edCookedQuantity)).getText().toString());
            // Typing 4 yields a quantity above the 3 left, which serving must refuse.
            pad.handleKey("4");
            pad.requireView().findViewById(R.id.btnServe).performClick();
            idle(100);
            assertEquals(mainScreen.get().getString(R.string.multi_part_msg_return_quantity_must_not_be_more_than_left_quantity),
                    ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tvMessage)).getText().toString());
            assertTrue(pad.isAdded());
            // 2 of the 3 served: stored as cooked, printed as 2, the row stays with 1 left.
            pad.resetInput();
            pad.handleKey("2");
            pad.requireView().findViewById(R.id.btnServe).performClick();
            // A part serve stores the amount in CookedQuantity and keeps the line PROCESSING
            // rather than RETURNED.
            waitFor(() -> count("SELECT COUNT(*) FROM OrderDetail WHERE OrderDetailID = ? AND CookedQuantity = 2 AND OrderDetailStatus = ?",
                    line.getDetailID(), String.valueOf(SendStatus.PROCESSING.getType())) == 1);
            // The \b stops "2" from matching the start of a longer number such as 20.
            waitFor(() -> printed(prints).anyMatch(l -> l.matches("Fried rice: 2\\b.*")));
            // The row's quantity now shows what is left: 3 minus 2 = 1.
            waitFor(() -> "1".contentEquals(((TextView) row(page, line).findViewById(R.id.tvQuantity)).getText()));
            // The ring serves the last one, printed as 1.
            row(page, line).findViewById(R.id.llItemServe).performClick();
            waitFor(() -> count("SELECT COUNT(*) FROM OrderDetail WHERE OrderDetailID = ? AND OrderDetailStatus = ?", line.getDetailID(), RETURNED) == 1);
            waitFor(() -> printed(prints).anyMatch(l -> l.matches("Fried rice: 1\\b.*")));
        }
    }

    @Test
    public void cancelledLineStaysListedUntilTheTotalsServeHidesIt() throws Exception {
        TotalInventoryItemFragment page = LanSignIn.fragment(mainScreen.get(), TotalInventoryItemFragment.class);
        OrderListFragment board = LanSignIn.fragment(mainScreen.get(), OrderListFragment.class);
        List<String> others = new ArrayList<>();
        TotalInventoryItemDetail cancelled = cancelPhoOrderAndOpenItsDetail(page, board, others);
        // The list row's serve button serves the open line and hides the cancelled one, whose order leaves the board.
        page.masterFragment.itemSelectAction().invoke(item(page.masterFragment, "Beef noodle soup"));
        // Only IsHide is checked here. The status of the cancelled line is left as it stood.
        waitFor(() -> count("SELECT COUNT(*) FROM OrderDetail WHERE OrderDetailID = ? AND IsHide = 1", cancelled.getDetailID()) == 1);
        waitFor(() -> board.getOrderList().stream().map(OrderItem::getOrderID).collect(Collectors.toList()).equals(others));
    }

    /**
     * Adds an order of 2 pho for this kitchen and cancels it at the server: the order stays on the board as cancelled, and
     * the totals count only what is left to cook but list the cancelled line. Opens the pho's detail and answers that line;
     * the board's other orders go into others.
     */
    private TotalInventoryItemDetail cancelPhoOrderAndOpenItsDetail(TotalInventoryItemFragment page, OrderListFragment board, List<String> others) throws Exception {
        // Pulls the order number out of the server command's output. (?s) lets .* span line
        // breaks, and the output must hold "OrderNo": "digits".
        String orderNo = server.addOrder("--item", "Pho", "--qty", "2", "--kitchen", "Kitchen").replaceAll("(?s).*\"OrderNo\": \"(\\d+)\".*", "$1");
        // Three cards means the seed's two orders plus this one have reached the board.
        waitFor(() -> board.getOrderList().size() == 3);
        // The other orders are collected before the cancel, as the board's later contents are
        // compared against them.
        board.getOrderList().stream().filter(o -> !o.getOrderNo().equals(orderNo)).map(OrderItem::getOrderID).forEach(others::add);
        server.cancelOrder(orderNo);
        waitFor(() -> board.getOrderList().stream().anyMatch(o -> o.getOrderNo().equals(orderNo) && o.getOrderStatus() == OrderStatus.CANCELED.getStatus()));
        // The cancelled order's 2 Pho no longer count, so Beef noodle soup is back to the seed's
        // 1.
        waitFor(() -> totals(page.masterFragment).get("Beef noodle soup") == 1.0);
        page.masterFragment.showItemDetail(item(page.masterFragment, "Beef noodle soup"));
        waitFor(() -> page.detailFragment.getDetailList() != null && page.detailFragment.getDetailList().size() == 2);
        // The detail list holds two lines: the seed's open one and this cancelled one. The line is
        // chosen by its CANCELED status.
        return page.detailFragment.getDetailList().stream().filter(d -> d.getOrderDetailStatus() == SendStatus.CANCELED.getType()).findFirst().get();
    }

    /** The detail list's row that shows the line, laid out. */
    private static View row(TotalInventoryItemFragment page, TotalInventoryItemDetail line) {
        // The list must be measured and laid out each time, or its rows are not created and cannot
        // be found.
        RecyclerView rows = layout(page.detailFragment.requireView().findViewById(R.id.rvInventoryItemDetail));
        for (int i = 0; i < rows.getChildCount(); i++) {
            // The row's return icon carries the bound line as its tag. Rows are matched on detail
            // id, since the objects may differ.
            Object shown = rows.getChildAt(i).findViewById(R.id.ivReturn).getTag();
            if (shown instanceof TotalInventoryItemDetail && ((TotalInventoryItemDetail) shown).getDetailID().equals(line.getDetailID())) {
                return rows.getChildAt(i);
            }
        }
        // Reached when the line has no laid-out row, for example when it is below the 2000 px
        // layout.
        throw new AssertionError("no row for " + line.getDetailID());
    }

    /** The item lines of the tickets that the print dialogs build, as PrintItemBuilder writes them. */
    private static Stream<String> printed(List<PrintLoadingDialog> prints) {
        List<String> lines = new ArrayList<>();
        for (PrintLoadingDialog print : prints) {
            // A dialog may be attached before its print data is set.
            if (print.printDataList != null) {
                // Iterates a copy, so the dialog changing its list meanwhile cannot raise a
                // ConcurrentModificationException.
                for (PrintData data : new ArrayList<>(print.printDataList)) {
                    // Only ToggleItem entries are kept. Their names are the item lines the
                    // assertions match on.
                    for (Object line : PrintItemBuilder.INSTANCE.buildPrintItems(data, RuntimeEnvironment.getApplication(), false)) {
                        if (line instanceof ToggleItem) {
                            lines.add(((ToggleItem) line).getItemName());
                        }
                    }
                }
            }
        }
        return lines.stream();
    }

    private static TotalInventoryItem item(TotalInventoryItemMasterFragment master, String name) {
        // get throws when the dish is not displayed, which fails the test at that point.
        return master.getDisplayedItems().stream().filter(i -> i.getItemName().equals(name)).findFirst().get();
    }

    private static Map<String, Double> totals(TotalInventoryItemMasterFragment master) {
        // A null displayed list gives an empty map, so waitFor keeps polling instead of throwing.
        // For a repeated dish name, the later row's total wins.
        Map<String, Double> totals = new TreeMap<>();
        if (master.getDisplayedItems() != null) {
            for (TotalInventoryItem item : master.getDisplayedItems()) {
                totals.put(item.getItemName(), item.getTotal());
            }
        }
        return totals;
    }
}
