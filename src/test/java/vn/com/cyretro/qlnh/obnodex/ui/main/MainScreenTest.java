/*
 * Checks MainActivity's own jobs after a real LAN sign-in against a fresh LanServer made before
 * each test. The jobs are the drawer logout, spoken announcements of new and cancelled orders,
 * dialogs that outlive a recreated screen, the dialog shown after a role change arrives by sync,
 * and the list layout with its waiting-minute timer. Orders are added and cancelled on the
 * server's side through addOrder and cancelOrder, and the board picks them up. Announcements are
 * caught from ShadowMediaPlayer: recordPlayed must run before startMain so every player's data
 * source is logged. Results are read from started intents, AppCache and the board's views.
 */
package vn.com.cyretro.qlnh.obnodex.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static vn.com.cyretro.qlnh.obnodex.LanSignIn.dropSingletons;
import static vn.com.cyretro.qlnh.obnodex.LanSignIn.idle;
import static vn.com.cyretro.qlnh.obnodex.LanSignIn.waitFor;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import app.kds.order.card.delivery.BaseOrderCardViewHolder;
import app.orderlist.OrderListFragment;
import app.orderlist.SpeechLanguageConfig;
import app.ui.dialog.LogoutDialog;
import app.util.AppCache;
import database.update.DatabaseManager;
import vn.com.cyretro.qlnh.obnodex.LanServer;
import vn.com.cyretro.qlnh.obnodex.LanSignIn;
import vn.com.cyretro.qlnh.obnodex.R;
import vn.com.cyretro.qlnh.obnodex.ui.dialog.ConcurrencyDialog;
import vn.com.cyretro.qlnh.obnodex.ui.login.LoginActivity;

/** The main screen's own jobs and a role change, from a state signed in through the app against the LAN stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private LanServer server;
    private Intent main;
    private ActivityController<MainActivity> mainScreen;

    @Before
    public void signIn() throws Exception {
        dropSingletons();
        server = new LanServer();
        main = LanSignIn.signIn(server);
    }

    @After
    public void stop() {
        LanSignIn.stop(mainScreen, server);
    }

    @Test
    public void drawerLogoutClearsSessionAndOpensLogin() throws Exception {
        MainActivity activity = startMain();
        ((NavigationView) activity.findViewById(R.id.navView)).getMenu().performIdentifierAction(R.id.navLogout, 0);
        idle(100);
        // The dialog is looked up by its fragment tag.
        LogoutDialog dialog = (LogoutDialog) activity.getSupportFragmentManager().findFragmentByTag("LogoutDialog");
        dialog.getView().findViewById(R.id.btnAccept).performClick();
        idle(100);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Checked by equality, so the login must replace the whole task and carry no other flag.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
        // The stored session flag is cleared along with the screen change.
        assertFalse(AppCache.getInstance().getBoolean("Cache_Sync_Is_Login"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void newOrderIsSpokenFromTtsAddress() throws Exception {
        // Installed before the screen starts so every player it creates is logged.
        List<String> played = recordPlayed();
        AppCache.getInstance().putBooleanSync("CACHE_SETTING_VOICE_NOTIFY", true);
        startMain();
        server.addOrder("--item", "Pho", "--table", "T9");
        // The new order's ringtone (an asset) may play first; the announcement is the sound fetched by address.
        waitFor(() -> played.stream().anyMatch(p -> p.startsWith("https:")), 0);
        // The same language code is sent as both target and source language.
        String lang = new SpeechLanguageConfig().getLanguageCode();
        // The expected query is the exact URL-encoded sentence, its double space and trailing ", "
        // included, so any change in its wording breaks the match.
        assertEquals("https://tts.example/api/tts?query=" + URLEncoder.encode("Bàn T9  gọi 1 Bowl Beef noodle soup, ", "UTF-8")
                + "&targetLang=" + lang + "&sourceLang=" + lang, played.stream().filter(p -> p.startsWith("https:")).findFirst().get());
    }

    /** The screen is re-created (as on rotation) while the logout and order detail dialogs show: both come back, and logout still signs out. */
    @Test
    public void dialogsOutliveARecreatedScreen() throws Exception {
        MainActivity activity = startMain();
        ((NavigationView) activity.findViewById(R.id.navView)).getMenu().performIdentifierAction(R.id.navLogout, 0);
        // The detail dialog opens from the first card while the logout dialog still shows, so both
        // exist when the screen is rebuilt.
        OrderListFragment board = LanSignIn.fragment(activity, OrderListFragment.class);
        LanSignIn.cardOf(board, board.getOrderList().get(0)).openDetailOrderDialog(board.getOrderList().get(0));
        idle(100);
        // recreate destroys the activity and builds a new one, so dialogs are looked up again in
        // the new fragment manager.
        mainScreen.recreate();
        idle(100);
        MainActivity again = mainScreen.get();
        assertNotNull(again.getSupportFragmentManager().findFragmentByTag("OrderItemDetailDialog"));
        ((LogoutDialog) again.getSupportFragmentManager().findFragmentByTag("LogoutDialog")).getView().findViewById(R.id.btnAccept).performClick();
        idle(100);
        // Accepting in the restored dialog still starts the login from the new instance.
        assertEquals(LoginActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    /** Three announcements (two new orders and a cancel) each reach the player, one after another. */
    @Test
    public void voiceQueueSpeaksEveryMessage() throws Exception {
        List<String> played = recordPlayed();
        AppCache.getInstance().putBooleanSync("CACHE_SETTING_VOICE_NOTIFY", true);
        MainActivity activity = startMain();
        // The regex pulls the OrderNo digits out of the server's JSON reply, with (?s) so the dots
        // also match across line breaks; a reply holding "OrderNo": "123" gives "123".
        String orderNo = server.addOrder("--item", "Pho", "--table", "T8").replaceAll("(?s).*\"OrderNo\": \"(\\d+)\".*", "$1");
        server.addOrder("--item", "Pho", "--table", "T9");
        OrderListFragment board = LanSignIn.fragment(activity, OrderListFragment.class);
        // The cancel is announced for an order the board shows.
        waitFor(() -> board.getOrderList().stream().anyMatch(o -> orderNo.equals(o.getOrderNo())));
        server.cancelOrder(orderNo);
        // Distinct addresses: the T8 order, the T9 order and the cancel each give a different
        // query, so a replay of one sound cannot count twice.
        waitFor(() -> played.stream().filter(p -> p.startsWith("https:")).distinct().count() == 3);
    }

    /** A sync that brings other roles for the signed-in user than those it signed in with: a dialog says so, and its button signs out. */
    @Test
    public void roleChangeShowsDialogAndSignsOut() throws Exception {
        MainActivity activity = startMain();
        // Removes role 10 from the user-role table, for every user, the signed-in one included.
        DatabaseManager.getInstance().database.execSQL("DELETE FROM MSC_UserJoinRole WHERE RoleID = ?", new Object[] {10});
        // Calls the sync callback as a finished sync would, naming the changed table so the roles
        // are compared again.
        activity.onSuccess(List.of("MSC_UserJoinRole"));
        // ConcurrencyDialog is a platform Dialog, so it is found through ShadowDialog rather than
        // the fragment manager.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ConcurrencyDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.concurrency_msg_warning_employe_changed_role),
                ((TextView) dialog.findViewById(R.id.tvMessage)).getText().toString());
        dialog.findViewById(R.id.btnAccept).performClick();
        idle(100);
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertFalse(AppCache.getInstance().getBoolean("Cache_Sync_Is_Login"));
    }

    /** Has each media player play 10 ms of whatever it is given; answers the list of what they were given. */
    private static List<String> recordPlayed() throws NoSuchFieldException {
        // A copy-on-write list lets waitFor stream over it while players add entries without a
        // ConcurrentModificationException.
        List<String> played = new CopyOnWriteArrayList<>();
        // DataSource keeps the string given to the player in its private dataSource field, read
        // here by reflection.
        Field url = DataSource.class.getDeclaredField("dataSource");
        url.setAccessible(true);
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            try {
                played.add((String) url.get(source));
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
            // Duration 10 ms with no preparation delay, so each sound ends at once and the next
            // queued one can play.
            return new ShadowMediaPlayer.MediaInfo(10, 0);
        });
        return played;
    }

    @Test
    public void listLayoutShowsItsIconAndItsCardsCountTheWaitingMinutes() throws Exception {
        MainActivity activity = startMain();
        OrderListFragment board = LanSignIn.fragment(activity, OrderListFragment.class);
        View button = activity.findViewById(R.id.ibbChangeOrderView);
        // The click switches the board from grid to list mode.
        button.performClick();
        idle(1100);
        assertFalse(board.isGridMode());
        // In list mode the button shows the icon built from ic_order_expand.
        assertEquals(R.drawable.ic_order_expand, shadowOf(((ImageView) button.findViewById(R.id.ivIcon)).getDrawable()).getCreatedFromResId());
        // The card's minute timer (its run) redraws the minutes since the order was sent.
        board.getOrderList().get(0).setLatestSendKitchenBarDate(new Date(System.currentTimeMillis() - 5 * 60_000));
        // Laid out so the holder for position 0 exists.
        RecyclerView cards = LanSignIn.layout(board.requireView().findViewById(R.id.rvOrderList));
        BaseOrderCardViewHolder<?> card = (BaseOrderCardViewHolder<?>) cards.findViewHolderForAdapterPosition(0);
        // Runs the card's timer body directly instead of waiting for its schedule.
        card.run();
        idle(100);
        // Laid out again so the redrawn minutes are in the view before reading.
        LanSignIn.layout(cards);
        assertEquals("5'", ((TextView) card.itemView.findViewById(R.id.tvWaitingTime)).getText().toString());
    }

    private MainActivity startMain() throws Exception {
        mainScreen = LanSignIn.startMain(main);
        idle(100);
        return mainScreen.get();
    }
}
