/*
 * Exercises MainActivity's navigation drawer after a real LAN sign-in against a fresh LanServer
 * made in @Before. The drawer cases are change password, feedback and its links, the bug report
 * zip, share, rate, help, tutorial and about, plus the device heartbeat. The sign-in returns the
 * MainActivity intent without starting it; each test calls startMain when ready, so some can first
 * prepare files or database rows. Outcomes are checked in three places: the JSON files the server
 * writes under dataDir (read yields "" while a file is missing), AppCache entries, and the intents
 * Robolectric records as started. Small helpers find dialog fragments by type, fill EditTexts from
 * id/text pairs, and click a button and return the toast it raises. The controller kept in
 * mainScreen is stopped with the server after each test.
 */
package vn.com.cyretro.qlnh.obnodex.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static vn.com.cyretro.qlnh.obnodex.LanSignIn.dropSingletons;
import static vn.com.cyretro.qlnh.obnodex.LanSignIn.idle;
import static vn.com.cyretro.qlnh.obnodex.LanSignIn.waitFor;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationView;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.zip.ZipFile;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.feedback.action.FeedBackDialog;
import app.service.client.FeedBackService;
import app.ui.dialog.AboutDialog;
import app.ui.dialog.BugReportDialog;
import app.ui.dialog.ChangePasswordDialog;
import app.ui.dialog.TutorialDialog;
import app.util.AppCache;
import database.update.DatabaseManager;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import vn.com.cyretro.qlnh.obnodex.LanServer;
import vn.com.cyretro.qlnh.obnodex.LanSignIn;
import vn.com.cyretro.qlnh.obnodex.R;
import vn.com.cyretro.qlnh.obnodex.app.App;
import vn.com.cyretro.qlnh.obnodex.customview.CCIconButton;
import vn.com.cyretro.qlnh.obnodex.service.IFeedBackService;

/** The drawer's dialogs and links, and the device heartbeat, from a LAN sign-in at the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DrawerJobsTest {
    private LanServer server;
    private Intent main;
    private ActivityController<MainActivity> mainScreen;

    @Before
    public void signIn() throws Exception {
        // Static state from earlier tests is dropped before the server and sign-in run, so this
        // sign-in writes into a fresh state.
        dropSingletons();
        App.getApp().resetSingletons();
        server = new LanServer();
        // main is only the intent for MainActivity; nothing of the main screen exists until
        // startMain.
        main = LanSignIn.signIn(server);
    }

    @After
    public void stop() {
        LanSignIn.stop(mainScreen, server);
    }

    /** Hidden in LAN mode, where the dialog still talks to the LAN server; the server's password changes. */
    @Test
    public void changePasswordAtServer() throws Exception {
        MainActivity activity = startMain();
        // The item is hidden, yet performIdentifierAction still runs its handler, which is how the
        // dialog is reached here.
        assertFalse(nav(activity).getMenu().findItem(R.id.navChangePass).isVisible());
        nav(activity).getMenu().performIdentifierAction(R.id.navChangePass, 0);
        idle(100);
        ChangePasswordDialog dialog = dialog(activity, ChangePasswordDialog.class);
        // fill only changes the listed fields, so each later call keeps the other fields' earlier
        // values.
        fill(dialog, R.id.ccEdtPasswordCurrent, "123456", R.id.ccEdtPasswordChange, "", R.id.ccEdtPasswordChangeConfirm, "");
        // Trace: current 123456 with an empty new password gives the empty message; new 654321
        // against confirm 654322 gives the mismatch; current 111111 with matching confirm gives
        // the wrong-password message.
        assertEquals(activity.getString(R.string.change_password_label_new_pass_must_not_be_empty), clickForToast(dialog, R.id.btnChangePassword));
        fill(dialog, R.id.ccEdtPasswordChange, "654321", R.id.ccEdtPasswordChangeConfirm, "654322");
        assertEquals(activity.getString(R.string.change_password_label_confirm_password_wrong), clickForToast(dialog, R.id.btnChangePassword));
        fill(dialog, R.id.ccEdtPasswordCurrent, "111111", R.id.ccEdtPasswordChangeConfirm, "654321");
        assertEquals(activity.getString(R.string.change_pass_msg_error_incorrect_pass), clickForToast(dialog, R.id.btnChangePassword));
        fill(dialog, R.id.ccEdtPasswordCurrent, "123456");
        // Clicked directly, not through clickForToast, because success closes the dialog rather
        // than raising a toast.
        dialog.getView().findViewById(R.id.btnChangePassword).performClick();
        // Success is checked in three steps: the server's user file holds the new password, the
        // dialog is gone, and the cached login holds it too.
        waitFor(() -> read("User.json").contains("\"654321\""));
        waitFor(() -> !dialog.isAdded());
        assertTrue(AppCache.getInstance().getStringOrNull("Cache_Sync_UserLogin").contains("\"654321\""));
    }

    /** The feedback reaches the server; history, e-mail and help-desk links start their intents. */
    @Test
    public void feedbackSentAndLinks() throws Exception {
        MainActivity activity = startMain();
        nav(activity).getMenu().performIdentifierAction(R.id.navFeedBack, 0);
        idle(100);
        FeedBackDialog dialog = dialog(activity, FeedBackDialog.class);
        // The vendor's feedback host is fixed in the app; the stand-in serves its two calls instead.
        Field service = FeedBackService.class.getDeclaredField("service");
        service.setAccessible(true);
        // Retrofit requires the base URL to end with a slash, which "/Feedback/" does.
        service.set(FeedBackService.Companion.getOrCreateInstance(), new Retrofit.Builder().baseUrl("http://" + server.address() + "/Feedback/")
                .addConverterFactory(GsonConverterFactory.create()).addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(IFeedBackService.class));
        // A phone number with an empty description is refused with the content-required toast
        // before any request.
        fill(dialog, R.id.edtSenderPhone, "0912345678", R.id.edtFeedbackDescription, "");
        assertEquals(activity.getString(R.string.feed_back_content_required), clickForToast(dialog, R.id.ccBtnAccept));
        fill(dialog, R.id.edtFeedbackDescription, "More contrast please");
        // click reaches the inner view when ccBtnAccept is an icon button.
        click(dialog, R.id.ccBtnAccept);
        // The wait is on the file existing because read returns "" until it does.
        waitFor(() -> server.dataDir.toPath().resolve("Feedback.json").toFile().exists());
        assertTrue(read("Feedback.json").contains("More contrast please"));
        waitFor(() -> !dialog.isAdded());

        // The dialog closed after sending, so it is opened again for the link checks.
        nav(activity).getMenu().performIdentifierAction(R.id.navFeedBack, 0);
        idle(100);
        FeedBackDialog again = dialog(activity, FeedBackDialog.class);
        click(again, R.id.ccBtnViewHistoryFeedBack);
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // The history link is built from the service base address plus the signed-in user name.
        assertEquals("http://" + server.address() + "/Feedback/history?username=admin",
                shadowOf(activity).getNextStartedActivity().getDataString());
        again.getView().findViewById(R.id.lnContactEmail).performClick();
        idle(100);
        // The started intent wraps the mail intent in EXTRA_INTENT, as a chooser does; the
        // recipient is its first EXTRA_EMAIL entry.
        Intent mail = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("help@vendor.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

        nav(activity).getMenu().performIdentifierAction(R.id.navFeedBack, 0);
        idle(100);
        dialog(activity, FeedBackDialog.class).getView().findViewById(R.id.lnSupport).performClick();
        idle(100);
        assertEquals("https://helpdesk.example", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    /** The log folder is zipped and the zip attached to the e-mail. */
    @Test
    public void bugReportZipsLogFolder() throws Exception {
        // Granted before startMain so the bug report may read the log folder and write the zip on
        // external storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File logs = new File(Environment.getExternalStorageDirectory(), "ExampleCompany/ExampleApp");
        // A nested folder checks that entries keep their paths relative to the log folder.
        new File(logs, "sync").mkdirs();
        Files.writeString(new File(logs, "app.log").toPath(), "started");
        Files.writeString(new File(logs, "sync/sync.log").toPath(), "synced");
        MainActivity activity = startMain();
        nav(activity).getMenu().performIdentifierAction(R.id.navBugReport, 0);
        idle(100);
        BugReportDialog dialog = dialog(activity, BugReportDialog.class);
        fill(dialog, R.id.edtBugReportDescription, "Board froze");
        dialog.getView().findViewById(R.id.btnAcceptReport).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent mail = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("Board froze"));
        // The zip is found in the log folder by the last segment of the attached EXTRA_STREAM URI.
        File zip = new File(logs, ((Uri) mail.getParcelableExtra(Intent.EXTRA_STREAM)).getLastPathSegment());
        List<String> names = new ArrayList<>();
        try (ZipFile z = new ZipFile(zip)) {
            z.stream().forEach(e -> names.add(e.getName()));
        }
        // Sorted because entry order follows how the zip was written; exactly two entries also
        // shows the zip did not pack itself.
        Collections.sort(names);
        assertEquals(List.of("app.log", "sync/sync.log"), names);
    }

    /** Share and rate intents, the help link, and the tutorial until its start button is pressed; the website link. */
    @Test
    public void shareRateHelpAndTutorial() throws Exception {
        MainActivity activity = startMain();
        // The tutorial opens by itself on this first start of the main screen.
        TutorialDialog tutorial = dialog(activity, TutorialDialog.class);
        tutorial.getView().findViewById(R.id.btnStart).performClick();
        idle(100);
        assertFalse(tutorial.isAdded());
        // Read with default true, so a missing key fails just as a stored true would.
        assertFalse(AppCache.getInstance().getBooleanOrDefault("IS_SHOW_TUTORIAL", true));

        nav(activity).getMenu().performIdentifierAction(R.id.navShare, 0);
        // Share goes through a chooser wrapper, while rate below starts the store URI directly.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Try the Kitchen Display app: market://details?id=" + activity.getPackageName(), share.getStringExtra(Intent.EXTRA_TEXT));
        nav(activity).getMenu().performIdentifierAction(R.id.navRate, 0);
        assertEquals("market://details?id=" + activity.getPackageName(), shadowOf(activity).getNextStartedActivity().getDataString());
        // Help is the toolbar button, not a drawer item.
        activity.findViewById(R.id.ibbHelp).performClick();
        idle(100);
        assertEquals("http://help.restaurant-vn.example/help/kitchen-display/", shadowOf(activity).getNextStartedActivity().getDataString());
        nav(activity).getMenu().performIdentifierAction(R.id.navInformation, 0);
        idle(100);
        dialog(activity, AboutDialog.class).getView().findViewById(R.id.llWebsite).performClick();
        idle(100);
        assertEquals("http://kitchen-vn.example", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    /** A German installation reports the device on resume, again only once two hours have passed. */
    @Test
    public void heartbeatAtMostEveryTwoHours() throws Exception {
        // Set before startMain so the first resume already reports under this language.
        DatabaseManager.getInstance().database.execSQL("UPDATE [National] SET Language = 'de-DE'");
        startMain();
        // The last-check time is cached once a report is done, which marks the first report as
        // sent.
        waitFor(() -> AppCache.getInstance().getStringOrNull("LAST_CHECK_DATE_UPDATE_DEVICE_MANAGEMENT") != null);
        String first = read("Device.json");
        // The first report carries a ProductVersionInfo field with the app's version.
        assertTrue(first.contains("\"ProductVersionInfo\": \"76.1.0.0\""));
        mainScreen.pause().resume();
        // Gives a second report time to land; the unchanged file shows none was sent within the
        // two hours.
        Thread.sleep(1500);
        idle(100);
        assertEquals(first, read("Device.json"));
        // An old last-check time in the app's date format makes the next resume count two hours as
        // passed.
        AppCache.getInstance().putStringSync("LAST_CHECK_DATE_UPDATE_DEVICE_MANAGEMENT", "01/01/2020 10:00:00 AM");
        mainScreen.pause().resume();
        waitFor(() -> !first.equals(read("Device.json")));
    }

    /**
     * Any failure, a missing file included, yields "", so the waits that test its contents keep
     * polling instead of throwing.
     */
    private String read(String file) {
        try {
            return Files.readString(server.dataDir.toPath().resolve(file));
        } catch (Exception e) {
            return "";
        }
    }

    private static NavigationView nav(MainActivity activity) {
        return activity.findViewById(R.id.navView);
    }

    /**
     * Returns the first fragment of the type; the AssertionError names the missing type instead of
     * failing later on a null.
     */
    private static <T extends Fragment> T dialog(MainActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * Arguments alternate id and text; an odd count throws on the missing text.
     */
    private static void fill(Fragment dialog, Object... idsAndTexts) {
        for (int i = 0; i < idsAndTexts.length; i += 2) {
            ((EditText) dialog.getView().findViewById((Integer) idsAndTexts[i])).setText((String) idsAndTexts[i + 1]);
        }
    }

    private static String clickForToast(Fragment dialog, int button) throws Exception {
        // Reset first so the wait cannot be met by an older toast.
        ShadowToast.reset();
        click(dialog, button);
        waitFor(() -> ShadowToast.getLatestToast() != null);
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tvMessage)).getText().toString();
    }

    /** Clicks a view as a tap does; an icon button takes taps on its inner view. */
    private static void click(Fragment dialog, int id) {
        View view = dialog.getView().findViewById(id);
        (view instanceof CCIconButton ? ((CCIconButton) view).rootView : view).performClick();
    }

    private MainActivity startMain() throws Exception {
        // Kept in mainScreen so the heartbeat test can pause and resume it and @After can stop it.
        mainScreen = LanSignIn.startMain(main);
        idle(100);
        return mainScreen.get();
    }
}
