/*
 * Click handler for a row built by RowHolderFactory. invoke casts the clicked object to an
 * InventoryItem and forwards it to addOutOfStockItem on the factory's host.
 */
package app.outofstock.material;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import vn.com.cyretro.qlnh.obnodex.model.InventoryItem;

public final class AddOutOfStockClickListener extends Lambda implements Function1 {
    public final RowHolderFactory host;

    public final void onAddClick(@NotNull InventoryItem inventoryItem) {
        // Throws when the row hands over a null item.
        Intrinsics.checkParameterIsNotNull(inventoryItem, "inventoryItem");
        this.host.host.addOutOfStockItem(inventoryItem);
    }

    @Override
    public Object invoke(Object item) {
        this.onAddClick((InventoryItem) item);
        return Unit.INSTANCE;
    }

    public AddOutOfStockClickListener(RowHolderFactory host) {
        super(1);
        this.host = host;
    }

}
