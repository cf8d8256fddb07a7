/*
 * Runs when a data change is signalled: it refreshes the inventory fragment and then reloads the
 * return-order list. Each fragment is looked up on the activity and skipped when null, so either
 * may be absent. Exceptions are logged, and a throw during the inventory refresh skips the
 * return-order reload.
 */
package app.kds.main.callbacks;

import android.util.Log;

import app.kds.returnorder.ui.ReturnOrderFragment;
import app.ui.inventory.rx.TotalInventoryItemFragment;
import app.util.DeviceHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import vn.com.cyretro.qlnh.obnodex.ui.main.MainActivity;

public final class DataChangeRegistrationAction extends Lambda implements Function0 {
    public final MainActivity activity;
    public DataChangeRegistrationAction(MainActivity activity) {
        super(0);
        this.activity = activity;
    }

    public final void register() {
        try {
            // Logs before any lookup, so the message shows even when neither fragment exists.
            Log.d("KDS-Synchronize =>", "RegisterDataChangeListener triggered!");
            TotalInventoryItemFragment fragment = MainActivity.getTotalInventoryFragmentOf(activity);
            if (fragment != null) {
                fragment.notifyMasterRefresh();
            }
            ReturnOrderFragment rf = MainActivity.getReturnOrderFragmentOf(activity);
            if (rf != null) {
                rf.reloadOrderDataList();
            }
        } catch (Exception ex) {
            DeviceHelper.logException(ex);
        }
    }

    @Override
    public Object invoke() {
        register();
        return Unit.INSTANCE;
    }
}
