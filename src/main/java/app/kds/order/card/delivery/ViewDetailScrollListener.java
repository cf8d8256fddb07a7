/*
 * Animates the view-detail icon as a DineInOrderCard's list scrolls. While the card's detail is
 * visible, the icon slides in once scrolling comes to rest and slides out during any movement.
 * When the detail is not visible, the icon is set gone. Exceptions are logged, not rethrown.
 */
package app.kds.order.card.delivery;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

import app.format.ViewAnimationsKt;
import app.format.ViewExtensionsKt;
import app.res.ids.Id;
import app.util.DeviceHelper;

/**
 * Shows the view-detail icon when scrolling stops and hides it while scrolling;
 * keeps it gone when the detail is not visible.
 */
public final class ViewDetailScrollListener extends RecyclerView.OnScrollListener {

	public final DineInOrderCard owner;

	@Override
	public void onScrollStateChanged(@NotNull RecyclerView recyclerView, int newState) {
		super.onScrollStateChanged(recyclerView, newState);

		try {
			if (owner.isDetailVisible()) {
				// Only SCROLL_STATE_IDLE passes this test, so both DRAGGING and SETTLING take the
				// slide-out branch.
				if (newState != RecyclerView.SCROLL_STATE_DRAGGING && newState == RecyclerView.SCROLL_STATE_IDLE) {
					ViewAnimationsKt.slideIn(
						owner.findCachedView(Id.ivViewDetail)
					);
				} else {
					ViewAnimationsKt.slideOut(
						owner.findCachedView(Id.ivViewDetail)
					);
				}
			} else {
				// With the detail hidden, the scroll state is ignored and the icon stays gone.
				ViewExtensionsKt.setGone(
					owner.findCachedView(Id.ivViewDetail)
				);
			}
		} catch (Exception exception) {
			DeviceHelper.logException(exception);
		}
	}

	public ViewDetailScrollListener(DineInOrderCard owner) {
		super();
		this.owner = owner;
	}
}
