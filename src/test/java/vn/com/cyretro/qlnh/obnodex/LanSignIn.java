package vn.com.cyretro.qlnh.obnodex;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.time.Duration;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.PermissionManager;
import app.kds.order.card.delivery.BaseOrderCardViewHolder;
import app.kds.sync.SynchronizeController;
import app.orderlist.OrderListFragment;
import app.util.AppCache;
import database.update.DatabaseManager;
import vn.com.cyretro.qlnh.obnodex.customview.CCEditText;
import vn.com.cyretro.qlnh.obnodex.model.OrderItem;
import vn.com.cyretro.qlnh.obnodex.ui.login.LoginActivity;
import vn.com.cyretro.qlnh.obnodex.ui.main.MainActivity;
import vn.com.cyretro.qlnh.obnodex.ui.orderlist.viewholder.IItemDetailActionHandler;
import vn.com.cyretro.qlnh.obnodex.ui.splash.SplashActivity;

/** Signs in through the app, as a user does, against the LAN server stand-in; shared by the tests that need a session. */
public final class LanSignIn {
    private LanSignIn() {
    }

    /**
     * Robolectric keeps static singletons across tests, and each test has its own App and database: drops the
     * database handle, DAOs and data layers bound to an earlier test's, an earlier session's sync controller, its
     * cached permissions (the national setting) and the preferences object holding its settings.
     */
    public static void dropSingletons() throws Exception {
        DatabaseManager.instance = null;
        for (String pkg : new String[] {"vn/com/cyretro/qlnh/obnodex/database/dao", "vn/com/cyretro/qlnh/obnodex/database/dl", "app/database/dl/inventory"}) {
            // Every class path root holding the package: the test classes may hold one of the same name (app/database/dl/inventory).
            for (URL root : Collections.list(LanSignIn.class.getClassLoader().getResources(pkg))) {
                for (String file : new File(root.toURI()).list((d, n) -> n.endsWith(".class"))) {
                    for (Field f : Class.forName(pkg.replace('/', '.') + "." + file.replace(".class", "")).getDeclaredFields()) {
                        if (Modifier.isStatic(f.getModifiers()) && !Modifier.isFinal(f.getModifiers()) && f.getType() == f.getDeclaringClass()) {
                            f.setAccessible(true);
                            f.set(null, null);
                        }
                    }
                }
            }
        }
        SynchronizeController earlier = SynchronizeController.Companion.getInstanceOrNull();
        if (earlier != null) {
            earlier.resetSynchronizeController();
        }
        PermissionManager.Companion.getInstance().reset();
        Field cache = AppCache.class.getDeclaredField("instance");
        cache.setAccessible(true);
        cache.set(null, null);
    }

    /**
     * Starts the app from its launcher and signs in as admin in LAN mode, picking the kitchen "Kitchen"; returns the
     * intent the login started. The server's address is saved as the suggested LAN address first: with none,
     * switching to LAN mode broadcasts a scan on every network interface.
     */
    public static Intent signIn(LanServer server) throws Exception {
        return signIn(server, "admin");
    }

    /** The same, as another user of the stand-in's seed (password 123456). */
    public static Intent signIn(LanServer server, String userName) throws Exception {
        AppCache.getInstance().putStringSync("CACHED_LOGIN_SUGGEST_SUB_DOMAIN_OFFLINE", server.address());
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        idle(100);
        ((ViewGroup) login.findViewById(R.id.mstbLoginMode)).getChildAt(1).performClick();
        idle(100);
        ((CCEditText) login.findViewById(R.id.edCompanyCode)).setText(server.address());
        ((CCEditText) login.findViewById(R.id.edUserName)).setText(userName);
        ((CCEditText) login.findViewById(R.id.edPassword)).setText("123456");
        login.findViewById(R.id.btnLogin).performClick();
        idle(1100);
        waitFor(() -> login.findViewById(R.id.llSelectBranchKitchen).getVisibility() == View.VISIBLE
                || shadowOf(login).peekNextStartedActivity() != null);
        if (shadowOf(login).peekNextStartedActivity() == null) {
            login.findViewById(R.id.llSelectBranchKitchen).performClick();
            idle(100);
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            RecyclerView list = popup.getContentView().findViewById(R.id.rvKitchenList);
            layout(list);
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView name = list.getChildAt(i).findViewById(R.id.tvKitchenName);
                if (name != null && "Kitchen".contentEquals(name.getText())) {
                    list.getChildAt(i).performClick();
                }
            }
            idle(1100);
            login.findViewById(R.id.btnAccept).performClick();
        }
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        return shadowOf(login).getNextStartedActivity();
    }

    /** Opens the main screen with the intent the login started and waits for the sync that follows. */
    public static ActivityController<MainActivity> startMain(Intent main) throws InterruptedException {
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class, main).setup();
        idle(100);
        waitFor(() -> !SynchronizeController.Companion.getOrCreateInstance().isRunning());
        return screen;
    }

    /** Closes a test's screen (if it was opened and is not yet destroyed), its database and the server stand-in. */
    public static void stop(ActivityController<?> screen, LanServer server) {
        if (screen != null && !screen.get().isDestroyed()) {
            screen.pause().stop().destroy();
        }
        DatabaseManager.getInstance().closeDatabase();
        DatabaseManager.instance = null;
        server.close();
    }

    /** The activity's fragment of the given type, such as the main screen's order board. */
    public static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        return type.cast(activity.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get());
    }

    /** The action handler of the order's card on the board, as its buttons call it (the board laid out as on a tablet). */
    public static IItemDetailActionHandler cardOf(OrderListFragment board, OrderItem order) {
        RecyclerView cards = board.requireView().findViewById(R.id.rvOrderList);
        cards.measure(View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        cards.layout(0, 0, 1600, 1200);
        return ((BaseOrderCardViewHolder<?>) cards.findViewHolderForAdapterPosition(board.getOrderList().indexOf(order))).getActionHandler();
    }

    /** Measures and lays out a list at 600 x 2000 px so that its rows exist to be read and clicked. */
    public static RecyclerView layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), 0);
        list.layout(0, 0, 600, 2000);
        return list;
    }

    /** The first column of a query's first row on the app's database, as a number (a COUNT(*)). */
    public static long count(String sql, String... args) {
        try (Cursor c = DatabaseManager.getInstance().database.rawQuery(sql, args)) {
            c.moveToFirst();
            return c.getLong(0);
        }
    }

    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        waitFor(condition, 50);
    }

    /** Idles the main looper, step ms of its clock at a time, while the app's background threads work, for at most 60 s. */
    public static void waitFor(BooleanSupplier condition, long step) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 60_000; !condition.getAsBoolean(); ) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            idle(step);
        }
    }
}
