/*
 * Number pad callback that checks the entered quantity against the remaining quantity captured at
 * construction. When the entry fits, it passes the value on and closes the dialog.
 */
package app.orderlist;

import android.content.Context;

import app.kitchen.enums.ItemServeState;
import app.util.InfoToast;
import keypad.adapter.NumberPadDialog;

import org.jetbrains.annotations.NotNull;

import vn.com.cyretro.qlnh.obnodex.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ReturnQuantityConfirm extends Lambda implements Function3 {
    public final OrderListFragment fragment;
    public final double $quantity;
    public final Function1 $onConfirm;

    public final void confirmReturn(@NotNull NumberPadDialog numberPadDialog, @NotNull ItemServeState itemServeState, double d) {
        Intrinsics.checkNotNullParameter(numberPadDialog, "$receiver");
        Intrinsics.checkNotNullParameter(itemServeState, "buttonType");
        // A value equal to the remaining quantity passes; e.g. with 3 left, 3 is accepted and 4 is
        // rejected. On rejection an InfoToast is built with the message, and the dialog stays open
        // for another entry.
        if (d > this.$quantity) {
            OrderListFragment orderListFragment = this.fragment;
            Context requireContext = orderListFragment.requireContext();
            Intrinsics.checkNotNullExpressionValue((Object) requireContext, "this@OrderListFragment.requireContext()");
            String string = numberPadDialog.getString(R.string.multi_part_msg_return_quantity_must_not_be_more_than_left_quantity);
            Intrinsics.checkNotNullExpressionValue((Object) string, "getString(R.string.multi…_more_than_left_quantity)");
            new InfoToast(requireContext, string);
            return;
        }
        // Only SERVE_ITEM forwards the value to onConfirm; any other button state closes the
        // dialog without forwarding it.
        if (itemServeState == ItemServeState.SERVE_ITEM) {
            this.$onConfirm.invoke(Double.valueOf(d));
        }
        numberPadDialog.dismissAllowingStateLoss();
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        confirmReturn((NumberPadDialog) obj, (ItemServeState) obj2, ((Number) obj3).doubleValue());
        return Unit.INSTANCE;
    }

    /**
     * The remaining quantity and onConfirm are fixed per instance, so each instance checks against
     * one quantity only.
     */
    public ReturnQuantityConfirm(OrderListFragment orderListFragment, double d, Function1 onConfirm) {
        super(3);
        this.fragment = orderListFragment;
        this.$quantity = d;
        this.$onConfirm = onConfirm;
    }
}
