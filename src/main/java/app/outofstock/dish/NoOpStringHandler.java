/*
 * A string callback whose only work is the not-null check on its argument. The shared, stateless
 * instance can be passed wherever a Function1 over String is expected.
 */
package app.outofstock.dish;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NoOpStringHandler extends Lambda implements Function1 {
    public static final NoOpStringHandler instance = new NoOpStringHandler();

    @Override
    public Object invoke(Object o) {
        invoke((String) o);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull String it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
    }

    public NoOpStringHandler() {
        super(1);
    }
}
