/*
 * Handles a report tap on an available-item row. It logs an analytics event through
 * FireBaseTracker, then passes the tapped item to the fragment held by the owning factory via
 * deleteOutOfStockItem.
 */
package app.outofstock.dish;

import android.os.Bundle;

import org.jetbrains.annotations.NotNull;

import app.FireBaseTracker;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import vn.com.cyretro.qlnh.obnodex.model.InventoryItem;

public final class ReportAvailableCallback extends Lambda implements Function1 {
    public final AvailableItemFactory factory;

    public final void invoke(@NotNull InventoryItem inventoryItem) {
        Intrinsics.checkParameterIsNotNull(inventoryItem, "inventoryItem");
        // The event is logged before the delete call, so it is recorded even if that call throws.
        // The Bundle carries no parameters.
        FireBaseTracker.Companion.getInstance().logEvent("OUTOFSTOCK_Bao con", new Bundle());
        factory.fragment.deleteOutOfStockItem(inventoryItem);
    }

    @Override
    public Object invoke(Object o) {
        invoke((InventoryItem) o);
        return Unit.INSTANCE;
    }

    public ReportAvailableCallback(AvailableItemFactory factory) {
        super(1);
        this.factory = factory;
    }
}
