package app.outofstock.material;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import vn.com.cyretro.qlnh.obnodex.model.InventoryItem;

/**
 * Item Select Callback: hands the selected item back to the fragment.
 */
public final class ItemSelectCallback extends Lambda implements Function1 {
    public final CardHolderFactory owner;

    /**
     * Sends the item to deleteOutOfStockItem on the fragment this factory holds.
     */
    public final void invoke(@NotNull InventoryItem inventoryItem) {
        owner.host.deleteOutOfStockItem(inventoryItem);
    }

    /**
     * Generic entry point. An argument that is not an InventoryItem throws ClassCastException.
     */
    @Override
    public Object invoke(Object o) {
        invoke((InventoryItem) o);
        return Unit.INSTANCE;
    }

    public ItemSelectCallback(CardHolderFactory owner) {
        // Arity 1, matching Function1.
        super(1);
        this.owner = owner;
    }
}
