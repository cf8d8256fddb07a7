/*
 * Supplies the close-order button of a TakeAwayOrderCard2 as a zero-argument Kotlin function,
 * searching the card's cancelled view each time invoke runs.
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
public final class CloseButtonProvider4 extends Lambda<Button> implements Function0<Button> {

	public final TakeAwayOrderCard2 owner;

	@Override
	public final Button invoke() {
		// No result is cached; if viewCancelled is missing from the item view, the chained call
		// throws.
		return (Button) owner.itemView.findViewById(Id.viewCancelled)
			.findViewById(R.id.btnCloseOrder);
	}

	public CloseButtonProvider4(TakeAwayOrderCard2 owner) {
		super(0);
		this.owner = owner;
	}
}
