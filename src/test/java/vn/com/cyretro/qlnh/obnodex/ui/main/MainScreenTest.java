package vn.com.cyretro.qlnh.obnodex.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URLEncoder;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import app.kds.sync.SynchronizeController;
import app.orderlist.SpeechLanguageConfig;
import app.ui.dialog.LogoutDialog;
import app.util.AppCache;
import database.update.DatabaseManager;
import vn.com.cyretro.qlnh.obnodex.LanServer;
import vn.com.cyretro.qlnh.obnodex.R;
import vn.com.cyretro.qlnh.obnodex.customview.CCEditText;
import vn.com.cyretro.qlnh.obnodex.ui.login.LoginActivity;
import vn.com.cyretro.qlnh.obnodex.ui.splash.SplashActivity;

/** Jobs 7, 10 and 23 on the main screen, from a state signed in through the app against the LAN stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private LanServer server;
    private Intent main;
    private ActivityController<MainActivity> mainScreen;

    @Before
    public void signIn() throws Exception {
        DatabaseManager.instance = null;
        dropDatabaseSingletons();
        SynchronizeController earlier = SynchronizeController.Companion.getInstanceOrNull();
        if (earlier != null) {
            earlier.resetSynchronizeController();
        }
        server = new LanServer();
        AppCache.getInstance().putStringSync("CACHED_LOGIN_SUGGEST_SUB_DOMAIN_OFFLINE", server.address());
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        idle(100);
        ((ViewGroup) login.findViewById(R.id.mstbLoginMode)).getChildAt(1).performClick();
        idle(100);
        ((CCEditText) login.findViewById(R.id.edCompanyCode)).setText(server.address());
        ((CCEditText) login.findViewById(R.id.edUserName)).setText("admin");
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
            list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), 0);
            list.layout(0, 0, 600, 2000);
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
        main = shadowOf(login).getNextStartedActivity();
    }

    @After
    public void stop() {
        if (mainScreen != null && !mainScreen.get().isDestroyed()) {
            mainScreen.pause().stop().destroy();
        }
        DatabaseManager.getInstance().closeDatabase();
        DatabaseManager.instance = null;
        server.close();
    }

    @Test
    public void drawerLogoutClearsSessionAndOpensLogin() throws Exception {
        MainActivity activity = startMain();
        ((NavigationView) activity.findViewById(R.id.navView)).getMenu().performIdentifierAction(R.id.navLogout, 0);
        idle(100);
        LogoutDialog dialog = (LogoutDialog) activity.getSupportFragmentManager().findFragmentByTag("LogoutDialog");
        dialog.getView().findViewById(R.id.btnAccept).performClick();
        idle(100);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
        assertFalse(AppCache.getInstance().getBoolean("Cache_Sync_Is_Login"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void newOrderIsSpokenFromTtsAddress() throws Exception {
        List<String> played = new CopyOnWriteArrayList<>();
        Field url = DataSource.class.getDeclaredField("dataSource");
        url.setAccessible(true);
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            try {
                played.add((String) url.get(source));
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
            return new ShadowMediaPlayer.MediaInfo(10, 0);
        });
        AppCache.getInstance().putBooleanSync("CACHE_SETTING_VOICE_NOTIFY", true);
        startMain();
        server.addOrder("--item", "Pho", "--table", "T9");
        waitFor(() -> !played.isEmpty(), 0);
        String lang = new SpeechLanguageConfig().getLanguageCode();
        assertEquals("https://tts.example/api/tts?query=" + URLEncoder.encode("Bàn T9  gọi 1 Bowl Beef noodle soup, ", "UTF-8")
                + "&targetLang=" + lang + "&sourceLang=" + lang, played.get(0));
    }

    private static long count(String sql, String... args) {
        try (Cursor c = DatabaseManager.getInstance().database.rawQuery(sql, args)) {
            c.moveToFirst();
            return c.getLong(0);
        }
    }

    private MainActivity startMain() throws Exception {
        mainScreen = Robolectric.buildActivity(MainActivity.class, main).setup();
        idle(100);
        waitFor(() -> !SynchronizeController.Companion.getOrCreateInstance().isRunning());
        idle(100);
        return mainScreen.get();
    }

    /** Drops the DAOs and data layers bound to an earlier test's database (Robolectric keeps static singletons). */
    private static void dropDatabaseSingletons() throws Exception {
        for (String pkg : new String[] {"vn/com/cyretro/qlnh/obnodex/database/dao", "vn/com/cyretro/qlnh/obnodex/database/dl", "app/database/dl/inventory"}) {
            for (String file : new File(MainScreenTest.class.getClassLoader().getResource(pkg).toURI()).list((d, n) -> n.endsWith(".class"))) {
                for (Field f : Class.forName(pkg.replace('/', '.') + "." + file.replace(".class", "")).getDeclaredFields()) {
                    if (Modifier.isStatic(f.getModifiers()) && !Modifier.isFinal(f.getModifiers()) && f.getType() == f.getDeclaringClass()) {
                        f.setAccessible(true);
                        f.set(null, null);
                    }
                }
            }
        }
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        waitFor(condition, 50);
    }

    private static void waitFor(BooleanSupplier condition, long step) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 60_000; !condition.getAsBoolean(); ) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            idle(step);
        }
    }
}
