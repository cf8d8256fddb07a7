package app.kds.order.card.delivery;

import android.view.ViewTreeObserver;

import java.util.List;

import app.res.ids.Id;
import vn.com.cyretro.qlnh.obnodex.model.OrderItem;

/**
 * Expands or collapses the order detail once the detail list has been laid out.
 */
public final class OrderItemLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

	public final DeliveryOrderCard owner;

	@Override
	public final void onGlobalLayout() {
		// A zero width or height means the list is not measured yet, so the detail stays
		// collapsed.
		if (owner.itemView.findViewById(Id.rvOrderDetail).getMeasuredWidth() > 0 &&
		    owner.itemView.findViewById(Id.rvOrderDetail).getMeasuredHeight() > 0) {
			OrderItem order = owner.getOrderItem();
			List<?> details = order != null ? order.getMappingViewItemDetailList() : null;
			int count = details != null
				? details.size() : 0
			;

			// Expands only when the last fully visible position is not -1 and below count - 1; with 4
			// details, 0 to 2. No order or list means 0.
			if (owner.getLayoutManager().findLastCompletelyVisibleItemPosition() != -1 && owner.getLayoutManager().findLastCompletelyVisibleItemPosition() < count - 1) {
				owner.showDetails();
			} else {
				owner.hideDetails();
			}
		} else {
			owner.hideDetails();
		}
	}

	public OrderItemLayoutListener(DeliveryOrderCard owner) {
		this.owner = owner;
	}
}
