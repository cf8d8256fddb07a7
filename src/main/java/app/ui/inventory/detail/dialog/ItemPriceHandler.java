/*
 * Opens the served-quantity dialog for a tapped detail, seeded with the detail's current total. It
 * hands ServedQuantityHandler the detail and that same total, so the chosen amount can be split
 * off.
 */
package app.ui.inventory.detail.dialog;

import app.PermissionManager;
import app.kitchen.enums.Language2;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import vn.com.cyretro.qlnh.obnodex.model.TotalInventoryItemDetail;

public final class ItemPriceHandler extends Lambda implements Function1 {
    public final TotalInventoryItemDetailFragment fragment;

    public ItemPriceHandler(TotalInventoryItemDetailFragment totalInventoryItemDetailFragment) {
        super(1);
        this.fragment = totalInventoryItemDetailFragment;
    }

    @Override
    public Object invoke(Object obj) {
        invoke((TotalInventoryItemDetail) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull TotalInventoryItemDetail totalInventoryItemDetail) {
        Intrinsics.checkParameterIsNotNull(totalInventoryItemDetail, "detailItem");
        // The quantity dialog is not offered for Germany
        if (PermissionManager.Companion.getInstance().getNational() != Language2.GERMANY) {
            // The total is read once and captured, so ServedQuantityHandler subtracts from this
            // value rather than from whatever the detail holds when the dialog closes. For
            // example, a total of 5 and a choice of 2 leaves 3.
            double total = totalInventoryItemDetail.getTotal();
            this.fragment.showQuantityDialog(total, new ServedQuantityHandler(this, totalInventoryItemDetail, total));
        }
    }
}
