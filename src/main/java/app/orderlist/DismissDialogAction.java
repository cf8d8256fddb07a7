package app.orderlist;

import keypad.adapter.NumberPadDialog;

import org.jetbrains.annotations.NotNull;

/**
 * A stateless action shared through INSTANCE. It closes the number pad and ignores the entered
 * quantity.
 */
public final class DismissDialogAction extends g.g.b.l_2 implements g.g.a.p {
    public static final DismissDialogAction INSTANCE = new DismissDialogAction();

    public final void dismissWithQuantity(@NotNull NumberPadDialog numberPadDialog, double d) {
        g.g.b.k_2.b(numberPadDialog, "$receiver");
        numberPadDialog.dismissAllowingStateLoss();
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        dismissWithQuantity((NumberPadDialog) obj, ((Number) obj2).doubleValue());
        return g.n.a;
    }

    public DismissDialogAction() {
        super(2);
    }
}
