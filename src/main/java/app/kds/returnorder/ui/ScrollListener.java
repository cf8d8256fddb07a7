/*
 * Keeps the viewSelected overlay in line with the horizontally scrolled return order list by
 * shifting it by the difference between the host's target and start positions.
 */
package app.kds.returnorder.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.res.ids.Id;
import app.util.DeviceHelper;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ScrollListener extends RecyclerView.OnScrollListener {
    public final ReturnOrderFragment host;

    @Override
    public void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {
        Intrinsics.checkParameterIsNotNull(recyclerView, "recyclerView");

        try {
            super.onScrolled(recyclerView, dx, dy);
            // The current scroll offset becomes the start position, so the translation is target
            // minus offset; a target of 300 and an offset of 120 shift the view by 180 pixels, and
            // scrolling past the target makes the shift negative.
            this.host.setSelectedStartX((double) recyclerView.computeHorizontalScrollOffset());
            double translation = this.host.getSelectedTargetX() - this.host.getSelectedStartX();
            View viewSelected = this.host.requireView().findViewById(Id.viewSelected);
            Intrinsics.checkExpressionValueIsNotNull(viewSelected, "viewSelected");
            viewSelected.setTranslationX((float) translation);
        } catch (Exception e) {
            DeviceHelper.logException(e);
        }

    }

    @Override
    public void onScrollStateChanged(@NotNull RecyclerView recyclerView, int newState) {
        Intrinsics.checkParameterIsNotNull(recyclerView, "recyclerView");
        super.onScrollStateChanged(recyclerView, newState);
    }

    public ScrollListener(ReturnOrderFragment host) {

        this.host = host;
    }
}
