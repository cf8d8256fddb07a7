/*
 * Click handler that OutOfStockViewHolderFactory installs on every row holder. When a row reports
 * its item, the handler logs an analytics event and asks the owning fragment to save that item as
 * out of stock. The presenter reports the outcome of that save to RunOutSaveCallback.
 */
package app.outofstock.dish;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import vn.com.cyretro.qlnh.obnodex.model.InventoryItem;

import app.FireBaseTracker;

public final class MarkSoldOutCallback extends Lambda<Unit> implements Function1<InventoryItem, Unit> {
    public final OutOfStockViewHolderFactory this$0;

    public MarkSoldOutCallback(OutOfStockViewHolderFactory outOfStockViewHolderFactory) {
        super(1);
        this.this$0 = outOfStockViewHolderFactory;
    }

    public final void onMarkSoldOut(@NotNull InventoryItem inventoryItem) {
        Intrinsics.checkNotNullParameter(inventoryItem, "inventoryItem");
        // The event is logged before the save is requested, so it is recorded even when the save
        // later fails.
        FireBaseTracker.Companion.getInstance().logEvent("OUTOFSTOCK_Bao het", new Bundle());
        OutOfStockDishFragment.access$saveOutOfStockItem(this.this$0.fragment, inventoryItem);
    }

    @Override
    public Unit invoke(InventoryItem inventoryItem) {
        onMarkSoldOut(inventoryItem);
        return Unit.INSTANCE;
    }
}
