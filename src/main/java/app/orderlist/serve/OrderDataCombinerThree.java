/*
 * RxJava BiFunction that wraps two order lists, in the order received, into a single
 * OrderDataResult. Because it keeps no state, one static instance is shared by all of its users.
 */
package app.orderlist.serve;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import io.reactivex.functions.BiFunction;
import vn.com.cyretro.qlnh.obnodex.model.OrderDataResult;
import vn.com.cyretro.qlnh.obnodex.model.OrderItem;

public final class OrderDataCombinerThree<T1, T2, R> implements BiFunction<List<OrderItem>, List<OrderItem>, OrderDataResult> {
    public static final OrderDataCombinerThree instance = new OrderDataCombinerThree<>();

    public OrderDataCombinerThree() {
    }

    @Override
    @NotNull
    public final OrderDataResult apply(@NotNull List<OrderItem> list, @NotNull List<OrderItem> list2) {
        return new OrderDataResult(list, list2);
    }
}
