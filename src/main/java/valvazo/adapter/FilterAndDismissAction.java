/*
 * Keyboard-dialog callback that hands the entered number to a caller-supplied function and then
 * closes the dialog.
 */
package valvazo.adapter;

import app.dorviza.input.NumberKeyboardDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class FilterAndDismissAction extends Lambda<Unit> implements Function2<NumberKeyboardDialog, Double, Unit> {
   public final void invokeCallbackAndDismiss(@NotNull NumberKeyboardDialog $receiver, double value) {
      Intrinsics.checkNotNullParameter($receiver, "$receiver");
      // The callback runs before dismiss, so the dialog is still open while it runs; if it throws,
      // the dialog stays open. The value is boxed again as a Double for the raw Function1.
      this.callback.invoke(value);
      this.dialog.dismiss();
   }

   @Override
   public Unit invoke(NumberKeyboardDialog receiver, Double value) {
      this.invokeCallbackAndDismiss(receiver, value);
      return Unit.INSTANCE;
   }

   public FilterAndDismissAction(Function1 callback, NumberKeyboardDialog dialog) {
      super(2);
      this.callback = callback;
      this.dialog = dialog;
   }

   public final Function1 callback;
   public final NumberKeyboardDialog dialog;
}
