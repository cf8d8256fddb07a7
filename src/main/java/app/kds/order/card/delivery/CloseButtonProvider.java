/*
 * Supplies the close-order button of a DeliveryOrderCard as a zero-argument Kotlin function,
 * finding it inside the card's cancelled view whenever invoke runs.
 */
package app.kds.order.card.delivery;

import android.widget.Button;

import app.res.ids.Id;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import vn.com.cyretro.qlnh.obnodex.R;

/**
 * Looks up the close-order button inside the cancelled view.
 */
public final class CloseButtonProvider extends Lambda<Button> implements Function0<Button> {

	public final DeliveryOrderCard owner;

	@Override
	public final Button invoke() {
		// Nothing is cached; the item view must contain viewCancelled, or the chained lookup
		// throws.
		return (Button) owner.itemView.findViewById(Id.viewCancelled)
			.findViewById(R.id.btnCloseOrder);
	}

	public CloseButtonProvider(DeliveryOrderCard owner) {
		super(0);
		this.owner = owner;
	}
}
