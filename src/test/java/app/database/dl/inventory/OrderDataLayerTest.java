/*
 * Saves one order and one of its lines through the DAO insertSync calls. It then reads them with
 * OrderDataLayer over the app's data layer and checks that they appear for the line's kitchen and
 * not for another kitchen. Each test starts and ends with the singletons dropped and the tables
 * reset, so rows from other tests cannot leak in.
 */
package app.database.dl.inventory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.kitchen.enums.OrderStatus;
import app.kitchen.enums.SendStatus;
import database.update.DatabaseManager;
import vn.com.cyretro.qlnh.obnodex.LanSignIn;
import vn.com.cyretro.qlnh.obnodex.app.App;
import vn.com.cyretro.qlnh.obnodex.database.dao.OrderDB;
import vn.com.cyretro.qlnh.obnodex.database.dao.OrderDetailDB;
import vn.com.cyretro.qlnh.obnodex.database.entities.OrderBase;
import vn.com.cyretro.qlnh.obnodex.database.entities.OrderDetailBase;
import vn.com.cyretro.qlnh.obnodex.model.OrderDetailItem;
import vn.com.cyretro.qlnh.obnodex.model.OrderItem;

/** Orders saved as the sync download saves them are read back by the order board's procs, per kitchen. */
@RunWith(RobolectricTestRunner.class)
public class OrderDataLayerTest {
    /**
     * Random ids for each test instance, so the two kitchens never match each other or any stored
     * row.
     */
    private final String kitchen = UUID.randomUUID().toString();
    private final String otherKitchen = UUID.randomUUID().toString();

    /**
     * The same reset runs before and after each test, so the database is empty on both sides of
     * it. Singletons are dropped before the database is reopened.
     */
    @Before
    @After
    public void clearTables() throws Exception {
        LanSignIn.dropSingletons();
        DatabaseManager.getInstance().openDatabase();
        DatabaseManager.getInstance().resetTables();
    }

    @Test
    public void syncedOrderShowsOnItsKitchenOnly() {
        OrderBase order = new OrderBase();
        order.setOrderID(UUID.randomUUID().toString());
        order.setOrderNo("A-17");
        order.setOrderDate(new Date());
        // The order gets a serving status and its line gets a sent status with a send date, the
        // state the kitchen board is expected to list.
        order.setOrderStatus(OrderStatus.SERVING.getStatus());
        OrderDetailBase detail = new OrderDetailBase();
        detail.setOrderDetailID(UUID.randomUUID().toString());
        detail.setOrderID(order.getOrderID());
        // Only the line carries the kitchen and the order is given none, so the per-kitchen order
        // list can only find the order through its line.
        detail.setPrintKitchenBarID(kitchen);
        detail.setOrderDetailStatus(SendStatus.SENT.getType());
        detail.setSendKitchenBarDate(new Date());
        assertTrue(OrderDB.getInstance().insertSync(Collections.singletonList(order)));
        assertTrue(OrderDetailDB.getInstance().insertSync(Collections.singletonList(detail)));

        OrderDataLayer board = new OrderDataLayer(App.getApp().getDal());
        List<OrderItem> orders = board.getOrderListByKitchen(kitchen);
        assertEquals(1, orders.size());
        assertEquals(order.getOrderID(), orders.get(0).getOrderID());
        assertEquals("A-17", orders.get(0).getOrderNo());
        // false is passed for both kitchens alike, so the two results differ only by kitchen.
        List<OrderDetailItem> details = board.getOrderDetailListByKitchen(kitchen, false, order.getOrderID());
        assertEquals(1, details.size());
        assertEquals(detail.getOrderDetailID(), details.get(0).getOrderDetailID());
        assertEquals(kitchen, details.get(0).getKitchenID());

        // The other kitchen gets empty lists rather than null, for orders and for lines alike.
        assertTrue(board.getOrderListByKitchen(otherKitchen).isEmpty());
        assertTrue(board.getOrderDetailListByKitchen(otherKitchen, false, order.getOrderID()).isEmpty());
    }
}
