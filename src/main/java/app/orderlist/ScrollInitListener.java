/*
 * One-shot layout listener: on the first global layout it unregisters itself from the order list's
 * view tree observer, then has the fragment update the selected view's width.
 */
package app.orderlist;

import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

import app.res.ids.Id;
import app.util.DeviceHelper;
import kotlin.jvm.internal.Intrinsics;

public final class ScrollInitListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final OrderListFragment fragment;

    @Override
    public void onGlobalLayout() {
        try {
            RecyclerView recyclerView = (RecyclerView) this.fragment.requireView().findViewById(Id.rvOrderList);
            Intrinsics.checkNotNullExpressionValue((Object) recyclerView, "rvOrderList");
            // Removing the listener first keeps later layout passes from calling
            // updateSelectedViewWidth again, even when that call throws.
            recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            this.fragment.updateSelectedViewWidth();
        } catch (Exception e) {
            DeviceHelper.logException(e);
        }
    }

    public ScrollInitListener(OrderListFragment orderListFragment) {
        this.fragment = orderListFragment;
    }
}
