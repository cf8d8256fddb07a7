/*
 * Dismisses the NumberKeyboardDialog it receives and drops the typed number. The static instance
 * is a shared, stateless Function2 of dialog and Double.
 */
package app.kds.setting.order;

import app.dorviza.input.NumberKeyboardDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class DismissDialogLambdaCopy extends Lambda<Unit> implements Function2<NumberKeyboardDialog, Double, Unit> {
    public static final DismissDialogLambdaCopy instance = new DismissDialogLambdaCopy();

    /**
     * The value parameter is unused here. A null receiver fails the Kotlin intrinsic check with
     * NullPointerException.
     */
    public final void dismissDialog(@NotNull NumberKeyboardDialog receiver, double value) {
        Intrinsics.checkNotNullParameter(receiver, "$receiver");
        receiver.dismiss();
    }

    @Override
    public Unit invoke(NumberKeyboardDialog p1, Double p2) {
        // p2 is unboxed to double on this call, so a null Double throws NullPointerException
        // first.
        dismissDialog(p1, p2);
        return Unit.INSTANCE;
    }

    public DismissDialogLambdaCopy() {
        // Arity 2 matches the two arguments of invoke for the Kotlin Lambda base.
        super(2);
    }
}
