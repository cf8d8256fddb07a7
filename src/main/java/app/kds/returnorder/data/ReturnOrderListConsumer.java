/*
 * Rx success handler for a fetched order list: it marks every order with the RETURN_ORDER serve
 * command, then passes the same list, changed in place, to onSuccess.
 */
package app.kds.returnorder.data;

import io.reactivex.functions.Consumer;

import java.util.List;

import app.kitchen.enums.ServeCommand;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import vn.com.cyretro.qlnh.obnodex.model.OrderItem;

public final class ReturnOrderListConsumer<T> implements Consumer<List<OrderItem>> {
    public final ReturnOrderPresenter resultHandler;
    public final Function1 onSuccess;
    public final Function1 onFailure;

    @Override
    public final void accept(List<OrderItem> newOrderList) {
        Intrinsics.checkNotNullExpressionValue(newOrderList, "newOrderList");
        // Tagging runs before onSuccess, so its receiver sees each order already set; an empty
        // list skips the loop and still reaches onSuccess.
        for (OrderItem orderItems : newOrderList) {
            orderItems.setEMasterActionType(ServeCommand.RETURN_ORDER);
        }
        this.onSuccess.invoke(newOrderList);
    }

    public ReturnOrderListConsumer(ReturnOrderPresenter resultHandler, Function1 onSuccess, Function1 onFailure) {
        this.resultHandler = resultHandler;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
    }

}
