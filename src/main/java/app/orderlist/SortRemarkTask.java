package app.orderlist;

import android.util.Log;

import app.util.DeviceHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

/**
 * Logs under "KDS-Log" and then starts SortOrderCoroutine, which runs on
 * Dispatchers.IO. An exception while starting goes to DeviceHelper and is not rethrown.
 */
public final class SortRemarkTask extends Lambda<Unit> implements Function0<Unit> {
    public final OrderListFragment fragment;

    @Override
    public Unit invoke() {
        sortRemarks();
        return Unit.INSTANCE;
    }

    public final void sortRemarks() {
        try {
            String str = "KDS-Log";
            Log.d(str, "Start remark sort order.");
            new SortOrderCoroutine(this).start();
        } catch (Exception e) {
            DeviceHelper.logException(e);
        }
    }

    public SortRemarkTask(OrderListFragment orderListFragment) {
        super(0);
        this.fragment = orderListFragment;
    }
}
