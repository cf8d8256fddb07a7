/*
 * Kotlin function object taking a NumberKeyboardDialog and a number; it closes that dialog and
 * discards the number. It holds no state, so the one static instance can be reused.
 */
package app.ui.setting.dishdisplay;

import app.dorviza.input.NumberKeyboardDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

/**
 * Closes the time keyboard dialog without saving the entered value.
 */
public final class DismissDialogAction extends Lambda<Unit> implements Function2<NumberKeyboardDialog, Double, Unit> {
    public static final DismissDialogAction instance = new DismissDialogAction();

    public DismissDialogAction() {
        // Arity 2, matching Function2.
        super(2);
    }

    @Override
    public Unit invoke(NumberKeyboardDialog dialog, Double value) {
        this.dismissDialog(dialog, value);
        return Unit.INSTANCE;
    }

    /**
     * The entered value it is ignored; only the dialog is dismissed, so nothing is stored or
     * shown.
     */
    public final void dismissDialog(@NotNull NumberKeyboardDialog $receiver, double it) {
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        $receiver.dismiss();
    }
}
