/*
 * Drives LoginActivity under Robolectric against a local LanServer, covering four cases. A good
 * sign-in reaches MainActivity and leaves branch, kitchen and order rows in the app's SQLite
 * database. A wrong password shows the server's message. Empty fields show their required-field
 * toasts in turn. A role string is read for the return-order role. The two sign-in tests first run
 * SplashActivity so the database is prepared, reuse its intent to open the login, pre-seed the LAN
 * address in AppCache and switch the mode toggle to LAN. The DatabaseManager singleton is cleared
 * around every test, and the server is closed after it.
 */
package vn.com.cyretro.qlnh.obnodex.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static vn.com.cyretro.qlnh.obnodex.LanSignIn.idle;
import static vn.com.cyretro.qlnh.obnodex.LanSignIn.waitFor;
import static vn.com.cyretro.qlnh.obnodex.LanSignIn.layout;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.kitchen.dispatch.RoleChecker;
import app.util.AppCache;
import database.update.DatabaseManager;
import vn.com.cyretro.qlnh.obnodex.LanServer;
import vn.com.cyretro.qlnh.obnodex.R;
import vn.com.cyretro.qlnh.obnodex.customview.CCEditText;
import vn.com.cyretro.qlnh.obnodex.ui.main.MainActivity;
import vn.com.cyretro.qlnh.obnodex.ui.splash.SplashActivity;

/** Sign in from LoginActivity in LAN mode against the stand-in server (stubs/server). */
@RunWith(RobolectricTestRunner.class)
public class LoginLanTest {
    private LanServer server;
    private LoginActivity activity;

    /** Robolectric keeps static singletons across tests: drop the database handle of an earlier test's App. */
    @Before
    @After
    public void freshDatabaseHandle() {
        // Running this both before and after each test means neither a previous test class nor
        // this class's last test hands its open handle on to the next.
        DatabaseManager.getInstance().closeDatabase();
        DatabaseManager.instance = null;
    }

    @After
    public void stop() {
        // The server stays null in the empty-fields and role tests, which never call openLanLogin.
        if (server != null) {
            server.close();
        }
    }

    @Test
    public void signInReachesMainWithServerData() throws Exception {
        openLanLogin();
        signIn("admin", "123456");
        // The seed's one branch is taken; its two kitchens open the kitchen choice: pick "Kitchen"
        // from the app's own popup, then accept.
        waitFor(() -> activity.findViewById(R.id.llSelectBranchKitchen).getVisibility() == View.VISIBLE);
        // The click opens the app's kitchen popup; the application shadow's latest popup window is
        // that one.
        activity.findViewById(R.id.llSelectBranchKitchen).performClick();
        idle(100);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView list = popup.getContentView().findViewById(R.id.rvKitchenList);
        // A RecyclerView has no child rows until it has been laid out, so the list is laid out
        // before its children are read.
        layout(list);
        View kitchen = null;
        // Keeps the last row whose subtree holds a TextView reading exactly "Kitchen"; hasText
        // compares whole texts, so a row named "Kitchen 2" would not match.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (hasText(list.getChildAt(i), "Kitchen")) {
                kitchen = list.getChildAt(i);
            }
        }
        assertNotNull("no Kitchen in the kitchen list", kitchen);
        kitchen.performClick();
        // The picked kitchen must show in the branch/kitchen label before accepting.
        assertEquals("Kitchen", ((TextView) activity.findViewById(R.id.tvNameBranchKitchen)).getText().toString());
        idle(1100);
        activity.findViewById(R.id.btnAccept).performClick();
        // peekNextStartedActivity leaves the intent in place; getNextStartedActivity then consumes
        // it.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        // The sign-in caches the seed branch's id, and the selected-kitchen entry holds the picked
        // kitchen's id among its text.
        assertEquals("08e7b99b-0b2c-483a-b466-edec8c65c64c", AppCache.getInstance().getStringOrNull("Cache_Sync_BranchID"));
        assertTrue(AppCache.getInstance().getStringOrNull("Cache_Sync_Kitchen_Selected").contains("7e2c481c-1c88-433e-ad02-5a42517257a4"));
        // A separate read-only connection on the DatabaseManager's file checks what the sync
        // wrote; two kitchens match the two offered in the popup.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(DatabaseManager.getInstance().getDatabasePath(), null, SQLiteDatabase.OPEN_READONLY);
        assertEquals(2, count(db, "SELECT COUNT(*) FROM Kitchen WHERE BranchID = '08e7b99b-0b2c-483a-b466-edec8c65c64c'"));
        // Order is bracketed because ORDER is an SQL keyword.
        assertTrue(count(db, "SELECT COUNT(*) FROM [Order] WHERE BranchID = '08e7b99b-0b2c-483a-b466-edec8c65c64c'") > 0);
        assertTrue(count(db, "SELECT COUNT(*) FROM OrderDetail") > 0);
        db.close();
    }

    @Test
    public void wrongPasswordShowsServerErrorMessage() throws Exception {
        openLanLogin();
        signIn("admin", "wrong");
        // The message comes from resources, so the check follows the current locale's text.
        String expected = activity.getString(R.string.login_msg_login_information_incorrect);
        // This toast only appears after the server replies, hence the wait rather than the fixed
        // idle alone.
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(expected, toastText());
    }

    @Test
    public void emptyFieldsShowTheirMessages() {
        // No splash and no server here: each click is refused by a field check before any address
        // is used.
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        idle(100);
        clickLogin();
        // Trace: all empty gives the address message; the address set gives the user name message;
        // the user set gives the password message.
        assertEquals(activity.getString(R.string.login_msg_error_address_required), toastText());
        ((CCEditText) activity.findViewById(R.id.edCompanyCode)).setText("127.0.0.1:1");
        clickLogin();
        assertEquals(activity.getString(R.string.login_msg_error_user_name_required), toastText());
        ((CCEditText) activity.findViewById(R.id.edUserName)).setText("admin");
        clickLogin();
        assertEquals(activity.getString(R.string.login_msg_error_password_required), toastText());
    }

    @Test
    public void returnOrderRoleIsReadFromTheCommaSeparatedRoles() {
        // The spaced list "4, 31" passes and "4,8,10" is refused, so entries are read from the
        // comma-separated text with the space allowed.
        assertTrue(RoleChecker.INSTANCE.hasReturnOrderRole("4, 31"));
        assertFalse(RoleChecker.INSTANCE.hasReturnOrderRole("4,8,10"));
    }

    /**
     * Starts the stand-in and the login screen, and picks LAN mode on the mode toggle. The stand-in's
     * address is offered as the suggested LAN address beforehand, as a past scan would leave it: with
     * none, switching to LAN mode broadcasts a scan on every network interface.
     */
    private void openLanLogin() throws Exception {
        server = new LanServer();
        // Written synchronously so the address is in the cache before LoginActivity is created and
        // reads it.
        AppCache.getInstance().putStringSync("CACHED_LOGIN_SUGGEST_SUB_DOMAIN_OFFLINE", server.address());
        // The login starts from the splash's own intent, as it would from the launcher.
        activity = Robolectric.buildActivity(LoginActivity.class, launchToLogin()).setup().get();
        idle(100);
        ((ViewGroup) activity.findViewById(R.id.mstbLoginMode)).getChildAt(1).performClick();
        idle(100);
    }

    /** Starts the app from its launcher (the splash prepares the database) and returns its intent for the login. */
    private static Intent launchToLogin() throws InterruptedException {
        // Building the splash runs its setup, which prepares the database the login and sync write
        // into.
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent next = shadowOf(splash).getNextStartedActivity();
        // The splash leads to the login only when no session is stored; the earlier singleton
        // reset keeps it that way.
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    /**
     * The address field is set from the server on every call, so the address suggested on
     * switching to LAN mode doesn't matter.
     */
    private void signIn(String user, String password) {
        ((CCEditText) activity.findViewById(R.id.edCompanyCode)).setText(server.address());
        ((CCEditText) activity.findViewById(R.id.edUserName)).setText(user);
        ((CCEditText) activity.findViewById(R.id.edPassword)).setText(password);
        clickLogin();
    }

    private void clickLogin() {
        // Without the reset a toast from an earlier click could be read as this click's result.
        ShadowToast.reset();
        activity.findViewById(R.id.btnLogin).performClick();
        idle(1100);
    }

    private static String toastText() {
        // The text is read from tvMessage in the toast's own view, the layout the app's toasts
        // use.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tvMessage)).getText().toString();
    }

    /**
     * Depth-first search; contentEquals compares against the CharSequence, so styled text matches
     * by its characters.
     */
    private static boolean hasText(View view, String text) {
        if (view instanceof TextView) {
            return text.contentEquals(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static long count(SQLiteDatabase db, String sql) {
        try (Cursor c = db.rawQuery(sql, null)) {
            // A COUNT(*) query yields exactly one row, so the result of moveToFirst goes
            // unchecked; the cursor closes on return.
            c.moveToFirst();
            return c.getLong(0);
        }
    }
}
