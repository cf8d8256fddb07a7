/*
 * Orders order items by sort order, then group order type, then sort time, then latest kitchen or
 * bar send date. Each later key only breaks ties left by the earlier keys.
 */
package app.orderlist.serve;

import java.util.Comparator;

import org.apache.commons.lang3.builder.CompareToBuilder;

import vn.com.cyretro.qlnh.obnodex.model.OrderItem;
import vn.com.cyretro.qlnh.obnodex.model.OrderItemKt;

public final class OrderItemSortComparator implements Comparator<OrderItem> {

    public static final OrderItemSortComparator INSTANCE = new OrderItemSortComparator();

    public OrderItemSortComparator() {
    }

    @Override
    public final int compare(OrderItem leftObject, OrderItem rightObject) {
        // Sort order dominates: items with sort orders 1 and 2 compare as less-than whatever their
        // types or times.
        CompareToBuilder builder = new CompareToBuilder()
                .append(leftObject.getSortOrder(), rightObject.getSortOrder());

        int typeLeft = OrderItemKt.getGroupOrderType(leftObject);

        int typeRight = OrderItemKt.getGroupOrderType(rightObject);

        // CompareToBuilder skips every append after the first unequal pair, and for objects it
        // ranks null below non-null, so a missing send date sorts first on a tie.
        return builder
                .append(typeLeft, typeRight)
                .append(OrderItemKt.getTimeToSort(leftObject), OrderItemKt.getTimeToSort(rightObject))
                .append(leftObject.getLatestSendKitchenBarDate(), rightObject.getLatestSendKitchenBarDate())
                .toComparison();
    }
}
