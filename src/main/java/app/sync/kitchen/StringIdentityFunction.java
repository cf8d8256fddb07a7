/*
 * Kotlin one-argument function that returns its String argument unchanged.
 */
package app.sync.kitchen;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class StringIdentityFunction
extends Lambda<String> implements Function1<String, String> {
    /**
     * Shared instance; the function keeps no state.
     */
    public static final StringIdentityFunction INSTANCE = new StringIdentityFunction();

    public StringIdentityFunction() {
        // Arity 1 for the Kotlin Lambda base.
        super(1);
    }

    @Override
    @NotNull
    public final String invoke(@NotNull String string) {
        return string;
    }
}
