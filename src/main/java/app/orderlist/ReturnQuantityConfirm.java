package app.orderlist;

import android.content.Context;

import app.kitchen.enums.ItemServeState;
import app.util.InfoToast;
import keypad.adapter.NumberPadDialog;

import org.jetbrains.annotations.NotNull;

import vn.com.cyretro.qlnh.obnodex.R;

public final class ReturnQuantityConfirm extends g.g.b.l_2 implements g.g.a.q {
    public final OrderListFragment fragment;
    public final double $quantity;
    public final g.g.a.l_2 $onConfirm;

    /**
     * Checks the number entered on the pad against the quantity captured when this action was
     * built.
     */
    public final void confirmReturn(@NotNull NumberPadDialog numberPadDialog, @NotNull ItemServeState itemServeState, double d) {
        g.g.b.k_2.b(numberPadDialog, "$receiver");
        g.g.b.k_2.b(itemServeState, "buttonType");
        // A value above $quantity shows a toast and returns without dismissing, so the user can
        // correct it. A value equal to it passes, e.g. 3 of 3.
        if (d > this.$quantity) {
            OrderListFragment orderListFragment = this.fragment;
            Context requireContext = orderListFragment.requireContext();
            g.g.b.k_2.a((Object) requireContext, "this@OrderListFragment.requireContext()");
            String string = numberPadDialog.getString(R.string.multi_part_msg_return_quantity_must_not_be_more_than_left_quantity);
            g.g.b.k_2.a((Object) string, "getString(R.string.multi…_more_than_left_quantity)");
            new InfoToast(requireContext, string);
            return;
        }
        // Only SERVE_ITEM forwards the quantity to $onConfirm. Any other button just closes the
        // pad.
        if (itemServeState == ItemServeState.SERVE_ITEM) {
            this.$onConfirm.invoke(Double.valueOf(d));
        }
        // Closing still works after the fragment's state has been saved.
        numberPadDialog.dismissAllowingStateLoss();
    }

    @Override
    public Object a(Object obj, Object obj2, Object obj3) {
        confirmReturn((NumberPadDialog) obj, (ItemServeState) obj2, ((Number) obj3).doubleValue());
        return g.n.a;
    }

    public ReturnQuantityConfirm(OrderListFragment orderListFragment, double d, g.g.a.l_2 onConfirm) {
        super(3);
        this.fragment = orderListFragment;
        this.$quantity = d;
        this.$onConfirm = onConfirm;
    }
}
