/*
 * On each invoke, looks up the close-order button inside the owner card's cached cancelled-state
 * view; the button is found again on every call rather than stored.
 */
package app.kds.order.card.delivery;

import android.widget.Button;

import app.res.ids.Id;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import vn.com.cyretro.qlnh.obnodex.R;

public final class CloseOrderButtonProvider2 extends Lambda<Button> implements Function0<Button> {
    public final DineInOrderCard owner;

    public CloseOrderButtonProvider2(DineInOrderCard owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Button invoke() {
        return (Button) owner.findCachedView(Id.viewCancelled).findViewById(R.id.btnCloseOrder);
    }
}
