package app.login.actions;

import app.util.DeviceHelper;
import g.Unit;
import g.g.a.Function0;
import g.g.b.Lambda;

/**
 * Given to the device change prompt on a reset version error. Confirming shows loading again and
 * restarts the sync for the handler's branch and user.
 */
public final class ResetVersionSyncAction extends Lambda implements Function0<Unit> {
    public final SyncDataResultHandler handler;

    public ResetVersionSyncAction(SyncDataResultHandler syncDataResultHandler) {
        super(0);
        this.handler = syncDataResultHandler;
    }

    @Override
    public Unit invoke() {
        startSync();
        return Unit.a;
    }

    // Restarts the data sync after the user confirmed the version reset
    public final void startSync() {
        SyncDataResultHandler syncDataResultHandler = this.handler;
        // A failure is logged, not rethrown.
        try {
            syncDataResultHandler.activity.showLoading();
            syncDataResultHandler.activity.onStartSyncDataAfterLoginSuccess(syncDataResultHandler.branchId, syncDataResultHandler.userInfo);
        } catch (Exception ex) {
            DeviceHelper.Companion.logException(ex);
        }
    }
}
