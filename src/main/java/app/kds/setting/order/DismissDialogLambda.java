/*
 * Closes the NumberKeyboardDialog it is given and ignores the entered number. The shared singleton
 * in instance can be passed anywhere a Function2 of dialog and Double is expected.
 */
package app.kds.setting.order;

import app.dorviza.input.NumberKeyboardDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class DismissDialogLambda extends Lambda<Unit> implements Function2<NumberKeyboardDialog, Double, Unit> {
    public static final DismissDialogLambda instance = new DismissDialogLambda();

    /**
     * The value argument is never read, so only the receiver matters. The Kotlin intrinsic check
     * throws NullPointerException when the receiver is null.
     */
    public final void dismissDialog(@NotNull NumberKeyboardDialog receiver, double value) {
        Intrinsics.checkNotNullParameter(receiver, "$receiver");
        receiver.dismiss();
    }

    @Override
    public Unit invoke(NumberKeyboardDialog p1, Double p2) {
        // p2 is unboxed to double here, so a null Double throws NullPointerException before the
        // dialog is touched.
        dismissDialog(p1, p2);
        return Unit.INSTANCE;
    }

    public DismissDialogLambda() {
        // Arity 2 tells the Kotlin Lambda base how many arguments invoke takes.
        super(2);
    }
}
