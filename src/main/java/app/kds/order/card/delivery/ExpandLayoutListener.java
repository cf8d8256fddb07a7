/*
 * After each global layout, decides whether a take-away card shows its detail view, looking the
 * detail list up again through itemView each time. The detail view is shown only when the list is
 * measured with nonzero size and a fully visible item exists but the last detail is not fully
 * visible. Otherwise it is hidden.
 */
package app.kds.order.card.delivery;

import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.res.ids.Id;
import vn.com.cyretro.qlnh.obnodex.model.OrderItem;

public final class ExpandLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final TakeAwayOrderCard2 owner;

    public ExpandLayoutListener(TakeAwayOrderCard2 owner) {
        this.owner = owner;
    }

    @Override
    public final void onGlobalLayout() {
        List<Object> detailList;
        RecyclerView recyclerView = (RecyclerView) owner.itemView.findViewById(Id.rvOrderDetail);
        if (recyclerView.getMeasuredWidth() > 0) {
            recyclerView = (RecyclerView) owner.itemView.findViewById(Id.rvOrderDetail);
            if (recyclerView.getMeasuredHeight() > 0) {
                OrderItem item = owner.getTaggedItem();
                int listSize = 0;

                if (item != null) {
                    detailList = item.getMappingViewItemDetailList();
                } else {
                    detailList = null;
                }

                if (detailList != null) {
                    listSize = detailList.size();
                }

                // Show the detail only while the list is laid out but not every item fits
                int firstVisiblePosition = owner.getLayoutManager().findLastCompletelyVisibleItemPosition();
                // Example: 4 details with last fully visible position 1 gives 1 < 3, so the detail
                // view is shown. When every item fits, the position equals the bound and the view
                // is hidden.
                int lastVisiblePosition = listSize - 1;
                if (firstVisiblePosition != -1 && owner.getLayoutManager().findLastCompletelyVisibleItemPosition() < lastVisiblePosition) {
                    owner.showDetailView();
                    return;
                }

                owner.hideDetailView();
                return;
            }
        }

        owner.hideDetailView();
    }
}
