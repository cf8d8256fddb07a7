package vn.com.cyretro.qlnh.obnodex.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static vn.com.cyretro.qlnh.obnodex.LanSignIn.dropSingletons;
import static vn.com.cyretro.qlnh.obnodex.LanSignIn.idle;
import static vn.com.cyretro.qlnh.obnodex.LanSignIn.waitFor;
import static vn.com.cyretro.qlnh.obnodex.LanSignIn.count;

import android.app.Dialog;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.database.dl.inventory.OrderDataLayer;
import app.kds.sync.SynchronizeController;
import app.kitchen.dispatch.ServeBusiness;
import app.kitchen.enums.SendStatus;
import app.kitchen.enums.ScopeType;
import app.orderlist.OrderListFragment;
import app.realtime.ConnectionManager;
import app.realtime.PushErrorHandler;
import app.ui.dialog.SyncDialog;
import app.util.AppCache;
import app.util.OrderDetailMapper;
import microsoft.aspnet.signalr.client.Connection;
import microsoft.aspnet.signalr.client.ConnectionState;
import database.update.DatabaseManager;
import vn.com.cyretro.qlnh.obnodex.LanServer;
import vn.com.cyretro.qlnh.obnodex.LanSignIn;
import vn.com.cyretro.qlnh.obnodex.R;
import vn.com.cyretro.qlnh.obnodex.database.dao.OrderDetailDB;
import vn.com.cyretro.qlnh.obnodex.database.entities.OrderDetailBase;
import vn.com.cyretro.qlnh.obnodex.model.OrderDetailItem;
import vn.com.cyretro.qlnh.obnodex.sync.callback.ISyncDataResult;
import vn.com.cyretro.qlnh.obnodex.ui.dialog.ConcurrencyDialog;
import vn.com.cyretro.qlnh.obnodex.ui.login.LoginActivity;
import vn.com.cyretro.qlnh.obnodex.ui.main.MainActivity;

/** Synchronisation with the LAN server stand-in, from a state signed in through the app. */
@RunWith(RobolectricTestRunner.class)
public class SyncLanTest {
    /** An item of a seed order, sent to the kitchen (OrderDetailStatus 2). */
    private static final String SERVED = "68252644-ffd7-422c-956a-01b0bb696da7";
    private LanServer server;
    /** The intent the login started for MainActivity. */
    private Intent main;
    private ActivityController<MainActivity> mainScreen;
    /** What the last sync run reported: null while running, then "ok" or the error code. */
    private volatile String result;

    @Before
    public void signIn() throws Exception {
        dropSingletons();
        server = new LanServer();
        main = LanSignIn.signIn(server);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
    }

    @After
    public void stop() {
        LanSignIn.stop(mainScreen, server);
    }

    @Test
    public void orderAddedAtServerReachesLocalDatabaseByOneSyncRun() throws Exception {
        String orderId = addOrder();
        assertEquals(0, count("SELECT COUNT(*) FROM [Order] WHERE OrderID = ?", orderId));
        sync();
        assertEquals("ok", result);
        assertEquals(1, count("SELECT COUNT(*) FROM [Order] WHERE OrderID = ? AND TableName = 'T9'", orderId));
        assertEquals(1, count("SELECT COUNT(*) FROM OrderDetail WHERE OrderID = ?", orderId));
    }

    @Test
    public void servedItemDoneOnDeviceReachesServerByUpload() throws Exception {
        serveLocally();
        assertEquals(1, count("SELECT COUNT(*) FROM SynchronizeData WHERE ObjectID = ?", SERVED));
        sync();
        assertEquals("ok", result);
        assertEquals(0, count("SELECT COUNT(*) FROM SynchronizeData WHERE ObjectID = ?", SERVED));
        assertServedAtServer();
    }

    @Test
    public void pushFromServerStartsSync() throws Exception {
        MainActivity activity = startMain();
        OrderListFragment board = LanSignIn.fragment(activity, OrderListFragment.class);
        String orderId = addOrder();
        // With the clock held, so that no timer can start a sync: only the push can.
        waitFor(() -> count("SELECT COUNT(*) FROM [Order] WHERE OrderID = ?", orderId) == 1, 0);
        waitFor(() -> board.getOrderList().stream().anyMatch(o -> orderId.equals(o.getOrderID())), 0);
    }

    @Test
    public void manualSyncDialogShowsPendingCountAndResult() throws Exception {
        MainActivity activity = startMain();
        serveLocally();
        activity.findViewById(R.id.ibbSyncCloud).performClick();
        idle(100);
        SyncDialog dialog = (SyncDialog) activity.getSupportFragmentManager().findFragmentByTag("SyncDialog");
        String pending = String.valueOf(count("SELECT COUNT(*) FROM SynchronizeData"));
        assertEquals(activity.getString(R.string.sync_msg_trade_pending, pending), text(dialog.getView(), R.id.tvSyncMessage));
        ShadowToast.reset();
        dialog.getView().findViewById(R.id.btnSync).performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(activity.getString(R.string.sync_label_success), text(ShadowToast.getLatestToast().getView(), R.id.tvMessage));
        assertFalse(dialog.isAdded());
        assertEquals(0, count("SELECT COUNT(*) FROM SynchronizeData"));
        assertServedAtServer();
    }

    @Test
    public void resetVersionErrorForcesSignOut() throws Exception {
        MainActivity activity = startMain();
        // The restaurant's data was reset at the server: its ResetVersion no longer matches the device's.
        DatabaseManager.getInstance().database.execSQL("UPDATE DBOption SET OptionValue = '7' WHERE OptionID = 'ResetVersion'");
        syncUntilSignedOut(activity, R.string.sync_msg_reset_version_warning_on_main);
        assertFalse(AppCache.getInstance().getBoolean("Cache_Sync_Is_Login"));
        // Past the 15 s sync timer: no controller was made again, so no sync runs after the sign-out.
        idle(20_000);
        assertNull(SynchronizeController.Companion.getInstanceOrNull());
    }

    /** The server answers that the device's branch is unknown or inactive (6): a dialog says so, and its button signs out. */
    @Test
    public void inactiveBranchForcesSignOut() throws Exception {
        MainActivity activity = startMain();
        AppCache.getInstance().putStringSync("Cache_Sync_BranchID", "0b5c3f0e-0000-4000-8000-000000000006");
        syncUntilSignedOut(activity, R.string.concurency_msg_branch_inactive);
    }

    /** Syncs as the main screen does; the sync's error shows a dialog with the given message, whose button opens the login. */
    private static void syncUntilSignedOut(MainActivity activity, int message) throws Exception {
        Method synchronizeData = MainActivity.class.getDeclaredMethod("synchronizeData");
        synchronizeData.setAccessible(true);
        synchronizeData.invoke(activity);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ConcurrencyDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(message), text(dialog.getWindow().getDecorView(), R.id.tvMessage));
        dialog.findViewById(R.id.btnAccept).performClick();
        idle(100);
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void resumeValidatesSyncDataAndForcesSignOutOnError() throws Exception {
        MainActivity activity = startMain();
        DatabaseManager.getInstance().database.execSQL("UPDATE DBOption SET OptionValue = '7' WHERE OptionID = 'ResetVersion'");
        mainScreen.pause().resume();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ConcurrencyDialog, 0);
        assertEquals(activity.getString(R.string.sync_msg_reset_version_warning_on_main), text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tvMessage));
    }

    @Test
    public void pushErrorForcesSignOut() throws Exception {
        MainActivity activity = startMain();
        // The hub's message when the server stops the branch, as the connection hands it to its handler.
        new PushErrorHandler<>((ConnectionManager) field(field(activity, "hubConnection"), "manager")).run(Collections.singletonMap("ErrorType", 3));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ConcurrencyDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.concurrency_msg_cukcuk_server_stop), text(dialog.getWindow().getDecorView(), R.id.tvMessage));
        dialog.findViewById(R.id.btnAccept).performClick();
        idle(100);
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertFalse(AppCache.getInstance().getBoolean("Cache_Sync_Is_Login"));
    }

    @Test
    public void failedDownloadRollsBackWholeTransaction() throws Exception {
        String orderId = addOrder();
        SQLiteDatabase db = DatabaseManager.getInstance().database;
        db.execSQL("UPDATE Kitchen SET KitchenName = 'Renamed'");
        // Download every group again (groups 60 to 75), and make group 70's OrderDetail rows fail to apply.
        AppCache.getInstance().removeByKey("Cache_Sync_LastSyncDate", false);
        db.execSQL("ALTER TABLE OrderDetail RENAME TO OrderDetailAside");
        sync();
        db.execSQL("ALTER TABLE OrderDetailAside RENAME TO OrderDetail");
        assertNotEquals("ok", result);
        assertEquals(0, count("SELECT COUNT(*) FROM [Order] WHERE OrderID = ?", orderId));
        assertEquals(0, count("SELECT COUNT(*) FROM Kitchen WHERE KitchenName <> 'Renamed'"));
    }

    /**
     * Serves, on the device, an item of a seed order as the board's serve marks it (RETURNED), stored by the DAO write
     * behind serving, which queues its upload (without the order list's notice, which starts a sync at once).
     */
    private static void serveLocally() {
        OrderDetailItem item = OrderDataLayer.Companion.getInstance().getOrderDetailByOrderDetailId(SERVED);
        assertTrue(new ServeBusiness().markReturnedAvailable(item));
        OrderDetailBase detail = new OrderDetailBase();
        OrderDetailMapper.INSTANCE.copyProperties(detail, item);
        assertTrue(OrderDetailDB.getInstance().update(detail));
    }

    private void assertServedAtServer() throws IOException {
        String rows = new String(Files.readAllBytes(new File(server.dataDir, "OrderDetail.json").toPath()), StandardCharsets.UTF_8);
        assertTrue(rows, rows.matches("(?s).*\"OrderDetailID\": \"" + SERVED + "\",[^}]*\"OrderDetailStatus\": " + SendStatus.RETURNED.getType() + ",.*"));
    }

    /** Opens the main screen as the login does, waits for its hub connection and the sync that follows it, and stops the timer. */
    private MainActivity startMain() throws Exception {
        mainScreen = Robolectric.buildActivity(MainActivity.class, main).setup();
        MainActivity activity = mainScreen.get();
        Connection hub = (Connection) field(field(field(activity, "hubConnection"), "manager"), "connection");
        waitFor(() -> hub.getState() == ConnectionState.Connected);
        idle(100);
        waitFor(() -> !SynchronizeController.Companion.getOrCreateInstance().isRunning());
        idle(100);
        SynchronizeController.Companion.getOrCreateInstance().stopSyncWorkerTimer();
        return activity;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Adds an order of one Pho at table T9 at the server; returns its id. */
    private String addOrder() throws Exception {
        return server.addOrder("--item", "Pho", "--table", "T9").replaceAll("(?s).*\"OrderID\": \"([^\"]+)\".*", "$1");
    }
    private static Object field(Object owner, String name) throws ReflectiveOperationException {
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    /** One sync run, as the timer or MainActivity.synchronizeData starts it; waits for its report. */
    private void sync() throws InterruptedException {
        result = null;
        SynchronizeController.Companion.getOrCreateInstance().synchronize(ScopeType.ALL.getValue(), new ISyncDataResult() {
            @Override
            public void onSuccess(List<String> tables) {
                result = "ok";
            }

            @Override
            public void onError(int code, String message) {
                result = String.valueOf(code);
            }
        });
        waitFor(() -> result != null);
    }
}
