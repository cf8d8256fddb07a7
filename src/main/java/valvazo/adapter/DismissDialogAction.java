package valvazo.adapter;

import app.dorviza.input.NumberKeyboardDialog;

import g.Unit;
import g.g.a.Function2;
import g.g.b.Intrinsics;
import g.g.b.Lambda;

import org.jetbrains.annotations.NotNull;

/**
 * Dialog callback that closes the stored dialog and ignores the entered number.
 */
public final class DismissDialogAction extends Lambda implements Function2 {
   public final void dismissDialog(@NotNull NumberKeyboardDialog $receiver, double value) {
      Intrinsics.b($receiver, "$receiver");
      // Dismisses the dialog captured at construction, not the receiver.
      this.dialog.dismiss();
   }

   @Override
   public Object invoke(Object receiver, Object value) {
      this.dismissDialog((NumberKeyboardDialog)receiver, ((Number)value).doubleValue());
      return Unit.a;
   }

   public DismissDialogAction(NumberKeyboardDialog dialog) {
      super(2);
      this.dialog = dialog;
   }

 public final NumberKeyboardDialog dialog;
}
