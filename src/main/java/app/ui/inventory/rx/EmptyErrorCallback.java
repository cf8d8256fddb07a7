/*
 * Error callback that takes a message string and discards it. Its single shared instance lets a
 * detail load ignore failures without reporting them.
 */
package app.ui.inventory.rx;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class EmptyErrorCallback extends Lambda implements Function1 {
    public final void invoke(@NotNull String it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
    }

    @Override
    public Object invoke(Object error) {
        // A null message fails the non-null check in the typed overload.
        this.invoke((String) error);
        return Unit.INSTANCE;
    }

    public static final EmptyErrorCallback INSTANCE;

    static {
        EmptyErrorCallback instance = new EmptyErrorCallback();
        INSTANCE = instance;
    }

    public EmptyErrorCallback() {
        super(1);
    }
}
