/*
 * Immutable pair of a title and an info string. Both must be non-null and are set once in the
 * constructor.
 */
package app.print.item;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class TitleInfoItem {
    @NotNull
    public final String info;
    @NotNull
    public final String title;

    @NotNull
    public final String getInfo() {
        return this.info;
    }

    @NotNull
    public final String getTitle() {
        return this.title;
    }

    public TitleInfoItem(@NotNull String title, @NotNull String info) {
        // Title is checked before info, so when both are null the failure reports title.
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(info, "info");
        this.title = title;
        this.info = info;
    }
}
