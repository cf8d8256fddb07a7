/*
 * Supplies the close-order button of an AtRestaurantExpandViewHolder as a zero-argument Kotlin
 * function, looking it up inside the holder's cancelled view on each call.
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
public final class CloseButtonProvider2 extends Lambda<Button> implements Function0<Button> {

	public final AtRestaurantExpandViewHolder owner;

	@Override
	public final Button invoke() {
		// Both lookups run on every invoke; if viewCancelled is absent, the chained call throws.
		return (Button) owner.itemView.findViewById(Id.viewCancelled)
			.findViewById(R.id.btnCloseOrder);
	}

	public CloseButtonProvider2(AtRestaurantExpandViewHolder owner) {
		super(0);
		this.owner = owner;
	}
}
