/*
 * Keyboard-dialog callback that closes the captured dialog and ignores the entered number.
 */
package valvazo.adapter;

import app.dorviza.input.NumberKeyboardDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class DismissDialogAction extends Lambda<Unit> implements Function2<NumberKeyboardDialog, Double, Unit> {
   public final void dismissDialog(@NotNull NumberKeyboardDialog $receiver, double value) {
      Intrinsics.checkNotNullParameter($receiver, "$receiver");
      // The captured dialog is dismissed, not the receiver argument; the value is unused, but a
      // null Double passed to invoke still fails during unboxing.
      this.dialog.dismiss();
   }

   @Override
   public Unit invoke(NumberKeyboardDialog receiver, Double value) {
      this.dismissDialog(receiver, value);
      return Unit.INSTANCE;
   }

   public DismissDialogAction(NumberKeyboardDialog dialog) {
      super(2);
      this.dialog = dialog;
   }

 public final NumberKeyboardDialog dialog;
}
