/*
 * Callback for the served-quantity dialog opened by ItemPriceHandler. It keeps that handler, the
 * detail, and the total read when the dialog opened.
 */
package app.ui.inventory.detail.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import vn.com.cyretro.qlnh.obnodex.model.TotalInventoryItemDetail;

public final class ServedQuantityHandler extends Lambda implements Function1 {
    public final ItemPriceHandler handler;
    public final TotalInventoryItemDetail detail;
    public final double total;

    // Leaves the remaining quantity on the detail and adds the chosen one
    public final void invoke(double quantity) {
        // Example: a captured total of 5 and a quantity of 2 set the detail's total to 3, and then
        // the child detail for 2 is added.
        detail.setTotal(total - quantity);
        TotalInventoryItemDetailFragment.invokeAddChildDetail(handler.fragment, Double.valueOf(quantity), detail);
    }

    @Override
    public Object invoke(Object obj) {
        invoke(((Number) obj).doubleValue());
        return Unit.INSTANCE;
    }

    public ServedQuantityHandler(ItemPriceHandler handler, TotalInventoryItemDetail detail, double total) {
        super(1);
        this.handler = handler;
        this.detail = detail;
        this.total = total;
    }
}
