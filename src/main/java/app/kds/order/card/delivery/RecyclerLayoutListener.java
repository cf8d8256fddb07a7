/*
 * Toggles a take-away card's detail icon after each layout pass, depending on whether the card's
 * detail list has rows below the last fully visible one. An unmeasured list always hides the icon.
 */
package app.kds.order.card.delivery;

import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

import app.res.ids.Id;

import java.util.List;

import vn.com.cyretro.qlnh.obnodex.model.OrderItem;

public final class RecyclerLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final TakeAwayOrderCard host;

    public RecyclerLayoutListener(TakeAwayOrderCard host) {
        this.host = host;
    }

    @Override
    public final void onGlobalLayout() {
        RecyclerView rv = (RecyclerView) host.itemView.findViewById(Id.rvOrderDetail);
        // A zero width or height means the list has not been laid out yet, so no visible position
        // can be trusted.
        if (rv.getMeasuredWidth() <= 0 || rv.getMeasuredHeight() <= 0) {
            host.hideDetailIcon();
            return;
        }

        OrderItem data = host.getTaggedItem();
        List<Object> details = data != null ? data.getMappingViewItemDetailList() : null;
        // Index of the last detail row; a missing order or list gives -1.
        int size = (details != null ? details.size() : 0) - 1;

        // Show the detail icon only when the last visible row is not the last one in the list
        if (host.getLayoutManager().findLastCompletelyVisibleItemPosition() != -1
                && host.getLayoutManager()
                .findLastCompletelyVisibleItemPosition() < size) {
            // With 10 details the last index is 9; if row 6 is the last fully visible one, 6 < 9
            // and the icon is shown.
            host.showDetailIcon();
        }
        else {
            // Also chosen when no row is fully visible, which makes the finder return -1.
            host.hideDetailIcon();
        }
    }
}
