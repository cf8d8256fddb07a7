/*
 * Immutable holder for one non-null header string; passing null fails the parameter check in the
 * constructor before the field is set.
 */
package app.print.item;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class HeaderItem {
    @NotNull
    public final String header;

    @NotNull
    public final String getHeader() {
        return this.header;
    }

    public HeaderItem(@NotNull String header) {
        Intrinsics.checkNotNullParameter(header, "header");
        this.header = header;
    }
}
