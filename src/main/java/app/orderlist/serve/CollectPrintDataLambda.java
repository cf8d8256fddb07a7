/*
 * Appends one print entry to a list owned by the caller each time it is invoked. Each entry pairs
 * an order item with a new mutable list that holds only the given detail wrapper. The caller reads
 * the gathered pairs from its own list once the lambda has run.
 */
package app.orderlist.serve;

import android.util.Log;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import vn.com.cyretro.qlnh.obnodex.model.OrderDetailItemWrapper;
import vn.com.cyretro.qlnh.obnodex.model.OrderItem;
import kotlin.collections.CollectionsKt;

public final class CollectPrintDataLambda extends Lambda<Unit> implements Function2<OrderItem, OrderDetailItemWrapper, Unit> {
    /**
     * Kept as the reference passed to the constructor, so every addition made here is visible to
     * the creator.
     */
    public final List $printQueue;

    public final void collectPrintData(@NotNull OrderItem orderItem, @NotNull OrderDetailItemWrapper orderDetailItemWrapper) {
        Log.d("KDS-Print", "preparePrintData = { printOrderItem, printOrderDetailList ->");
        // Calling twice with the same order item adds two separate pairs; entries are never merged
        // or deduplicated.
        this.$printQueue.add(new Pair(orderItem, CollectionsKt.mutableListOf(new OrderDetailItemWrapper[]{orderDetailItemWrapper})));
    }

    @Override
    public Unit invoke(OrderItem obj, OrderDetailItemWrapper obj2) {
        collectPrintData(obj, obj2);
        return Unit.INSTANCE;
    }

    public CollectPrintDataLambda(List list) {
        super(2);
        this.$printQueue = list;
    }
}
