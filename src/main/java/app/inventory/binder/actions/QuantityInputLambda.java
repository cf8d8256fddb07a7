/*
 * Acts as a one-argument Kotlin function that takes a new quantity, stores it in the wrapper of
 * the row reached through the coroutine's view holder and refreshes that row's quantity text.
 */
package app.inventory.binder.actions;

import android.widget.TextView;

import app.format.NumberFormatsKt;
import app.res.ids.Id;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class QuantityInputLambda extends Lambda implements Function1 {
   public final void onQuantityChanged(double quantity) {
      InventoryItemMaterialViewHolder.getWrapper(this.coroutine.getViewHolder()).setQuantity(quantity);
      TextView quantityView = (TextView) this.coroutine.getViewHolder().findCachedView(Id.tvQuantity);
      if (quantityView != null) {
         // The text is read back from the wrapper rather than from the argument, so it always
         // shows the stored value.
         quantityView.setText(NumberFormatsKt.formatTrimmed(InventoryItemMaterialViewHolder.getWrapper(this.coroutine.getViewHolder()).getQuantity()));
      }

   }

   @Override
   public Object invoke(Object value) {
      // The argument must be a Number of any kind, which is widened to double; anything else
      // throws ClassCastException.
      this.onQuantityChanged(((Number) value).doubleValue());
      return Unit.INSTANCE;
   }

   public QuantityInputLambda(EnterQuantityCoroutine coroutine) {
      super(1);
      this.coroutine = coroutine;
   }

   public final EnterQuantityCoroutine coroutine;
}
