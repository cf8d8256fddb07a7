package app.login.actions;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.DialogFragment;

import org.jetbrains.annotations.Nullable;

import vn.com.cyretro.qlnh.obnodex.sync.callback.IHandlerServiceReponse;

/**
 * Result of the upload started by LoginSyncAction, handed to the main thread: on success the sync
 * state is reset and the sign-in repeated, on failure the sync error is shown.
 */
public final class SyncUploadCallback implements IHandlerServiceReponse {
    public final LoginSyncAction owner;
    public final DialogFragment dialog;

    public SyncUploadCallback(LoginSyncAction owner, DialogFragment dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onSuccess() {
        new Handler(Looper.getMainLooper()).post(new ResetSyncRunnable(this));
    }

    @Override
    public void onError(int responseCode, @Nullable String message) {
        new Handler(Looper.getMainLooper()).post(new SyncErrorRunnable(this));
    }
}
