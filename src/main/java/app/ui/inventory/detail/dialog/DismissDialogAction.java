/*
 * Stateless two-argument callback that closes the given NumberPadDialog with
 * dismissAllowingStateLoss and ignores the entered quantity; the shared INSTANCE can be reused
 * wherever such a callback is expected.
 */
package app.ui.inventory.detail.dialog;

import keypad.adapter.NumberPadDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class DismissDialogAction extends Lambda implements Function2 {
  public static final DismissDialogAction INSTANCE = new DismissDialogAction();

  public DismissDialogAction() {
    super(2);
  }

  @Override
  public Object invoke(Object p1, Object p2) {
    // The quantity is unboxed through Number, so any numeric box is accepted, and is then unused.
    invoke((NumberPadDialog) p1, ((Number) p2).doubleValue());
    return Unit.INSTANCE;
  }

  public final void invoke(@NotNull NumberPadDialog $receiver, double quantity) {
    Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
    $receiver.dismissAllowingStateLoss();
  }
}
