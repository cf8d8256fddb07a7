/*
 * A one-argument Kotlin function over String that does nothing beyond rejecting null. The single
 * shared instance fits anywhere a string callback is required but no reaction is wanted.
 */
package app.outofstock.dish;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NoOpSearchHandler extends Lambda implements Function1 {
    public static final NoOpSearchHandler instance = new NoOpSearchHandler();

    @Override
    public Object invoke(Object o) {
        invoke((String) o);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull String it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
    }

    public NoOpSearchHandler() {
        super(1);
    }
}
