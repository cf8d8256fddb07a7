/*
 * After data initialization, refreshes the activity's badges and then reloads the order list and
 * the return-order list wherever those fragments exist. It logs the same message as
 * InitDataCompleteAction but reloads the views instead of restarting sync.
 */
package app.kds.main.callbacks;

import android.util.Log;

import app.kds.returnorder.ui.ReturnOrderFragment;
import app.orderlist.OrderListFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import vn.com.cyretro.qlnh.obnodex.ui.main.MainActivity;

public final class InitDataReloadAction extends Lambda implements Function0 {
    public final MainActivity activity;
    public InitDataReloadAction(MainActivity activity) {
        super(0);
        this.activity = activity;
    }

    public final void reloadData() {
        Log.d("KDS-InitData", "Khởi tạo dữ liệu thành công!");
        // Nothing is caught, so a throw in the badge refresh skips both list reloads.
        MainActivity.refreshBadgesOf(activity);
        OrderListFragment orderListFragment = MainActivity.getOrderListFragmentOf(activity);
        // A null fragment means the list is not present, and its reload is skipped.
        if (orderListFragment != null) {
            orderListFragment.reloadOrderDataList();
        }

        ReturnOrderFragment returnOrderFragment = MainActivity.getReturnOrderFragmentOf(activity);
        if (returnOrderFragment != null) {
            returnOrderFragment.reloadOrderDataList();
        }
    }

    @Override
    public Object invoke() {
        reloadData();
        return Unit.INSTANCE;
    }
}
