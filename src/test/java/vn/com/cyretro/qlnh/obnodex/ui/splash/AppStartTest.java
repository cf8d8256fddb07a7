/*
 * Runs two start-up checks in Robolectric. The first follows the launch intent to SplashActivity
 * and polls until the splash starts its next screen. It then checks that this screen is
 * LoginActivity and that the database file exists, builds the login screen, and prints its visible
 * texts. The second passes an exception to the crash reporter and waits for the error toast and
 * the send intent that carries the report.
 */
package vn.com.cyretro.qlnh.obnodex.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static vn.com.cyretro.qlnh.obnodex.LanSignIn.waitFor;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.time.Duration;

import org.acra.ACRA;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import database.update.DatabaseManager;
import vn.com.cyretro.qlnh.obnodex.R;
import vn.com.cyretro.qlnh.obnodex.app.App;
import vn.com.cyretro.qlnh.obnodex.ui.login.LoginActivity;

/**
 * Starts the program as Android does, from the manifest's Application class and launcher activity,
 * and prints the texts of the screen it reaches (the README's start command runs this class).
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherReachesLoginWithFreshDatabase() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        assertTrue(application instanceof App);
        // The launch intent is resolved through the package manager from the manifest, so the next
        // check fails if the launcher activity changes.
        Intent launch = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());

        Activity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        Intent next = null;
        // Polls at most 200 times. Each pass sleeps 20 ms of real time for background threads,
        // then runs 100 ms of looper time, and stops once the splash has started another activity.
        for (int i = 0; i < 200 && next == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            next = shadowOf(splash).getNextStartedActivity();
        }
        assertNotNull("splash opened no screen", next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // By the time it hands over to the login screen, the splash has created the database file.
        assertTrue(new File(DatabaseManager.getInstance().getDatabasePath()).exists());

        Activity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        // Runs the pending main-looper tasks so the login screen's views are in place before they
        // are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(login.findViewById(R.id.btnLogin));
        // Prints to standard output: a header naming the screen, then one line per visible text,
        // indented by two spaces.
        System.out.println("Screen " + login.getClass().getSimpleName() + ":");
        printTexts(login.getWindow().getDecorView());
    }

    /** A crash report, in the mode of App's @ReportsCrashes, shows the toast and hands the report to a mail app for the crash list. */
    @Test
    public void crashReportShowsToastAndMailsTheReport() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        ACRA.getErrorReporter().handleException(new IllegalStateException("kitchen crash"));
        // Polls until any toast has been shown, then requires its text to be the common error
        // message.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(application.getString(R.string.common_msg_something_were_wrong), ShadowToast.getTextOfLatestToast());
        // A one-element array lets the lambda store the intent it finds, since a captured local
        // variable must be effectively final.
        Intent[] mail = new Intent[1];
        waitFor(() -> (mail[0] = shadowOf(application).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_SEND, mail[0].getAction());
        // All recipients arrive as one comma-separated string in the first element of EXTRA_EMAIL.
        assertEquals("crash.reports1@mail.example,crash.reports2@mail.example,crash.reports3@mail.example",
                mail[0].getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        // The report body must contain the exception's message. The body itself is used as the
        // assertion message, so a failure shows what was sent.
        assertTrue(mail[0].getStringExtra(Intent.EXTRA_TEXT), mail[0].getStringExtra(Intent.EXTRA_TEXT).contains("kitchen crash"));
    }

    /**
     * Walks the view tree depth first and skips any view that is not VISIBLE, together with its
     * children. A TextView prints its text, or its hint in brackets when the text is empty and a
     * hint is set. A ViewGroup recurses into each child in order.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            if (text.length() > 0) {
                System.out.println("  " + text.getText());
            } else if (text.getHint() != null) {
                System.out.println("  [" + text.getHint() + "]");
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
