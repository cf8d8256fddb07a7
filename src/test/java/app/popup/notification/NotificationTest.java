/*
 * Drives the main screen against a LanServer and checks the notifications it raises: a pop-up, the
 * bell's badge count, the bell's list, and rows in the local database. Before each test a fresh
 * server is made and signed in to. Each test then starts MainActivity, has the server add, cancel,
 * remind or return an order, and waits until sync has written the change locally. Only then does
 * it read Robolectric's latest pop-up window, which it compares by identity to spot a new one.
 * popupTitle skips the server and posts the RxBus event that sync posts. PopupEvents counts those
 * events when they carry notifications.
 */
package app.popup.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static vn.com.cyretro.qlnh.obnodex.LanSignIn.dropSingletons;
import static vn.com.cyretro.qlnh.obnodex.LanSignIn.idle;
import static vn.com.cyretro.qlnh.obnodex.LanSignIn.waitFor;
import static vn.com.cyretro.qlnh.obnodex.LanSignIn.layout;
import static vn.com.cyretro.qlnh.obnodex.LanSignIn.count;

import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import app.kitchen.enums.OrderOperation;
import app.orderlist.OrderListFragment;
import app.util.AppCache;
import database.update.DatabaseManager;
import vn.com.cyretro.qlnh.obnodex.LanServer;
import vn.com.cyretro.qlnh.obnodex.LanSignIn;
import vn.com.cyretro.qlnh.obnodex.R;
import vn.com.cyretro.qlnh.obnodex.customview.CCIconButtonBadges;
import vn.com.cyretro.qlnh.obnodex.event.OnEventShowNotificationPopup;
import vn.com.cyretro.qlnh.obnodex.model.Notification;
import vn.com.cyretro.qlnh.obnodex.ui.main.MainActivity;

/** Notifications made by sync or pushed by the hub pop up, fill the bell list and its badge. */
@RunWith(RobolectricTestRunner.class)
public class NotificationTest {
    /**
     * Made fresh for every test; signIn points the app at it, and stop receives it after the test.
     */
    private LanServer server;
    /**
     * The intent returned by sign-in; startMain launches MainActivity with it.
     */
    private Intent main;
    /**
     * Set only by startMain, so every test calls that before it reads the activity.
     */
    private ActivityController<MainActivity> mainScreen;

    @Before
    public void signIn() throws Exception {
        // Runs before the server and sign-in are created, so those two are not affected by it.
        dropSingletons();
        server = new LanServer();
        main = LanSignIn.signIn(server);
    }

    private void startMain() throws Exception {
        // Kept apart from signIn so a test can seed the cache or the database before the screen
        // starts, as the return and purge tests do.
        mainScreen = LanSignIn.startMain(main);
    }

    @After
    public void stop() {
        LanSignIn.stop(mainScreen, server);
    }

    @Test
    public void cancelledOrderPopsUpAndShowsInBell() throws Exception {
        startMain();
        MainActivity activity = mainScreen.get();
        // The regex keeps only the digits of the "OrderNo" field in addOrder's output, so text
        // containing "OrderNo": "42" yields "42". With no match, replaceAll returns the whole
        // text, and the count below never reaches 1.
        String orderNo = server.addOrder("--item", "Pho", "--table", "T9").replaceAll("(?s).*\"OrderNo\": \"(\\d+)\".*", "$1");
        // The order must be stored locally before it is cancelled, so that the cancel arrives as a
        // change to a known row.
        waitFor(() -> count("SELECT COUNT(*) FROM [Order] WHERE OrderNo = ?", orderNo) == 1);
        // Registered only after the order exists, so pop-up events caused by adding it are not
        // counted.
        PopupEvents events = new PopupEvents();
        RxBus.get().register(events);
        server.cancelOrder(orderNo);
        // Waits for the row to reach the cancelled status the test expects, which shows the cancel
        // has been synced.
        waitFor(() -> count("SELECT COUNT(*) FROM [Order] WHERE OrderNo = ? AND OrderStatus = 5", orderNo) == 1);
        CCIconButtonBadges bell = activity.findViewById(R.id.ibbNotification);
        // The badge reaching 1 shows the notification was stored, so the latest pop-up read next
        // is the one for the cancel.
        waitFor(() -> bell.getNumberBadges() == 1);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("Order " + orderNo + " (Table T9) was cancelled", ((TextView) popup.getContentView().findViewById(R.id.tvTitle)).getText().toString());
        // Exactly one event with notifications since registration: the cancel is not popped up
        // twice.
        assertEquals("the sync run pops its cancel up once", 1, events.withNotifications.size());
        RxBus.get().unregister(events);
        bell.performClick();
        // Tapping the bell opens a new window; comparing it by identity with the cancel pop-up
        // shows when the list has opened.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != popup);
        RecyclerView list = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rcvContent);
        // The adapter fills after the window opens, so the count is waited for rather than read
        // once.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        // Lays out the list so that its first row exists as a child view that can be clicked.
        layout(list);
        list.getChildAt(0).performClick();
        // Tapping the only listed notification brings the badge from 1 to 0.
        waitFor(() -> bell.getNumberBadges() == 0);
    }

    /** A reminder pops up, is stored, counted on the bell and listed there (this kitchen has no default area); its tap scrolls the board to the order. */
    @Test
    public void hubReminderPopsUpIsListedAndScrollsToItsOrder() throws Exception {
        startMain();
        MainActivity activity = mainScreen.get();
        String orderNo = server.addOrder("--item", "Pho", "--table", "T9").replaceAll("(?s).*\"OrderNo\": \"(\\d+)\".*", "$1");
        waitFor(() -> count("SELECT COUNT(*) FROM [Order] WHERE OrderNo = ?", orderNo) == 1);
        OrderListFragment board = LanSignIn.fragment(activity, OrderListFragment.class);
        // The order must be on the board before its position is taken below.
        waitFor(() -> board.getOrderList().stream().anyMatch(o -> orderNo.equals(o.getOrderNo())));
        // Kept so that the reminder's pop-up can be told from any earlier one by identity.
        PopupWindow before = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        server.remindKitchen(orderNo);
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != before);
        // Trimmed because only the words of the title are compared.
        assertEquals("Reminder 1 for order " + orderNo, ((TextView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.tvTitle)).getText().toString().trim());
        // The reminder must be stored under this kitchen ID with the REMIND_KITCHEN type value,
        // exactly once for one reminder.
        assertEquals(1, count("SELECT COUNT(*) FROM [Notification] WHERE NotificationType = ? AND KitchenID = ?",
                String.valueOf(OrderOperation.REMIND_KITCHEN.getValue()), "7e2c481c-1c88-433e-ad02-5a42517257a4"));
        CCIconButtonBadges bell = activity.findViewById(R.id.ibbNotification);
        waitFor(() -> bell.getNumberBadges() == 1);
        // Kept so that the bell's list window can be told apart from the reminder pop-up.
        PopupWindow reminder = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        bell.performClick();
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != reminder);
        RecyclerView list = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rcvContent);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        // The reminded order's index in the board's own list, which is the value the scroll
        // position must end on.
        int position = board.getOrderList().indexOf(board.getOrderList().stream().filter(o -> orderNo.equals(o.getOrderNo())).findFirst().get());
        // A non-zero position keeps the scroll check from passing on the board's starting
        // position.
        assertNotEquals("the board starts at its first order", 0, position);
        // layout returns the list, so the first row is clicked straight after layout.
        layout(list).getChildAt(0).performClick();
        waitFor(() -> bell.getNumberBadges() == 0);
        // The scroll position is private, so it is read by reflection; renaming the field breaks
        // this test.
        Field scrolled = OrderListFragment.class.getDeclaredField("lastScrollPosition");
        scrolled.setAccessible(true);
        assertEquals(position, scrolled.getInt(board));
    }

    /** Pop-ups come for the four order-change types of this kitchen (any area, or none), not for splits or other kitchens' areas. */
    @Test
    public void popsUpOnlyOrderChangesForThisKitchen() throws Exception {
        startMain();
        // kitchen is the ID the reminder test expects on stored reminders; area is another area
        // ID; zero is used both as an area and as a foreign kitchen ID.
        String kitchen = "7e2c481c-1c88-433e-ad02-5a42517257a4", zero = "00000000-0000-0000-0000-000000000000";
        String area = "9a4f5f96-b0af-4733-ac77-8a26a7b29e77";
        // Cancels of this kitchen pop up whether the area is zero or another ID (see next line),
        // and give the same title.
        assertEquals("Order 7 (Table T1) was cancelled", popupTitle(OrderOperation.CANCEL_ORDER, 4, kitchen, zero));
        assertEquals("Order 7 (Table T1) was cancelled", popupTitle(OrderOperation.CANCEL_ORDER, 4, kitchen, area));
        // A null area still pops up. Old and new order are both 7 at T1 in the content, so the
        // merge title names the same order twice.
        assertEquals("Order 7 (Table T1) merged into Order 7 (Table T1)", popupTitle(OrderOperation.MERGE_ORDER, 2, kitchen, null));
        // For these two types only the fact that a pop-up appeared is checked, not its wording.
        assertNotNull(popupTitle(OrderOperation.CANCEL_ITEM, 3, kitchen, zero));
        assertNotNull(popupTitle(OrderOperation.MOVE_INVENTORY_ITEM, 1, kitchen, zero));
        // Same kitchen and area as the cancel above, but a split type raises nothing.
        assertNull(popupTitle(OrderOperation.SPLIT_ORDER, 5, kitchen, zero));
        // The cancel that popped up at the first check raises nothing once the kitchen ID is
        // changed.
        assertNull(popupTitle(OrderOperation.CANCEL_ORDER, 4, zero, zero));
    }

    @Test
    public void returnedItemPopsUpAndRingsAtTheSetVolume() throws Exception {
        // Turned on before the screen starts, which this test relies on for returned items to
        // notify.
        AppCache.getInstance().putBooleanSync("CACHE_SETTING_NOTIFY_RETURN_ITEM", true);
        // Gives every media source played under Robolectric a 60_000 ms length and no preparation
        // delay, so the player can prepare and play.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
        startMain();
        String orderNo = server.addOrder("--item", "Pho", "--table", "T9").replaceAll("(?s).*\"OrderNo\": \"(\\d+)\".*", "$1");
        waitFor(() -> count("SELECT COUNT(*) FROM [Order] WHERE OrderNo = ?", orderNo) == 1);
        // Volume is set after the order is synced and before the return, which is the event that
        // must apply it.
        AppCache.getInstance().putIntSync("CACHE_SETTING_NOTIFY_VOLUME", 60);
        PopupWindow before = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The item is returned by the name it was ordered under.
        server.returnItem(orderNo, "Pho");
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != before);
        // The title uses the synced item's full name, quantity and unit, not the "Pho" passed to
        // the server.
        assertEquals("waiter returned 1.0 Bowl Beef noodle soup, from order " + orderNo + " (table T9)", ((TextView) shadowOf(
                RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tvTitle)).getText().toString());
        AudioManager audio = RuntimeEnvironment.getApplication().getSystemService(AudioManager.class);
        // Integer maths: with a maximum of 15 the expected stream volume is 15 * 60 / 100 = 9.
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC) * 60 / 100, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        // The player is a private field of MainActivity, read by reflection.
        Field ringtone = MainActivity.class.getDeclaredField("mediaPlayer");
        ringtone.setAccessible(true);
        waitFor(() -> {
            try {
                // The player must exist and be playing; it may be created only after the pop-up,
                // hence the wait.
                return ringtone.get(mainScreen.get()) != null && ((MediaPlayer) ringtone.get(mainScreen.get())).isPlaying();
            } catch (IllegalAccessException e) {
                // The lambda cannot throw the checked exception, so it is wrapped and fails the
                // test.
                throw new AssertionError(e);
            }
        });
    }

    /** The main screen's start drops returned-item notifications older than the business day's start; others stay. */
    @Test
    public void purgesOldReturnedItemNotificationsAtStart() throws Exception {
        // Each row is dated at the local time now shifted by the third parameter; the type and ID
        // vary per row.
        String sql = "INSERT INTO [Notification] (NotificationID, NotificationType, Status, CreatedDate) VALUES (?, ?, 1, datetime('now', 'localtime', ?))";
        // Dated two days back, so it falls before the business day's start and must be dropped.
        DatabaseManager.getInstance().database.execSQL(sql, new Object[] {"old-return", 8, "-2 days"});
        // Dated a minute ahead, so it must stay.
        DatabaseManager.getInstance().database.execSQL(sql, new Object[] {"new-return", 8, "+1 minutes"});
        // Just as old, but of the other type, so it must stay.
        DatabaseManager.getInstance().database.execSQL(sql, new Object[] {"old-cancel", 5, "-2 days"});
        // The rows are inserted before the start, because the purge runs at the start.
        startMain();
        waitFor(() -> count("SELECT COUNT(*) FROM [Notification] WHERE NotificationID = 'old-return'") == 0);
        // Both kept rows remain, so the purge removed only the old one of the returned type.
        assertEquals(2, count("SELECT COUNT(*) FROM [Notification] WHERE NotificationID IN ('new-return', 'old-cancel')"));
    }

    /** Posts one synced notification as the sync does; answers the title of the pop-up it raised, or null for none. */
    private String popupTitle(OrderOperation type, int action, String kitchenID, String areaServiceID) {
        // Taken before posting, so a pop-up raised by this call is recognised by a change of
        // identity.
        PopupWindow before = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        Notification notification = new Notification();
        notification.setNotificationType(type.getValue());
        notification.setKitchenID(kitchenID);
        notification.setAreaServiceID(areaServiceID);
        // A one-element JSON array in which the old and new order numbers and table names are
        // equal, so titles name order 7 at table T1.
        notification.setContentDetail("[{\"ActionType\":" + action + ",\"NewOrderNo\":\"7\",\"NewOrderType\":1,\"NewTableName\":\"T1\","
                + "\"OldOrderNo\":\"7\",\"OldOrderType\":1,\"OldTableName\":\"T1\"}]");
        RxBus.get().post(new OnEventShowNotificationPopup(List.of(notification)));
        // Gives the posted event time to be handled before the latest window is read.
        idle(10);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The same window as before means no pop-up was raised, which gives null.
        return popup == before ? null : ((TextView) popup.getContentView().findViewById(R.id.tvTitle)).getText().toString();
    }

    /** The pop-up events that carry notifications. */
    public static class PopupEvents {
        /**
         * Added to by the subscriber and read by the test.
         */
        final List<OnEventShowNotificationPopup> withNotifications = new CopyOnWriteArrayList<>();

        @Subscribe
        public void onEvent(OnEventShowNotificationPopup event) {
            // Events with an empty list are ignored, so only events that carried notifications are
            // counted.
            if (!event.getNotificationList().isEmpty()) withNotifications.add(event);
        }
    }
}
