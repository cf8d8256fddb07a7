/*
 * Checks a quantity entered in a NumberPadDialog against a captured upper bound. For the serve
 * button it hands the value to a captured callback. Valid input then closes the dialog, while
 * input over the bound leaves it open and creates an InfoToast with a message.
 */
package app.ui.inventory.detail.dialog;

import app.kitchen.enums.ItemServeState;
import keypad.adapter.NumberPadDialog;
import app.util.InfoToast;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import vn.com.cyretro.qlnh.obnodex.R;
import vn.com.cyretro.qlnh.obnodex.app.App;

public final class QuantityConfirmAction extends Lambda implements Function3 {
  public final double $confirmQuantity;
  public final Function1 $onConfirm;

  public QuantityConfirmAction(double confirmQuantity, Function1 onConfirm) {
    super(3);
    this.$confirmQuantity = confirmQuantity;
    this.$onConfirm = onConfirm;
  }

  @Override
  public Object invoke(Object p1, Object p2, Object p3) {
    invoke((NumberPadDialog) p1, (ItemServeState) p2, ((Number) p3).doubleValue());
    return Unit.INSTANCE;
  }

  public final void invoke(@NotNull NumberPadDialog $receiver, @NotNull ItemServeState buttonType, double quantity) {
    Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
    Intrinsics.checkParameterIsNotNull(buttonType, "buttonType");
    // The bound itself is allowed: with a bound of 3.0, an entry of 3.0 passes but 3.5 only
    // creates the toast and the dialog stays open.
    if (quantity > this.$confirmQuantity) {
      new InfoToast(App.Companion.getAppContext(), $receiver.getString(R.string.multi_part_msg_return_quantity_must_not_be_more_than_left_quantity));
    } else {
      // Any other button type closes the dialog without calling $onConfirm.
      if (buttonType == ItemServeState.SERVE_ITEM) {
        this.$onConfirm.invoke(quantity);
      }
      $receiver.dismissAllowingStateLoss();
    }
  }
}
