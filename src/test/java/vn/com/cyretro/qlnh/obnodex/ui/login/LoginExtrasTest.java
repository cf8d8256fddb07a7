/*
 * Exercises parts of LoginActivity other than sign-in: the forgotten-password dialog against an
 * unreachable address, switching the language and keeping it for the next screen, the product
 * information page, and the handling of address text by the presenter and the company-code field.
 * Each test opens a new activity through open and advances the paused main looper by hand with
 * idle. waitFor repeats that with real sleeps, for work done on other threads. The database handle
 * is dropped before and after every test, so each activity starts on a new one.
 */
package vn.com.cyretro.qlnh.obnodex.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static vn.com.cyretro.qlnh.obnodex.LanSignIn.layout;

import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.net.ServerSocket;
import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import app.forgotpassword.service.ForgotPasswordModel;
import app.forgotpassword.service.ForgotPasswordPresenter;
import app.forgotpassword.ui.ForgotPasswordDialog;
import app.ui.dialog.InfoDialog;
import app.util.AppCache;
import database.update.DatabaseManager;
import vn.com.cyretro.qlnh.obnodex.R;
import vn.com.cyretro.qlnh.obnodex.customview.CCEditText;

/** From LoginActivity in online mode (no LAN scan): forgotten password, language, product information. */
@RunWith(RobolectricTestRunner.class)
public class LoginExtrasTest {
    private LoginActivity activity;

    /**
     * Closing the database and clearing the singleton on both sides keeps a handle from one test
     * out of the next.
     */
    @Before
    @After
    public void freshDatabaseHandle() {
        DatabaseManager.getInstance().closeDatabase();
        DatabaseManager.instance = null;
    }

    /**
     * The dialog always sends to https://<company address>, and the stand-in speaks plain http, so the
     * request goes to a closed port on 127.0.0.1: the app's own error handling answers.
     */
    @Test
    public void forgotPasswordReportsAnUnreachableServer() throws Exception {
        open();
        int closedPort;
        // A port is taken from the system and freed at once, leaving nothing listening on it when
        // the request goes out.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvForgotPassword).getVisibility());
        activity.findViewById(R.id.tvForgotPassword).performClick();
        idle(Duration.ofMillis(100));
        ForgotPasswordDialog dialog = (ForgotPasswordDialog) activity.getSupportFragmentManager().findFragmentByTag("");
        assertNotNull(dialog);
        View root = dialog.requireView();
        ((CCEditText) root.findViewById(R.id.edCompanyCode)).setText("https://127.0.0.1:" + closedPort + "/");
        ((CCEditText) root.findViewById(R.id.edUserName)).setText("admin");
        ShadowToast.reset();
        root.findViewById(R.id.btnResetPassword).performClick();
        assertEquals("127.0.0.1:" + closedPort, ((CCEditText) root.findViewById(R.id.edCompanyCode)).getText());
        List<ShadowLog.LogItem> urls = ShadowLog.getLogsForTag("_ServiceBase");
        // The last URL logged under _ServiceBase shows the request going to https on that port,
        // with the service path appended.
        assertEquals("https://127.0.0.1:" + closedPort + "/Service/ClientAuthenticationService.svc/", urls.get(urls.size() - 1).msg);
        // The failure arrives through work off the main thread, so the toast is awaited with
        // waitFor rather than a single idle.
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(activity.getString(R.string.common_msg_something_were_wrong), toastText());
    }

    @Test
    public void languageChoiceRelabelsTheScreenAndPersists() throws Exception {
        open();
        pickLanguage("German");
        assertEquals("Anmelden", text(R.id.btnLogin));
        assertEquals("Passwort vergessen?", text(R.id.tvForgotPassword));
        // The choice is stored in AppCache under its language code.
        assertEquals("de", AppCache.getInstance().getStringOrNull("pref_selected_language_code"));
        pickLanguage("Indonesian");
        assertEquals("Masuk", text(R.id.btnLogin));
        // A fresh screen on an English device configuration takes the saved choice again.
        RuntimeEnvironment.setQualifiers("en");
        open();
        assertEquals("Masuk", text(R.id.btnLogin));
        assertEquals("Indonesian", text(R.id.tvName));
    }

    @Test
    public void infoIconShowsTheProductPageWithTheSupportSite() {
        open();
        activity.findViewById(R.id.ivInfoKDS).performClick();
        idle(Duration.ofMillis(100));
        InfoDialog dialog = (InfoDialog) activity.getSupportFragmentManager().findFragmentByTag(InfoDialog.class.getSimpleName());
        assertNotNull(dialog);
        // The page is loaded through loadDataWithBaseURL, whose data the WebView shadow keeps.
        String html = shadowOf((WebView) dialog.requireView().findViewById(R.id.wbContent)).getLastLoadDataWithBaseURL().data;
        assertTrue(html.contains("<h2>Kitchen Display</h2>"));
        assertTrue(html.contains("href=\"http://www.pos.example\""));
    }

    /** A bare company code gets the cached domain suffix; the scheme stays https whatever the setting. */
    @Test
    public void bareCompanyCodeGetsTheCachedSuffix() {
        ForgotPasswordPresenter presenter = new ForgotPasswordPresenter(new ForgotPasswordModel());
        assertEquals("shop.kitchenapp.example", presenter.validateDomainFormat("Shop"));
        AppCache.getInstance().putStringSync("CACHED_LOGIN_SUB_DOMAIN", ".branch.example");
        assertEquals("shop.branch.example", presenter.validateDomainFormat("http://www.shop/"));
    }

    /** Leaving the company code field that holds only a scheme empties the field instead of crashing the screen. */
    @Test
    public void schemeOnlyCompanyCodeIsEmptiedOnLeavingTheField() {
        open();
        CCEditText code = activity.findViewById(R.id.edCompanyCode);
        code.setText("http://");
        // The listener is called directly with hasFocus false, as losing focus would call it.
        code.getMFocusChangeListener().onFocusChange(code, false);
        assertEquals("", code.getText());
    }

    private void open() {
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        idle(Duration.ofMillis(100));
    }

    /** Opens the login's language popup and clicks the row with the given name. */
    private void pickLanguage(String name) throws InterruptedException {
        activity.findViewById(R.id.lnLanguage).performClick();
        idle(Duration.ofMillis(100));
        // The popup is taken as the latest one the application shadow recorded.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView list = popup.getContentView().findViewById(R.id.rvLanguageSupport);
        // A one-element array lets the lambda below hand out the row it finds.
        View[] row = new View[1];
        // The list is loaded on a background thread.
        waitFor(() -> {
            // Lays the list out on each try, so rows bound since the last try become children that
            // can be read.
            layout(list);
            for (int i = 0; i < list.getChildCount(); i++) {
                // Compares the row's label with the wanted name; if several rows match, the last
                // one wins.
                if (name.contentEquals(((TextView) list.getChildAt(i).findViewById(R.id.tvName)).getText())) {
                    row[0] = list.getChildAt(i);
                }
            }
            return row[0] != null;
        });
        row[0].performClick();
        idle(Duration.ofMillis(100));
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void idle(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    /**
     * Polls the condition against a 30 s deadline. Between tries it sleeps 20 ms of real time and
     * runs 50 ms of main-looper work, failing with "timed out" once the deadline has passed. A
     * condition that is already true returns at once.
     */
    private static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 30_000; !condition.getAsBoolean(); ) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            idle(Duration.ofMillis(50));
        }
    }

    /**
     * The toast carries its own view, so its text is read from that view's tvMessage.
     */
    private static String toastText() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tvMessage)).getText().toString();
    }
}
