/*
 * Maps an out-of-stock material reference to its inventory item ID wherever a Function1 from
 * reference to String is needed. The stateless INSTANCE is shared by all callers.
 */
package app.kds.outofstock.delete;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import app.format.CollectionUtilsKt;
import vn.com.cyretro.qlnh.obnodex.model.InventoryItemMaterialOutOfStockReference;

public final class ReferenceItemIdMapper extends Lambda<String> implements Function1<InventoryItemMaterialOutOfStockReference, String> {
    public static final ReferenceItemIdMapper INSTANCE = new ReferenceItemIdMapper();

    @Override
    @NotNull
    public final String invoke(@NotNull InventoryItemMaterialOutOfStockReference inventoryItemMaterialOutOfStockReference) {
        Intrinsics.checkParameterIsNotNull(inventoryItemMaterialOutOfStockReference, "it");
        // orEmpty covers a null item ID, so the NotNull return holds.
        return CollectionUtilsKt.orEmpty(inventoryItemMaterialOutOfStockReference.getInventoryItemID());
    }

    public ReferenceItemIdMapper() {
        // An arity of 1 tells the Kotlin Lambda base class that this function takes one argument.
        super(1);
    }
}
