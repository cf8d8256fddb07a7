/*
 * Checks which DAO writes add rows to the sync queue. An order stored through insertSync adds
 * none. An order detail stored through insert and then update leaves one queued row for itself and
 * one for its order. Each test runs on freshly reset tables and reads the queue through a
 * DLSynchronizeData over the app's data layer.
 */
package vn.com.cyretro.qlnh.obnodex.database.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.kitchen.enums.SyncAction;
import database.update.DatabaseManager;
import vn.com.cyretro.qlnh.obnodex.LanSignIn;
import vn.com.cyretro.qlnh.obnodex.app.App;
import vn.com.cyretro.qlnh.obnodex.database.dao.OrderDB;
import vn.com.cyretro.qlnh.obnodex.database.dao.OrderDetailDB;
import vn.com.cyretro.qlnh.obnodex.database.dl.DLSynchronizeData;
import vn.com.cyretro.qlnh.obnodex.database.entities.OrderBase;
import vn.com.cyretro.qlnh.obnodex.database.entities.OrderDetailBase;
import vn.com.cyretro.qlnh.obnodex.sync.SynchronizeData;

/** A local DAO write queues its SynchronizeData row (with its master's); a write of downloaded data queues none. */
@RunWith(RobolectricTestRunner.class)
public class AbstractDaoSyncTest {

    /**
     * Runs both before and after each test, so every test starts and ends on empty tables, with
     * the singletons dropped before the database is opened again.
     */
    @Before
    @After
    public void clearTables() throws Exception {
        LanSignIn.dropSingletons();
        DatabaseManager.getInstance().openDatabase();
        DatabaseManager.getInstance().resetTables();
    }

    @Test
    public void localWriteQueuesRowAndDownloadedWriteDoesNot() {
        DLSynchronizeData queue = new DLSynchronizeData(App.getApp().getDal());
        OrderBase order = new OrderBase();
        order.setOrderID(UUID.randomUUID().toString());
        // The write through insertSync must leave the queue empty.
        assertTrue(OrderDB.getInstance().insertSync(Collections.singletonList(order)));
        assertEquals(0, queue.getSyncDataCount());

        OrderDetailBase detail = new OrderDetailBase();
        detail.setOrderDetailID(UUID.randomUUID().toString());
        detail.setOrderID(order.getOrderID());
        assertTrue(OrderDetailDB.getInstance().insert(detail));
        // Insert, then update of the same detail: the test expects these to leave a single
        // OrderDetail row, with UPDATE as its action.
        assertTrue(OrderDetailDB.getInstance().update(detail));

        // There are two rows, the detail's and its order's. They are keyed by table name below, so
        // their order in the queue does not matter.
        assertEquals(2, queue.getSyncDataCount());
        Map<String, SynchronizeData> byTable = new HashMap<>();
        for (SynchronizeData row : queue.getSynchronizeData()) {
            byTable.put(row.getTableName(), row);
        }
        SynchronizeData queued = byTable.get("OrderDetail");
        assertEquals(detail.getOrderDetailID(), queued.getObjectID());
        // RefID links the detail's row to its order.
        assertEquals(order.getOrderID(), queued.getRefID());
        assertEquals(SyncAction.UPDATE.getValue(), queued.getAction());
        assertEquals(order.getOrderID(), byTable.get("Order").getObjectID());
    }
}
