/*
 * Two-argument callback that dismisses the number pad dialog it receives and ignores the quantity
 * that comes with it; INSTANCE can be shared because the object holds no state.
 */
package app.orderlist;

import keypad.adapter.NumberPadDialog;

import org.jetbrains.annotations.NotNull;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DismissDialogAction extends Lambda implements Function2 {
    public static final DismissDialogAction INSTANCE = new DismissDialogAction();

    public final void dismissWithQuantity(@NotNull NumberPadDialog numberPadDialog, double d) {
        Intrinsics.checkNotNullParameter(numberPadDialog, "$receiver");
        // dismissAllowingStateLoss does not throw when the host's state is already saved, as
        // dismiss would.
        numberPadDialog.dismissAllowingStateLoss();
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        dismissWithQuantity((NumberPadDialog) obj, ((Number) obj2).doubleValue());
        return Unit.INSTANCE;
    }

    public DismissDialogAction() {
        super(2);
    }
}
