package app.kds.order.card.delivery;

import android.view.ViewTreeObserver;

import java.util.List;

import app.res.ids.Id;
import vn.com.cyretro.qlnh.obnodex.model.OrderItem;

/**
 * Expands or collapses the order detail once the detail list has been laid out.
 */
public final class OrderItemLayoutListener2 implements ViewTreeObserver.OnGlobalLayoutListener {

	public final AtRestaurantExpandViewHolder owner;

	@Override
	public final void onGlobalLayout() {
		// Zero measured width or height means the list is not laid out yet, so the detail
		// collapses.
		if (owner.itemView.findViewById(Id.rvOrderDetail).getMeasuredWidth() > 0 &&
		    owner.itemView.findViewById(Id.rvOrderDetail).getMeasuredHeight() > 0) {
			OrderItem order = owner.getOrderItem();
			List<?> details = order != null ? order.getMappingViewItemDetailList() : null;
			int count = details != null
				? details.size() : 0
			;

			// Expands only when the last fully visible position is not -1 and below count - 1; with 3
			// details only 0 or 1 qualifies. A missing order or list counts as 0 items.
			if (owner.getLayoutManager().findLastCompletelyVisibleItemPosition() != -1 && owner.getLayoutManager().findLastCompletelyVisibleItemPosition() < count - 1) {
				owner.expandDetail();
			} else {
				owner.collapseDetail();
			}
		} else {
			owner.collapseDetail();
		}
	}

	public OrderItemLayoutListener2(AtRestaurantExpandViewHolder owner) {
		this.owner = owner;
	}
}
