/*
 * Provides a reusable one-argument Kotlin function that turns a LastChangeInfo entry into its
 * inventory item name.
 */
package app.kitchen.dispatch;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import app.format.CollectionUtilsKt;
import vn.com.cyretro.qlnh.obnodex.model.LastChangeInfo;

public final class InventoryItemNameSelector extends Lambda<String> implements Function1<LastChangeInfo, String> {
    /**
     * Shared stateless instance, so callers need not create one per use.
     */
    public static final InventoryItemNameSelector INSTANCE;

    static {
        InventoryItemNameSelector inventoryItemNameSelector = new InventoryItemNameSelector();
        INSTANCE = inventoryItemNameSelector;
    }

    public InventoryItemNameSelector() {
        // The argument 1 is the function's arity.
        super(1);
    }

    @Override
    @NotNull
    public final String invoke(@NotNull LastChangeInfo lastChangeInfo) {
        return CollectionUtilsKt.orEmpty(lastChangeInfo.getInventoryItemName());
    }
}
