package app.kds.order.card.delivery;

import android.view.ViewTreeObserver;

import java.util.List;

import app.res.ids.Id;
import vn.com.cyretro.qlnh.obnodex.model.OrderItem;

/**
 * Shows or hides the order detail once the detail list has been laid out.
 */
public final class OrderItemLayoutListener3 implements ViewTreeObserver.OnGlobalLayoutListener {

	public final DeliveryOrderCard2 owner;

	@Override
	public final void onGlobalLayout() {
		// A zero measured size means the list is not laid out yet, so the detail is hidden.
		if (owner.findView(Id.rvOrderDetail).getMeasuredWidth() > 0 &&
		    owner.findView(Id.rvOrderDetail).getMeasuredHeight() > 0) {
			OrderItem order = owner.getOrderItem();
			List<?> details = order != null ? order.getMappingViewItemDetailList() : null;
			int count = details != null
				? details.size() : 0
			;

			// Shows only when the last fully visible position is not -1 and below count - 1; with 5
			// details, 0 to 3. No order or list counts as 0.
			if (owner.getLayoutManager().findLastCompletelyVisibleItemPosition() != -1 && owner.getLayoutManager().findLastCompletelyVisibleItemPosition() < count - 1) {
				owner.showDetail();
			} else {
				owner.hideDetail();
			}
		} else {
			owner.hideDetail();
		}
	}

	public OrderItemLayoutListener3(DeliveryOrderCard2 owner) {
		this.owner = owner;
	}
}
