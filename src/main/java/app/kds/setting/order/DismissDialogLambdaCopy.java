package app.kds.setting.order;

import app.dorviza.input.NumberKeyboardDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

/**
 * Dismiss-only callback for a NumberKeyboardDialog. The double argument is ignored, and the static
 * instance is shared because the class holds no state.
 */
public final class DismissDialogLambdaCopy extends Lambda implements Function2 {
    public static final DismissDialogLambdaCopy instance = new DismissDialogLambdaCopy();

    public final void dismissDialog(@NotNull NumberKeyboardDialog receiver, double value) {
        Intrinsics.checkNotNullParameter(receiver, "$receiver");
        receiver.dismiss();
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        dismissDialog((NumberKeyboardDialog) p1, ((Number) p2).doubleValue());
        return Unit.INSTANCE;
    }

    public DismissDialogLambdaCopy() {
        super(2);
    }
}
