/*
 * Zero-argument action that SyncDataResultHandler passes to the login screen when sync reports a
 * version reset. When invoked, it shows loading and restarts the post-login sync with the
 * handler's branch id and user info.
 */
package app.login.actions;

import app.util.DeviceHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ResetVersionSyncAction extends Lambda<Unit> implements Function0<Unit> {
    public final SyncDataResultHandler handler;

    public ResetVersionSyncAction(SyncDataResultHandler syncDataResultHandler) {
        super(0);
        this.handler = syncDataResultHandler;
    }

    @Override
    public Unit invoke() {
        startSync();
        return Unit.INSTANCE;
    }

    // Restarts the data sync after the user confirmed the version reset
    public final void startSync() {
        SyncDataResultHandler syncDataResultHandler = this.handler;
        // Exceptions are only logged, so invoke still returns Unit to its caller.
        try {
            syncDataResultHandler.activity.showLoading();
            syncDataResultHandler.activity.onStartSyncDataAfterLoginSuccess(syncDataResultHandler.branchId, syncDataResultHandler.userInfo);
        } catch (Exception ex) {
            DeviceHelper.logException(ex);
        }
    }
}
