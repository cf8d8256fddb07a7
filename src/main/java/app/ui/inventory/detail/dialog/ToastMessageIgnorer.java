/*
 * A shared, stateless one-argument function for toast text. It only checks that the string is not
 * null and then discards it, so callers needing a message callback can pass it to show nothing.
 */
package app.ui.inventory.detail.dialog;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ToastMessageIgnorer extends Lambda implements Function1 {
    public static final ToastMessageIgnorer INSTANCE = new ToastMessageIgnorer();

    public ToastMessageIgnorer() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        invoke((String) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull String str) {
        Intrinsics.checkParameterIsNotNull(str, "it");
    }
}
