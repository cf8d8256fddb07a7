/*
 * A do-nothing one-argument Kotlin function for places that need a String callback but have no
 * work to do. It holds no state, so the single static instance can be shared.
 */
package app.outofstock.material;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Ignore String Callback
 */
public final class IgnoreStringCallback extends Lambda implements Function1 {
    public static final IgnoreStringCallback ignoreStringCallback = new IgnoreStringCallback();

    @Override
    public Object invoke(Object o) {
        invoke((String) o);
        return Unit.INSTANCE;
    }

    public IgnoreStringCallback() {
        super(1);
    }

    public final void invoke(@NotNull String ignoredString) {
    }
}
