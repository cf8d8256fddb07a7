/*
 * Handles the Boolean result of the presenter's saveInventoryItemOutOfStock for the item held in
 * $item. Success shows a confirmation toast, moves the item from the available list to the run-out
 * list and schedules the delayed reload. Failure shows a toast naming the item and leaves both
 * lists unchanged. It does the same work as OutOfStockDeleteCallback, with the move in the
 * opposite direction.
 */
package app.outofstock.dish;

import android.content.Context;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.StringCompanionObject;

import vn.com.cyretro.qlnh.obnodex.R;
import vn.com.cyretro.qlnh.obnodex.app.App;
import vn.com.cyretro.qlnh.obnodex.model.InventoryItem;

import app.util.InfoToast;

public final class RunOutSaveCallback extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final InventoryItem $item;
    public final OutOfStockDishFragment this$0;

    public final void onSaveResult(boolean success) {
        // Removing from the available list first and then adding to the run-out list moves the
        // item. Each step re-filters its list with its own search text before the reload message
        // is queued.
        if (success) {
            Context appContext = App.Companion.getAppContext();
            String string = this.this$0.getString(R.string.mess_alert_inventory_run_out_success);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.mess_…nventory_run_out_success)");
            new InfoToast(appContext, string);
            OutOfStockDishFragment.access$removeAvailableItem(this.this$0, this.$item);
            OutOfStockDishFragment.access$addRunOutItem(this.this$0, this.$item);
            OutOfStockDishFragment.access$performReloadViewRelativeMessage(this.this$0);
            return;
        }
        Context appContext2 = App.Companion.getAppContext();
        StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
        String string2 = this.this$0.getString(R.string.mess_alert_inventory_run_out_fail);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.mess_…t_inventory_run_out_fail)");
        // The item name is the only argument formatted into the failure message.
        Object[] objArr = {this.$item.getInventoryItemName()};
        String format = String.format(string2, Arrays.copyOf(objArr, objArr.length));
        Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
        new InfoToast(appContext2, format);
    }

    @Override
    public Unit invoke(Boolean bool) {
        onSaveResult(bool.booleanValue());
        return Unit.INSTANCE;
    }

    public RunOutSaveCallback(OutOfStockDishFragment outOfStockDishFragment, InventoryItem inventoryItem) {
        super(1);
        this.this$0 = outOfStockDishFragment;
        this.$item = inventoryItem;
    }
}
