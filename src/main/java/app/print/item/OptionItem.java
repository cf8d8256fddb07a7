/*
 * Immutable pair of a non-null description and a checked flag. Both are set once in the
 * constructor and read back through getters.
 */
package app.print.item;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class OptionItem {
    @NotNull
    public final String description;
    public final boolean checked;

    @NotNull
    public final String getDescription() {
        return this.description;
    }

    public final boolean isChecked() {
        return this.checked;
    }

    public OptionItem(@NotNull String description, boolean checked) {
        // A null description fails here, before either field is assigned.
        Intrinsics.checkNotNullParameter(description, "description");
        this.description = description;
        this.checked = checked;
    }
}
