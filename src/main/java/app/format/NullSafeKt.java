/*
 * Runs a callback with a value only when that value is non-null; the callback itself must be
 * non-null, or the Kotlin check throws before anything runs.
 */
package app.format;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NullSafeKt {
    public static final <T> void ifNotNull(@Nullable T value, @NotNull Function1<? super T, Unit> block) {
        Intrinsics.checkParameterIsNotNull(block, "block");
        if (value != null)
            block.invoke(value);
    }
}
