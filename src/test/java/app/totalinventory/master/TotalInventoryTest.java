package app.totalinventory.master;

import static org.robolectric.Shadows.shadowOf;
import static vn.com.cyretro.qlnh.obnodex.LanSignIn.dropSingletons;
import static vn.com.cyretro.qlnh.obnodex.LanSignIn.idle;
import static vn.com.cyretro.qlnh.obnodex.LanSignIn.waitFor;
import static vn.com.cyretro.qlnh.obnodex.LanSignIn.layout;
import static vn.com.cyretro.qlnh.obnodex.LanSignIn.count;



import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.kitchen.enums.OrderStatus;
import app.kitchen.enums.SendStatus;
import app.orderlist.OrderListFragment;
import app.ui.inventory.rx.TotalInventoryItemFragment;
import vn.com.cyretro.qlnh.obnodex.LanServer;
import vn.com.cyretro.qlnh.obnodex.LanSignIn;
import vn.com.cyretro.qlnh.obnodex.R;
import vn.com.cyretro.qlnh.obnodex.model.OrderItem;
import vn.com.cyretro.qlnh.obnodex.model.TotalInventoryItem;
import vn.com.cyretro.qlnh.obnodex.model.TotalInventoryItemDetail;
import vn.com.cyretro.qlnh.obnodex.ui.main.MainActivity;

/** Job 9: the main screen's second page sums the dishes to cook over the kitchen's open orders. */
@RunWith(RobolectricTestRunner.class)
public class TotalInventoryTest {
    private LanServer server;
    private ActivityController<MainActivity> mainScreen;

    @Before
    public void signIn() throws Exception {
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
        TotalInventoryItemFragment page = (TotalInventoryItemFragment) mainScreen.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof TotalInventoryItemFragment).findFirst().get();
        // The seed's open orders send to this kitchen 2 fried rice, 1 beef noodle soup and 1 spring rolls.
        waitFor(() -> totals(page.masterFragment).equals(Map.of("Fried rice", 2.0, "Beef noodle soup", 1.0, "Spring rolls", 1.0)));
        server.addOrder("--item", "Pho", "--qty", "2", "--item", "Fried rice", "--item", "Iced coffee", "--kitchen", "Kitchen");
        waitFor(() -> totals(page.masterFragment).equals(Map.of("Fried rice", 3.0, "Beef noodle soup", 3.0, "Spring rolls", 1.0, "Iced coffee", 1.0)));
        // A dish picked in the list shows its lines by order; serving the new order's line there serves it on the order board.
        page.masterFragment.showItemDetail(item(page.masterFragment, "Beef noodle soup"));
        waitFor(() -> page.detailFragment.getDetailList() != null && page.detailFragment.getDetailList().size() == 2);
        TotalInventoryItemDetail line = page.detailFragment.getDetailList().stream().filter(d -> d.getQuantity() == 2.0).findFirst().get();
        page.detailFragment.serveDetail(null, line);
        waitFor(() -> count("SELECT COUNT(*) FROM OrderDetail WHERE OrderDetailID = ? AND OrderDetailStatus = " + SendStatus.RETURNED.getType(), line.getDetailID()) == 1);
        waitFor(() -> totals(page.masterFragment).equals(Map.of("Fried rice", 3.0, "Beef noodle soup", 1.0, "Spring rolls", 1.0, "Iced coffee", 1.0)));
        // The list row's serve button serves the dish in every order.
        page.masterFragment.itemSelectAction().invoke(item(page.masterFragment, "Fried rice"));
        waitFor(() -> count("SELECT COUNT(*) FROM OrderDetail WHERE ItemName = 'Fried rice' AND OrderDetailStatus = " + SendStatus.RETURNED.getType()) == 2);
        waitFor(() -> totals(page.masterFragment).equals(Map.of("Beef noodle soup", 1.0, "Spring rolls", 1.0, "Iced coffee", 1.0)));
        // Sorted by kind from the sort popup: the drink comes before the dishes.
        page.masterFragment.getView().findViewById(R.id.ivOrderBy).performClick();
        RecyclerView sorts = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rvLanguageSupport);
        waitFor(() -> sorts.getAdapter().getItemCount() == 3);
        layout(sorts);
        sorts.getChildAt(2).performClick();
        waitFor(() -> page.masterFragment.getDisplayedItems().get(0).getItemName().equals("Iced coffee"));
    }

    @Test
    public void hidingALineFromTheDetailStoresItHiddenAndTakesItsCardOffTheBoard() throws Exception {
        TotalInventoryItemFragment page = (TotalInventoryItemFragment) mainScreen.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof TotalInventoryItemFragment).findFirst().get();
        OrderListFragment board = (OrderListFragment) mainScreen.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof OrderListFragment).findFirst().get();
        server.addOrder("--item", "Pho", "--qty", "2", "--kitchen", "Kitchen");
        waitFor(() -> totals(page.masterFragment).get("Beef noodle soup") == 3.0 && board.getOrderList().size() == 3);
        page.masterFragment.showItemDetail(item(page.masterFragment, "Beef noodle soup"));
        waitFor(() -> page.detailFragment.getDetailList() != null && page.detailFragment.getDetailList().size() == 2);
        TotalInventoryItemDetail line = page.detailFragment.getDetailList().stream().filter(d -> d.getQuantity() == 2.0).findFirst().get();
        List<String> others = board.getOrderList().stream().map(OrderItem::getOrderID).filter(id -> !id.equals(line.getOrderID())).collect(Collectors.toList());
        // What the row's hide button does: the board hides the line; its order, left with nothing to cook, leaves the board, the others stay.
        page.detailFragment.removeDetailAndNotify(line);
        waitFor(() -> count("SELECT COUNT(*) FROM OrderDetail WHERE OrderDetailID = ? AND IsHide = 1", line.getDetailID()) == 1);
        waitFor(() -> board.getOrderList().stream().map(OrderItem::getOrderID).collect(Collectors.toList()).equals(others));
        waitFor(() -> totals(page.masterFragment).get("Beef noodle soup") == 1.0);
    }

    @Test
    public void cancelledLineStaysListedUntilTheTotalsServeHidesIt() throws Exception {
        TotalInventoryItemFragment page = (TotalInventoryItemFragment) mainScreen.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof TotalInventoryItemFragment).findFirst().get();
        OrderListFragment board = (OrderListFragment) mainScreen.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof OrderListFragment).findFirst().get();
        String orderNo = server.addOrder("--item", "Pho", "--qty", "2", "--kitchen", "Kitchen").replaceAll("(?s).*\"OrderNo\": \"(\\d+)\".*", "$1");
        waitFor(() -> board.getOrderList().size() == 3);
        List<String> others = board.getOrderList().stream().filter(o -> !o.getOrderNo().equals(orderNo)).map(OrderItem::getOrderID).collect(Collectors.toList());
        // Cancelled at the server: the order stays on the board as cancelled; the totals count only what is left to cook but list the cancelled line.
        server.cancelOrder(orderNo);
        waitFor(() -> board.getOrderList().stream().anyMatch(o -> o.getOrderNo().equals(orderNo) && o.getOrderStatus() == OrderStatus.CANCELED.getStatus()));
        waitFor(() -> totals(page.masterFragment).get("Beef noodle soup") == 1.0);
        page.masterFragment.showItemDetail(item(page.masterFragment, "Beef noodle soup"));
        waitFor(() -> page.detailFragment.getDetailList() != null && page.detailFragment.getDetailList().size() == 2);
        TotalInventoryItemDetail cancelled = page.detailFragment.getDetailList().stream()
                .filter(d -> d.getOrderDetailStatus() == SendStatus.CANCELED.getType()).findFirst().get();
        // The list row's serve button serves the open line and hides the cancelled one, whose order leaves the board.
        page.masterFragment.itemSelectAction().invoke(item(page.masterFragment, "Beef noodle soup"));
        waitFor(() -> count("SELECT COUNT(*) FROM OrderDetail WHERE OrderDetailID = ? AND IsHide = 1", cancelled.getDetailID()) == 1);
        waitFor(() -> board.getOrderList().stream().map(OrderItem::getOrderID).collect(Collectors.toList()).equals(others));
    }

    private static TotalInventoryItem item(TotalInventoryItemMasterFragment master, String name) {
        return master.getDisplayedItems().stream().filter(i -> i.getItemName().equals(name)).findFirst().get();
    }

    private static Map<String, Double> totals(TotalInventoryItemMasterFragment master) {
        Map<String, Double> totals = new TreeMap<>();
        if (master.getDisplayedItems() != null) {
            for (TotalInventoryItem item : master.getDisplayedItems()) {
                totals.put(item.getItemName(), item.getTotal());
            }
        }
        return totals;
    }
}
