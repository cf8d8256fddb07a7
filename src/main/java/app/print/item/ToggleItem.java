/*
 * Immutable record of an item name and an enabled flag. Both are assigned once in the constructor
 * and exposed through getters.
 */
package app.print.item;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ToggleItem {
    @NotNull
    public final String itemName;
    public final boolean enabled;

    @NotNull
    public final String getItemName() {
        return this.itemName;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public ToggleItem(@NotNull String itemName, boolean enabled) {
        // A null name throws here, before either field is set.
        Intrinsics.checkNotNullParameter(itemName, "itemName");
        this.itemName = itemName;
        this.enabled = enabled;
    }
}
