/*
 * Handles the presenter's yes/no result after an item is marked as run out. On success it shows a
 * confirmation toast, moves the item from the available list to the run-out list in the fragment,
 * and schedules the delayed reload message. On failure it shows the fragment's failure toast
 * naming the item.
 */
package app.outofstock.material;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.util.InfoToast;
import vn.com.cyretro.qlnh.obnodex.R;
import vn.com.cyretro.qlnh.obnodex.app.App;
import vn.com.cyretro.qlnh.obnodex.model.InventoryItem;

public final class AddOutOfStockCallback extends Lambda implements Function1 {
    public final OutOfStockMaterialFragment fragment;
    public final InventoryItem item;

    @Override
    public Object invoke(Object result) {
        this.handleAddResult(((Boolean) result).booleanValue());
        return Unit.INSTANCE;
    }

    public final void handleAddResult(boolean success) {
        if (success) {
            Context context = App.Companion.getAppContext();
            String message = this.fragment.getString(R.string.mess_alert_inventory_run_out_success);
            Intrinsics.checkExpressionValueIsNotNull(message, "getString(R.string.mess_…nventory_run_out_success)");
            new InfoToast(context, message);
            // Each of these calls re-filters its own list against that list's current search text
            // and passes the result on to its adapter.
            this.fragment.removeAvailableItem(this.item);
            this.fragment.addRunOutItem(this.item);
            this.fragment.performReloadViewRelativeMessage();
        } else {
            this.fragment.showAddFailedToast(this.item);
        }
    }

    public AddOutOfStockCallback(OutOfStockMaterialFragment fragment, InventoryItem item) {
        super(1);
        this.fragment = fragment;
        this.item = item;
    }

}
