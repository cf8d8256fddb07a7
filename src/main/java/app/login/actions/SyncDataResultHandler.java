/*
 * Receives the result of the data sync started after login for one branch and user. On success it
 * saves the login, refreshes the user role, hides loading and replaces the login task with the
 * main screen. On error it maps the numeric code to a SyncError, then either asks the user to
 * confirm before syncing again, restarts a full sync straight away, or shows a sync-error toast.
 * Every restart reuses this handler's branch id and user info.
 */
package app.login.actions;

import android.content.Intent;
import android.util.Log;

import java.util.List;

import app.kds.sync.SynchronizeController;
import app.kitchen.enums.SyncError;
import app.kitchen.enums.NotificationEvent;
import app.util.DeviceHelper;
import app.util.InfoToast;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.anko.internals.AnkoInternals;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import vn.com.cyretro.qlnh.obnodex.R;
import vn.com.cyretro.qlnh.obnodex.model.UserLoginInfo;
import vn.com.cyretro.qlnh.obnodex.sync.callback.ISyncDataResult;
import vn.com.cyretro.qlnh.obnodex.ui.login.LoginActivity;
import vn.com.cyretro.qlnh.obnodex.ui.login.LoginContract;
import vn.com.cyretro.qlnh.obnodex.ui.main.MainActivity;

public final class SyncDataResultHandler implements ISyncDataResult {
    public final LoginActivity activity;
    /**
     * Branch id and user info are passed unchanged to every sync restart and to saveUserLogin.
     */
    public final int branchId;
    public final UserLoginInfo userInfo;

    public SyncDataResultHandler(LoginActivity activity, int i, UserLoginInfo userLoginInfo) {
        this.activity = activity;
        this.branchId = i;
        this.userInfo = userLoginInfo;
    }

    @Override
    public void onError(int code, @Nullable String message) {
        try {
            // For a code that maps to NONE nothing happens at all: loading stays shown and no
            // message appears.
            SyncError fromCode = SyncError.Companion.fromValue(code);
            if (fromCode != SyncError.NONE) {
                switch (fromCode) {
                    case RESET_VERSION:
                        this.activity.dismissLoading();
                        // Loading is hidden before the prompt. The passed action shows it again
                        // and restarts the sync with the same branch and user only when invoked;
                        // the device id change case below follows the same pattern.
                        this.activity.handleDeviceChange(NotificationEvent.RESET_VERSION, new ResetVersionSyncAction(this));
                        return;
                    case DELETE_DATA_USER:
                        // Local data was removed on the server side: start over with a full sync
                        try {
                            // Loading is left shown because a new sync starts right away; a
                            // failure here is logged with no toast and no dismissal.
                            SynchronizeController it = SynchronizeController.Companion.getOrCreateInstance();
                            if (it != null) {
                                it.resetForFirstSynchronize();
                            }
                            this.activity.onStartSyncDataAfterLoginSuccess(this.branchId, this.userInfo);
                            return;
                        } catch (Exception e) {
                            Exception e2 = e;
                            DeviceHelper.logException(e2);
                            return;
                        }
                    case SERVER_DEVICE_ID_CHANGE:
                        this.activity.dismissLoading();
                        this.activity.handleDeviceChange(NotificationEvent.CHANGE_SERVER_DEVICE_ID_LOGIN, new DeviceIdChangeSyncAction(this));
                        return;
                    case ERROR_SYNC_DATA:
                        // ERROR_SYNC_DATA, ERROR_SERVICE and every other non-NONE code end the
                        // same way: loading is hidden and the same sync-error toast is shown.
                        this.activity.dismissLoading();
                        LoginActivity loginActivity = this.activity;
                        LoginActivity loginActivity2 = this.activity;
                        String string = loginActivity2.getString(R.string.login_msg_sync_error);
                        Intrinsics.checkNotNullExpressionValue((Object) string, "getString(R.string.login_msg_sync_error)");
                        new InfoToast(loginActivity, string).show();
                        return;
                    case ERROR_SERVICE:
                        this.activity.dismissLoading();
                        LoginActivity loginActivity3 = this.activity;
                        LoginActivity loginActivity4 = this.activity;
                        String string2 = loginActivity4.getString(R.string.login_msg_sync_error);
                        Intrinsics.checkNotNullExpressionValue((Object) string2, "getString(R.string.login_msg_sync_error)");
                        new InfoToast(loginActivity3, string2).show();
                        return;
                    default:
                        this.activity.dismissLoading();
                        LoginActivity loginActivity5 = this.activity;
                        LoginActivity loginActivity6 = this.activity;
                        String string3 = loginActivity6.getString(R.string.login_msg_sync_error);
                        Intrinsics.checkNotNullExpressionValue((Object) string3, "getString(R.string.login_msg_sync_error)");
                        new InfoToast(loginActivity5, string3).show();
                        return;
                }
            }
        } catch (Exception ex) {
            // An exception anywhere outside the full-sync branch, which has its own catch, ends in
            // the same hide-and-toast path after logging.
            DeviceHelper.logException(ex);
            this.activity.dismissLoading();
            LoginActivity loginActivity7 = this.activity;
            LoginActivity loginActivity8 = this.activity;
            String string4 = loginActivity8.getString(R.string.login_msg_sync_error);
            Intrinsics.checkNotNullExpressionValue((Object) string4, "getString(R.string.login_msg_sync_error)");
            new InfoToast(loginActivity7, string4).show();
        }
    }

    @Override
    public void onSuccess(@NotNull List<String> tabletChangedList) {
        // The list of changed tablets is only null-checked; nothing below reads it.
        Intrinsics.checkNotNullParameter(tabletChangedList, "tabletChangedList");
        try {
            LoginContract.IPresenter presenter = this.activity.getPresenter();
            if (presenter != null) {
                presenter.saveUserLogin(this.branchId, this.userInfo);
            }
            LoginContract.IPresenter presenter2 = this.activity.getPresenter();
            // updateUserRoleLatest is called while building the log message, so this line performs
            // the role update as well as logging its result. Removing the log would drop the
            // update. Without a presenter, the log prints null.
            Log.d("KDS-UpdateData", "updateUserRoleLatest: " + (presenter2 != null ? Boolean.valueOf(presenter2.updateUserRoleLatest()) : null));
            this.activity.dismissLoading();
            // Open the main screen as a new task, clearing the login screen
            Intent it = AnkoInternals.createIntent(this.activity, MainActivity.class, new Pair[0]);
            // 32768 is Intent.FLAG_ACTIVITY_CLEAR_TASK and 268435456 is FLAG_ACTIVITY_NEW_TASK.
            // Clear-task only takes effect together with new-task, so both are needed to keep the
            // login screen off the back stack.
            it.addFlags(32768);
            it.addFlags(268435456);
            this.activity.startActivity(it);
        } catch (Exception ex) {
            // An exception is only logged: no toast is shown, and if it happens before
            // dismissLoading, the loading indicator stays up.
            DeviceHelper.logException(ex);
        }
    }
}
