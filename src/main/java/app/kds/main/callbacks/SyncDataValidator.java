/*
 * Logs a debug line when sync data validation succeeds. It holds no state, so the shared INSTANCE
 * can be used instead of making new ones.
 */
package app.kds.main.callbacks;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SyncDataValidator extends Lambda implements Function0 {
    public static final SyncDataValidator INSTANCE = new SyncDataValidator();
    public SyncDataValidator() {
        super(0);
    }

    public final void validate() {
        Log.d("KDS-Synchronize =>", "VALIDATE SYNC DATA SUCCESSFULLY");
    }

    @Override
    public Object invoke() {
        validate();
        return Unit.INSTANCE;
    }
}
