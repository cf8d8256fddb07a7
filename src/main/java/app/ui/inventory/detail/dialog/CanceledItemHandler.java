/*
 * Decides what happens to one inventory detail. If its order-detail status equals the canceled
 * type of either status enum, the detail is removed and the list notified. Any other detail,
 * including one with a null status, is added as a child detail with no served quantity.
 */
package app.ui.inventory.detail.dialog;

import app.kitchen.enums.OrderStatus2;
import app.kitchen.enums.SendStatus;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import vn.com.cyretro.qlnh.obnodex.model.TotalInventoryItemDetail;

public final class CanceledItemHandler extends Lambda implements Function1 {
    public final TotalInventoryItemDetailFragment fragment;

    public CanceledItemHandler(TotalInventoryItemDetailFragment totalInventoryItemDetailFragment) {
        super(1);
        this.fragment = totalInventoryItemDetailFragment;
    }

    @Override
    public Object invoke(Object obj) {
        invoke((TotalInventoryItemDetail) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull TotalInventoryItemDetail totalInventoryItemDetail) {
        Intrinsics.checkParameterIsNotNull(totalInventoryItemDetail, "it");
        // A detail canceled under either status type is removed instead of added
        Integer orderDetailStatus = totalInventoryItemDetail.getOrderDetailStatus();
        int type = SendStatus.CANCELED.getType();
        // A null status never matches, so it falls through to the second check and then to the add
        // path.
        if (orderDetailStatus == null || orderDetailStatus.intValue() != type) {
            orderDetailStatus = totalInventoryItemDetail.getOrderDetailStatus();
            type = OrderStatus2.CANCELED.getType();
            if (orderDetailStatus == null || orderDetailStatus.intValue() != type) {
                // Passing null as the quantity adds the whole detail, unlike
                // ServedQuantityHandler, which passes the chosen quantity.
                TotalInventoryItemDetailFragment.invokeAddChildDetail(this.fragment, null, totalInventoryItemDetail);
                return;
            }
        }
        TotalInventoryItemDetailFragment.invokeRemoveDetailAndNotify(this.fragment, totalInventoryItemDetail);
    }
}
