/*
 * Shows a splash screen that requests storage and phone-state permissions, prepares the local
 * database, patches cached orders and then opens the main or login screen. initData records
 * startTime and starts the permission request, whose result goes to a SplashResultConsumer holding
 * this activity. SplashInitTask runs the database and order work off the main thread. Its
 * onPostExecute leads to waitAndLaunch, which uses startTime to keep the splash up for at least
 * splashDuration before openNextScreen runs, either directly or through a posted SplashRunnable.
 */
package vn.com.cyretro.qlnh.obnodex.ui.splash;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;

import com.tbruyelle.rxpermissions2.RxPermissions;

import app.base.BaseActivity;
import app.database.dl.inventory.OrderDataLayer;
import database.update.DatabaseManager;
import app.AppMigration;
import app.sync.kitchen.KitchenSyncDownloader;
import app.ui.splash.rx.SplashResultConsumer;
import app.ui.splash.rx.SplashRunnable;
import app.util.AppCache;

import app.util.DeviceHelper;
import app.util.LanguageHandler;
import app.format.CollectionUtilsKt;
import app.format.DateUtilsKt;
import kotlin.Pair;

import java.util.Date;
import java.util.List;

import org.jetbrains.anko.internals.AnkoInternals;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import vn.com.cyretro.qlnh.obnodex.R;
import vn.com.cyretro.qlnh.obnodex.database.dl.DLOrderDetail;
import vn.com.cyretro.qlnh.obnodex.database.entities.OrderBase;
import vn.com.cyretro.qlnh.obnodex.ui.login.LoginActivity;
import vn.com.cyretro.qlnh.obnodex.ui.main.MainActivity;

public final class SplashActivity extends BaseActivity {
    /**
     * Set once in initData and read by waitAndLaunch to measure how long the splash has already
     * been visible.
     */
    public long startTime;
    public long remainingDelay;
    /**
     * Minimum splash display time in milliseconds.
     */
    public final long splashDuration = 1000;

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initData() {
        // Recorded before the permission prompt, so time spent in the dialog counts toward the
        // one-second minimum.
        startTime = System.currentTimeMillis();
        askStoragePermissions();
    }

    @Override
    public void initViews() {
        LanguageHandler.LanguageHandlerCompanion.getInstance().wrapContext(this);
    }

    @SuppressLint("CheckResult")
    public final void askStoragePermissions() {
        String[] permissions = new String[]{"android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_PHONE_STATE"};

        // The returned subscription is not kept, which is why the CheckResult lint warning is
        // suppressed.
        new RxPermissions(this)
                .request(permissions)
                .subscribe(new SplashResultConsumer(this));
    }

    public final void startInitTask() {
        new SplashInitTask().execute();
    }

    @SuppressLint("StaticFieldLeak")
    public final class SplashInitTask extends AsyncTask<Void, Integer, Integer> {

        @Nullable
        @Override
        public Integer doInBackground(@NotNull Void... arg0) {
            // Read before any database step runs; syncCachedOrders skips the value -1.
            int cloudAppVersion = AppCache.createCache("Cukcuk_Cached").getIntOrDefault("Cached_AppVersion");
            // The three steps run in this order, and the first exception skips the rest. It is
            // only logged, and the order sync still runs, so the task always returns 1.
            try {
                DatabaseManager.getInstance().ensureDatabase();
                AppMigration.Companion.getInstance().migrateFromOldVersion();
                DatabaseManager.getInstance().updateDatabase();
            } catch (Exception e) {
                DeviceHelper.logException(e);
            }
            syncCachedOrders(cloudAppVersion);
            return 1;
        }

        @Override
        public void onPostExecute(Integer result) {
            proceedAfterInit(result);
        }

        /**
         * The result value is ignored.
         */
        public void proceedAfterInit(int result) {
            waitAndLaunch();
        }
    }


    public final void waitAndLaunch() {
        try {
            // If init took 300 ms, remainingDelay is 700 and the launch is posted for later. If it
            // took 1200 ms, remainingDelay is -200 and the next screen opens at once.
            remainingDelay = splashDuration - (System.currentTimeMillis() - startTime);
            if (remainingDelay > 0) {
                // The Handler is bound to the calling thread's looper, which is the main thread
                // when this runs from onPostExecute.
                new Handler().postDelayed(new SplashRunnable(this), remainingDelay);
            } else {
                openNextScreen();
            }
        } catch (Exception e) {
            DeviceHelper.logException(e);
        }
    }

    public final void openNextScreen() {
        try {
            Intent intent;
            boolean isLoggedIn = AppCache.getInstance()
                    .getBoolean("Cache_Sync_Is_Login");
            // The cached login flag alone decides between MainActivity and LoginActivity.
            if (isLoggedIn) {
                intent = AnkoInternals.createIntent(this, MainActivity.class, new Pair[0]);
            } else {
                intent = AnkoInternals.createIntent(this, LoginActivity.class, new Pair[0]);
            }
            // Combines FLAG_ACTIVITY_CLEAR_TASK, FLAG_ACTIVITY_NO_ANIMATION and
            // FLAG_ACTIVITY_NEW_TASK, so the new screen starts a fresh task and the splash is not
            // left behind it.
            intent.setFlags(32768 | 65536 | 268435456);
            startActivity(intent);
            overridePendingTransition(0, 0);
            // Together with overridePendingTransition(0, 0), this removes the splash without an
            // exit animation.
            finish();
        } catch (Exception e) {
            DeviceHelper.logException(e);
        }
    }


    public final void syncCachedOrders(int cloudAppVersion) {
        // Runs only when a cached version exists and is below 71. For example, 70 runs the sync,
        // while 71 or -1 skip it.
        if (cloudAppVersion != -1 && cloudAppVersion < 71) {
            try {
                OrderDataLayer orderDataLayer = OrderDataLayer.Companion.getInstance();
                List<OrderBase> orders = orderDataLayer.getPaidOrdersNotInDts();
                if (orders != null) {
                    // One timestamp is taken and shared by every order in this pass.
                    String dateTime = DateUtilsKt.formatDate(new Date(), "yyyy-MM-dd HH:mm:ss");
                    for (OrderBase order : orders) {
                        DLOrderDetail dlOrderDetail = DLOrderDetail.Companion.getInstance();
                        String orderId = CollectionUtilsKt.orEmpty(order.getOrderID());
                        dlOrderDetail.updateSendKitchenBarDate(dateTime, orderId);
                    }
                    // Runs once with the whole list, after each order's send date has been
                    // updated.
                    new KitchenSyncDownloader().updateOrderSendTimes(orders);
                }
            } catch (Exception e) {
                DeviceHelper.logException(e);
            }

        }
    }
}
