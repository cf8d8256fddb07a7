package app.kds.order.card.delivery;

import android.view.ViewTreeObserver;

import java.util.List;

import app.res.ids.Id;
import vn.com.cyretro.qlnh.obnodex.model.OrderItem;

/**
 * Expands or collapses the order detail once the detail list has been laid out.
 */
public final class OrderDetailLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

	public final BookingExpandCard presenter;

	@Override
	public final void onGlobalLayout() {
		// Zero width or height means the list has not been measured yet, so the detail collapses.
		if (presenter.itemView.findViewById(Id.rvOrderDetail).getMeasuredWidth() > 0 &&
		    presenter.itemView.findViewById(Id.rvOrderDetail).getMeasuredHeight() > 0) {
			OrderItem order = presenter.getOrderItem();
			List<?> details = order != null ? order.getMappingViewItemDetailList() : null;
			int count = details != null
				? details.size() : 0
			;

			// Expands only if the last fully visible position is not -1 and is below count - 1; with 5
			// details that is 0 to 3. A missing order or list counts as 0.
			if (presenter.getLayoutManager().findLastCompletelyVisibleItemPosition() != -1 && presenter.getLayoutManager().findLastCompletelyVisibleItemPosition() < count - 1) {
				presenter.expandDetail();
			} else {
				presenter.collapseDetail();
			}
		} else {
			presenter.collapseDetail();
		}
	}

	public OrderDetailLayoutListener(BookingExpandCard presenter) {
		this.presenter = presenter;
	}
}
