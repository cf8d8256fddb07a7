/*
 * Converts a numeric sync error code into a SyncError and forwards it to the activity. As a
 * two-argument function, invoke unboxes the code and casts the second argument to String.
 */
package app.kds.main.callbacks;

import app.kitchen.enums.SyncError;
import app.util.DeviceHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.Nullable;

import vn.com.cyretro.qlnh.obnodex.ui.main.MainActivity;

public final class SyncActionDispatcher extends Lambda implements Function2 {
    public final MainActivity activity;
    public SyncActionDispatcher(MainActivity activity) {
        super(2);
        this.activity = activity;
    }

    public final void dispatchSyncAction(int errorCode, @Nullable String errorCodes) {
        try {
            // A failure in fromValue or in the forwarding is logged and not rethrown.
            MainActivity.forwardSyncError(this.activity, SyncError.Companion.fromValue(errorCode));
        } catch (Exception ex) {
            DeviceHelper.logException(ex);
        }
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // A null or non-Number first argument, or a non-String second one, throws here, outside
        // the try in dispatchSyncAction.
        dispatchSyncAction(((Number) p1).intValue(), (String)p2);
        return Unit.INSTANCE;
    }
}
