/*
 * Supplies the close-order button of a take-away card on demand: each call looks up the view
 * referenced by Id.viewCancelled inside the card's item view, then the close button inside that
 * view.
 */
package app.kds.order.card.delivery;

import android.widget.Button;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.res.ids.Id;

import vn.com.cyretro.qlnh.obnodex.R;

public final class CloseOrderButtonProvider extends Lambda<Button> implements Function0<Button> {
    public final TakeAwayOrderCard host;

    public CloseOrderButtonProvider(TakeAwayOrderCard host) {
        super(0);
        this.host = host;
    }

    @Override
    public final Button invoke() {
        return (Button) host.itemView.findViewById(Id.viewCancelled)
                .findViewById(R.id.btnCloseOrder);
    }
}
