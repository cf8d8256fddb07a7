/*
 * One-shot layout listener: on the first global layout it unregisters itself from
 * rvReturnOrderList's tree observer and calls the host's updateSelectedViewWidth. If the view
 * lookup throws, the removal is skipped, the error is logged and the listener fires again on the
 * next layout.
 */
package app.kds.returnorder.ui;

import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

import app.res.ids.Id;
import app.util.DeviceHelper;

import kotlin.jvm.internal.Intrinsics;

public final class ScrollLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ReturnOrderFragment host;

    @Override
    public void onGlobalLayout() {
        try {
            RecyclerView recyclerView = (RecyclerView) this.host.requireView().findViewById(Id.rvReturnOrderList);
            Intrinsics.checkExpressionValueIsNotNull(recyclerView, "rvReturnOrderList");
            recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            this.host.updateSelectedViewWidth();
        } catch (Exception e) {
            DeviceHelper.logException(e);
        }
    }

    public ScrollLayoutListener(ReturnOrderFragment host) {
        this.host = host;
    }
}
