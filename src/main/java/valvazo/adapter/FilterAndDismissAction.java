package valvazo.adapter;

import app.dorviza.input.NumberKeyboardDialog;

import g.Unit;
import g.g.a.Function1;
import g.g.a.Function2;
import g.g.b.Intrinsics;
import g.g.b.Lambda;

import org.jetbrains.annotations.NotNull;

/**
 * Passes the entered value to the callback, then closes the stored dialog.
 */
public final class FilterAndDismissAction extends Lambda implements Function2 {
   public final void invokeCallbackAndDismiss(@NotNull NumberKeyboardDialog $receiver, double value) {
      Intrinsics.b($receiver, "$receiver");
      // The callback runs before the dismiss, so if it throws, the dialog stays open.
      this.callback.invoke(value);
      this.dialog.dismiss();
   }

   @Override
   public Object invoke(Object receiver, Object value) {
      this.invokeCallbackAndDismiss((NumberKeyboardDialog)receiver, ((Number)value).doubleValue());
      return Unit.a;
   }

   public FilterAndDismissAction(Function1 callback, NumberKeyboardDialog dialog) {
      super(2);
      this.callback = callback;
      this.dialog = dialog;
   }

   public final Function1 callback;
   public final NumberKeyboardDialog dialog;
}
