/*
 * Runs a change-password dialog. initData wires the close icon and the submit button, creates the
 * loading dialog, and reads the stored password from the cached user login list into
 * mCurrentPassword. On submit, the dialog reads the three password fields and checks them locally
 * against that stored value. If they pass, it sends the current and new password through
 * ChangePasswordClient on an IO thread, tracked in a CompositeDisposable. The notify methods post
 * to the main looper, where the runnables hide loading, toast the result and, on success, write
 * the new password into the cache before dismissing.
 */
package app.ui.dialog;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatImageView;

import java.util.ArrayList;
import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

import app.res.ids.Id;
import app.base.BaseDialogFragment;
import app.service.client.ChangePasswordClient;
import app.ui.progress.LoadingProgressDialog;
import app.util.AppCache;

import app.util.DeviceHelper;
import app.util.InfoToast;
import app.format.ViewExtensionsKt;
import androidx.fragment.app.FragmentActivity;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;
import vn.com.cyretro.qlnh.obnodex.R;
import vn.com.cyretro.qlnh.obnodex.app.App;
import vn.com.cyretro.qlnh.obnodex.model.UserLoginInfo;
import vn.com.cyretro.qlnh.obnodex.util.GsonHelper;

public final class ChangePasswordDialog extends BaseDialogFragment {
    /**
     * Holds the request subscription so onDestroyView can cancel it. clear disposes the contained
     * subscriptions but keeps the container usable for later adds.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Password of the first cached login entry, or empty when that entry's password is null. It
     * stays null when the cache key is missing or the list is empty, and validateInput then throws
     * instead of comparing.
     */
    public String mCurrentPassword;
    /**
     * Created in initData. While it is still null, showLoading and hideLoading only log an
     * exception.
     */
    public LoadingProgressDialog progressDialog;
    /**
     * Lazily created map from view id to looked-up view. It is emptied in onDestroyView because
     * its views belong to the old hierarchy.
     */
    public HashMap viewCache;

    /**
     * These static forwarders let other classes in this package reach the instance methods.
     * PasswordChangeFailRunnable and PasswordChangeSuccessRunnable call hideLoadingOf, and the
     * success runnable also calls cacheOf.
     */
    public static final void hideLoadingOf(ChangePasswordDialog changePasswordDialog) {
        changePasswordDialog.hideLoading();
    }

    public static final void notifyChangePasswordFailOf(ChangePasswordDialog changePasswordDialog) {
        changePasswordDialog.notifyChangePasswordFail();
    }

    public static final void notifyChangePasswordSuccessOf(ChangePasswordDialog changePasswordDialog) {
        changePasswordDialog.notifyChangePasswordSuccess();
    }

    public static final void submitChangePasswordOf(ChangePasswordDialog changePasswordDialog) {
        changePasswordDialog.submitChangePassword();
    }

    public static final void cacheOf(ChangePasswordDialog changePasswordDialog) {
        changePasswordDialog.updateCachedPassword();
    }

    @Override
    public int getDialogWidth() {
        FragmentActivity activity = getActivity();
        // Takes half the screen width, or half of 400 when there is no activity. For example, a
        // 1080-pixel screen gives 540, no activity gives 200, and a width of 1081 gives 540.5,
        // which rounds to 541.
        double widthScreen = (double) (activity != null ? ViewExtensionsKt.getWidthScreen(activity) : 400);
        Double.isNaN(widthScreen);
        return MathKt.roundToInt(widthScreen * 0.5d);
    }

    /**
     * Memoises findViewById results under the current root and returns null while no view exists.
     * A lookup that finds nothing is stored as null, which the next call reads as a miss and
     * searches again.
     */
    public View _$_findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    public final void hideLoading() {
        try {
            // If the dialog is null, an UninitializedPropertyAccessException is thrown inside the
            // try, so calling this before initData only logs.
            LoadingProgressDialog loadingProgressDialog = this.progressDialog;
            if (loadingProgressDialog != null) {
                loadingProgressDialog.dismiss();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mCustomProgressDialog");
                throw null;
            }
        } catch (Exception e) {
            DeviceHelper.logException(e);
        }
    }

    /** Stores the new password in the cached user login list. */
    public final void updateCachedPassword() {
        // Reads the same cache key as loadCurrentPassword. There is no try here, so a parse
        // failure reaches the caller; PasswordChangeSuccessRunnable logs it and then skips its
        // dismiss.
        String stringOrNull = AppCache.getInstance().getStringOrNull("Cache_Sync_UserLogin");
        ArrayList arrayList = null;
        if (stringOrNull != null) {
            Object fromJson = GsonHelper.getSharedGson().fromJson(stringOrNull, new UserLoginListToken2().getType());
            Intrinsics.checkNotNullExpressionValue(fromJson, "GsonHelper.getSharedGson()…eToken<T>() {}.type\n    )");
            arrayList = (ArrayList) fromJson;
        }
        // A missing key or an empty list leaves the cache untouched.
        if (arrayList != null && (!arrayList.isEmpty())) {
            // Only the first entry's password changes; every other entry is written back as
            // parsed.
            UserLoginInfo userLoginInfo = (UserLoginInfo) arrayList.get(0);
            EditText editText = (EditText) _$_findCachedViewById(Id.ccEdtPasswordChange);
            // The value comes from the new-password field, so the view must still exist. If the
            // field is not found, String.valueOf turns the null Editable into the four-letter text
            // null.
            userLoginInfo.setPassword(String.valueOf(editText != null ? editText.getText() : null));
            AppCache cacheManager = AppCache.getInstance();
            // Written with the raw ArrayList type; the element type is restored on the next read
            // through a type token.
            String json = GsonHelper.getSharedGson().toJson(arrayList, ArrayList.class);
            Intrinsics.checkNotNullExpressionValue((Object) json, "GsonHelper.getSharedGson()…Json(this, T::class.java)");
            cacheManager.putStringSync("Cache_Sync_UserLogin", json);
        }
    }

    public final void showLoading() {
        try {
            // Same null handling as hideLoading: a missing dialog is only logged.
            LoadingProgressDialog loadingProgressDialog = this.progressDialog;
            if (loadingProgressDialog != null) {
                loadingProgressDialog.show();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mCustomProgressDialog");
                throw null;
            }
        } catch (Exception e) {
            DeviceHelper.logException(e);
        }
    }

    /** Reads the current password from the cached user login list. */
    public final void loadCurrentPassword() {
        // Any exception here, including malformed JSON, is logged and leaves mCurrentPassword
        // unchanged.
        try {
            String stringOrNull = AppCache.getInstance().getStringOrNull("Cache_Sync_UserLogin");
            ArrayList arrayList = null;
            if (stringOrNull != null) {
                Object fromJson = GsonHelper.getSharedGson().fromJson(stringOrNull, new UserLoginListToken().getType());
                Intrinsics.checkNotNullExpressionValue(fromJson, "GsonHelper.getSharedGson()…eToken<T>() {}.type\n    )");
                arrayList = (ArrayList) fromJson;
            }
            if (arrayList != null && (!arrayList.isEmpty())) {
                // Only the first list entry is read; a null password becomes an empty string, so
                // the later comparison never sees null from this path.
                String password = ((UserLoginInfo) arrayList.get(0)).getPassword();
                if (password == null) {
                    password = "";
                }
                this.mCurrentPassword = password;
            }
        } catch (Exception e) {
            DeviceHelper.logException(e);
        }
    }

    public final void notifyChangePasswordFail() {
        // Posting to the main looper makes the runnable's toast and dismiss work run on the UI
        // thread whatever thread calls this. changePassword delivers its results on an IO thread.
        new Handler(Looper.getMainLooper()).post(new PasswordChangeFailRunnable(this));
    }

    public final void notifyChangePasswordSuccess() {
        new Handler(Looper.getMainLooper()).post(new PasswordChangeSuccessRunnable(this));
    }

    public final void submitChangePassword() {
        // Loading is shown before validation and is hidden on each failure path in this method.
        // When validation passes it stays shown until a result runnable hides it.
        showLoading();
        try {
            EditText editText = (EditText) _$_findCachedViewById(Id.ccEdtPasswordCurrent);
            String valueOf = String.valueOf(editText != null ? editText.getText() : null);
            EditText editText2 = (EditText) _$_findCachedViewById(Id.ccEdtPasswordChange);
            String valueOf2 = String.valueOf(editText2 != null ? editText2.getText() : null);
            EditText editText3 = (EditText) _$_findCachedViewById(Id.ccEdtPasswordChangeConfirm);
            String valueOf3 = String.valueOf(editText3 != null ? editText3.getText() : null);
            // For example, with a stored password of oldpass1, the entries oldpass1, newpass12 and
            // newpass12 pass validation and start the request. A wrong current password stops here
            // with a toast.
            if (validateInput(valueOf, valueOf2, valueOf3)) {
                changePassword(valueOf, valueOf2);
            } else {
                hideLoading();
            }
        } catch (Exception e) {
            // Also catches the exception validateInput throws when mCurrentPassword was never
            // loaded. That case ends with loading hidden and no toast.
            DeviceHelper.logException(e);
            hideLoading();
        }
    }

    public final void changePassword(String str, String str2) {
        // subscribeOn and observeOn both use the IO scheduler, so SyncSuccessConsumer and
        // SyncErrorConsumer run off the main thread. Adding the subscription to disposables lets
        // onDestroyView cancel a request still in flight.
        this.disposables.add(ChangePasswordClient.Companion.getOrCreateInstance().changePassword(str, str2).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(new SyncSuccessConsumer(this), new SyncErrorConsumer(this)));
    }

    /** Checks the entered passwords and shows a message for the first problem found. */
    public final boolean validateInput(String currentPassword, String newPassword, String confirmPassword) {
        // Checks run in a fixed order and stop at the first failure, showing one toast: empty
        // current, empty new, empty confirm, a mismatch with the stored password, any of the three
        // under six characters, and finally new and confirm differing.
        if (currentPassword.length() == 0) {
            Context context = getContext();
            // Falls back to the application context when the fragment has no context.
            Context context1 = context == null ? App.Companion.getAppContext() : context;
            String string = getString(R.string.change_password_label_current_pass_must_not_be_empty);
            Intrinsics.checkNotNullExpressionValue((Object) string, "getString(R.string.chang…t_pass_must_not_be_empty)");
            new InfoToast(context1, string).show();
            return false;
        }
        if (newPassword.length() == 0) {
            Context context = getContext();
            Context context1 = context == null ? App.Companion.getAppContext() : context;
            String string = getString(R.string.change_password_label_new_pass_must_not_be_empty);
            Intrinsics.checkNotNullExpressionValue((Object) string, "getString(R.string.chang…w_pass_must_not_be_empty)");
            new InfoToast(context1, string).show();
            return false;
        }
        if (confirmPassword.length() == 0) {
            Context context = getContext();
            Context context1 = context == null ? App.Companion.getAppContext() : context;
            String string = getString(R.string.change_password_label_confirm_new_pass_must_not_be_empty);
            Intrinsics.checkNotNullExpressionValue((Object) string, "getString(R.string.chang…w_pass_must_not_be_empty)");
            new InfoToast(context1, string).show();
            return false;
        }
        String password = this.mCurrentPassword;
        if (password == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mCurrentPassword");
            throw null;
        }
        // TextUtils.equals compares contents and also handles null on either side.
        if (!TextUtils.equals(currentPassword, password)) {
            Context context = getContext();
            Context context1 = context == null ? App.Companion.getAppContext() : context;
            String string = getString(R.string.change_pass_msg_error_incorrect_pass);
            Intrinsics.checkNotNullExpressionValue((Object) string, "getString(R.string.chang…msg_error_incorrect_pass)");
            new InfoToast(context1, string).show();
            return false;
        }
        // The current password's length is checked too. For example, a current password abc that
        // matches a stored abc passes the match above but fails here with the at-least-six
        // message. Current abcdef, new 123456 and confirm 123457 pass here and fail the equality
        // check.
        if (currentPassword.length() >= 6 && newPassword.length() >= 6 && confirmPassword.length() >= 6) {
            if (!TextUtils.equals(newPassword, confirmPassword)) {
                Context context = getContext();
                Context context1 = context == null ? App.Companion.getAppContext() : context;
                String string = getString(R.string.change_password_label_confirm_password_wrong);
                Intrinsics.checkNotNullExpressionValue((Object) string, "getString(R.string.chang…l_confirm_password_wrong)");
                new InfoToast(context1, string).show();
                return false;
            }
            return true;
        }
        Context context = getContext();
        Context context1 = context == null ? App.Companion.getAppContext() : context;
        String string = getString(R.string.change_password_label_new_pass_at_least_6_char);
        Intrinsics.checkNotNullExpressionValue((Object) string, "getString(R.string.chang…new_pass_at_least_6_char)");
        new InfoToast(context1, string).show();
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_change_password;
    }

    @Override
    public void initData() {
        // Each click handler object receives this dialog, and both controls are wired through
        // onClickDisable1s.
        AppCompatImageView imageView = (AppCompatImageView) _$_findCachedViewById(Id.ivClose);
        if (imageView != null) {
            ViewExtensionsKt.onClickDisable1s(imageView, new DismissCoroutineB(this));
        }
        Button button = (Button) _$_findCachedViewById(Id.btnChangePassword);
        if (button != null) {
            ViewExtensionsKt.onClickDisable1s(button, new CloseCoroutineB(this));
        }
        // The progress dialog is created before the stored password is loaded. Both must be in
        // place before any submit, since showLoading and validateInput depend on them.
        this.progressDialog = new LoadingProgressDialog(getContext());
        loadCurrentPassword();
    }

    @Override
    public void initListeners() {
    }

    @Override
    public void initView(@NotNull View view) {
        Intrinsics.checkNotNullParameter(view, "rootView");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposes any pending request so its consumers no longer fire for a destroyed view, then
        // drops the cached views of that view.
        this.disposables.clear();
        _$_clearFindViewByIdCache();
    }
}
