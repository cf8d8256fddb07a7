package app.orderlist;

import android.util.Log;

import app.util.DeviceHelper;
import h.b.ca;
import h.b.na;

/**
 * Logs under "KDS-Log" and then starts SortOrderCoroutine through h.b.d_2.b. An exception while
 * starting goes to DeviceHelper and is not rethrown.
 */
public final class SortRemarkTask extends g.g.b.l_2 implements g.g.a.a_2 {
    public final OrderListFragment fragment;

    @Override
    public Object invoke() {
        sortRemarks();
        return g.n.a;
    }

    public final void sortRemarks() {
        try {
            String str = "KDS-Log";
            Log.d(str, "Start remark sort order.");
            h.b.d_2.b(na.a, ca.b(), null, new SortOrderCoroutine(this, null), 2, null);
        } catch (Exception e) {
            DeviceHelper.helper.handleException(e);
        }
    }

    public SortRemarkTask(OrderListFragment orderListFragment) {
        super(0);
        this.fragment = orderListFragment;
    }
}
