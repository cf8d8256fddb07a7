package app.print.item;

import g.g.b.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * Immutable holder of one header string, which is set once in the constructor.
 */
public final class HeaderItem {
    @NotNull
    public final String header;

    @NotNull
    public final String getHeader() {
        return this.header;
    }

    public HeaderItem(@NotNull String header) {
        Intrinsics.b(header, "header");
        this.header = header;
    }
}
