/*
 * Keeps the selection marker in line with the horizontal scroll of a RecyclerView. Each scroll
 * event records the new offset on the fragment and shifts viewSelected by a translation built from
 * the mini-order width, the column width and that offset. Exceptions are logged.
 */
package app.orderlist;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

import app.res.ids.Id;
import app.util.DeviceHelper;
import kotlin.jvm.internal.Intrinsics;

public final class HorizontalScrollListener extends RecyclerView.OnScrollListener {
    public final OrderListFragment fragment;

    @Override
    public void onScrolled(@NotNull RecyclerView recyclerView, int i, int i2) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        try {
            super.onScrolled(recyclerView, i, i2);
            // computeHorizontalScrollOffset gives the total offset from the start, not the
            // per-event delta i, so the result stays correct however the scroll is split into
            // events.
            this.fragment.setScrollOffset((double) recyclerView.computeHorizontalScrollOffset());
            // Translation is the mini-order width minus the item width and the scroll offset, e.g. 120 - 80 - 0 gives 40.
            double translationX = this.fragment.getMiniOrderWidth() - this.fragment.getColumnWidth() - recyclerView.computeHorizontalScrollOffset();
            View selectedView = this.fragment.requireView().findViewById(Id.viewSelected);
            Intrinsics.checkNotNullExpressionValue((Object) selectedView, "viewSelected");
            selectedView.setTranslationX((float) translationX);
        } catch (Exception e) {
            DeviceHelper.logException(e);
        }
    }

    @Override
    public void onScrollStateChanged(@NotNull RecyclerView recyclerView, int i) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        super.onScrollStateChanged(recyclerView, i);
    }

    public HorizontalScrollListener(OrderListFragment orderListFragment) {
        this.fragment = orderListFragment;
    }
}
