package app.kds.order.card.delivery;

import android.view.ViewTreeObserver;

import java.util.List;

import app.res.ids.Id;
import vn.com.cyretro.qlnh.obnodex.model.OrderItem;

/**
 * Shows or hides the order detail once the detail list has been laid out.
 */
public final class OrderDetailLayoutListener2 implements ViewTreeObserver.OnGlobalLayoutListener {

	public final BookingCollapseHolder presenter;

	@Override
	public final void onGlobalLayout() {
		// Until the list has a nonzero width and height it is not laid out, so the detail is
		// hidden.
		if (presenter.itemView.findViewById(Id.rvOrderDetail).getMeasuredWidth() > 0 &&
		    presenter.itemView.findViewById(Id.rvOrderDetail).getMeasuredHeight() > 0) {
			OrderItem order = presenter.getOrderItem();
			List<?> details = order != null ? order.getMappingViewItemDetailList() : null;
			int count = details != null
				? details.size() : 0
			;

			// Shows only when the last fully visible position is not -1 and is below count - 1; with
			// 6 details, 0 to 4. Missing order or list counts as 0.
			if (presenter.getLayoutManager().findLastCompletelyVisibleItemPosition() != -1 && presenter.getLayoutManager().findLastCompletelyVisibleItemPosition() < count - 1) {
				presenter.showDetailIcon();
			} else {
				presenter.hideDetailIcon();
			}
		} else {
			presenter.hideDetailIcon();
		}
	}

	public OrderDetailLayoutListener2(BookingCollapseHolder presenter) {
		this.presenter = presenter;
	}
}
