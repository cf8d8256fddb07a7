package app.login.actions;

import androidx.fragment.app.DialogFragment;

import app.kds.sync.SynchronizeController;
import app.util.DeviceHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import vn.com.cyretro.qlnh.obnodex.ui.login.LoginActivity;

/**
 * The sync button of the sync dialog shown at sign-in when the previous company still has unsynced
 * data: uploads that data first; SyncUploadCallback then resets and signs in again.
 */
public final class LoginSyncAction implements Function1<DialogFragment, Unit> {
    public final LoginActivity activity;

    public LoginSyncAction(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke(DialogFragment dialog) {
        try {
            this.activity.showLoading();
            SynchronizeController.Companion.getOrCreateInstance().startSyncUploadData(new SyncUploadCallback(this, dialog), true);
        } catch (Exception e) {
            DeviceHelper.logException(e);
        }
        return Unit.INSTANCE;
    }
}
