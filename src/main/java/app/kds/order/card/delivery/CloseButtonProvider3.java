/*
 * Supplies the close-order button of a DeliveryOrderCard2 as a zero-argument Kotlin function,
 * reaching the cancelled view through the card's findView on each call.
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
public final class CloseButtonProvider3 extends Lambda<Button> implements Function0<Button> {

	public final DeliveryOrderCard2 owner;

	@Override
	public final Button invoke() {
		// The card must hold viewCancelled, or the chained findViewById call throws.
		return (Button) owner.findView(Id.viewCancelled)
			.findViewById(R.id.btnCloseOrder);
	}

	public CloseButtonProvider3(DeliveryOrderCard2 owner) {
		super(0);
		this.owner = owner;
	}
}
