package app.kds.setting.order;

import app.dorviza.input.NumberKeyboardDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

/**
 * Stateless callback that closes a NumberKeyboardDialog and ignores the entered value, so the one
 * static instance can be shared by every caller.
 */
public final class DismissDialogLambda extends Lambda implements Function2 {
    public static final DismissDialogLambda instance = new DismissDialogLambda();

    public final void dismissDialog(@NotNull NumberKeyboardDialog receiver, double value) {
        Intrinsics.checkNotNullParameter(receiver, "$receiver");
        receiver.dismiss();
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        dismissDialog((NumberKeyboardDialog) p1, ((Number) p2).doubleValue());
        return Unit.INSTANCE;
    }

    public DismissDialogLambda() {
        super(2);
    }
}
