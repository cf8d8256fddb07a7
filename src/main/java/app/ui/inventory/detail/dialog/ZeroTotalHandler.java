/*
 * Callback that holds a detail and the quantity served from it, and is run with a boolean outcome.
 * A failed outcome leaves the list untouched.
 */
package app.ui.inventory.detail.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import vn.com.cyretro.qlnh.obnodex.model.TotalInventoryItemDetail;

public final class ZeroTotalHandler extends Lambda implements Function1 {
    public final TotalInventoryItemDetailFragment fragment;
    public final Double servedQuantity;
    public final TotalInventoryItemDetail detail;

    public ZeroTotalHandler(TotalInventoryItemDetailFragment totalInventoryItemDetailFragment, Double servedQuantity, TotalInventoryItemDetail totalInventoryItemDetail) {
        super(1);
        this.fragment = totalInventoryItemDetailFragment;
        this.servedQuantity = servedQuantity;
        this.detail = totalInventoryItemDetail;
    }

    @Override
    public Object invoke(Object obj) {
        invoke(((Boolean) obj).booleanValue());
        return Unit.INSTANCE;
    }

    // Removes the detail when it was served in full or nothing of it remains
    public final void invoke(boolean success) {
        // Example: with servedQuantity 2 and a detail total of 3, the row stays. With a total of
        // 0.0, or with a null servedQuantity whatever the total, it is removed. The zero test is
        // exact.
        if (success && (this.servedQuantity == null || this.detail.getTotal() == 0.0d)) {
            this.fragment.removeDetailItem(this.detail);
        }
    }
}
