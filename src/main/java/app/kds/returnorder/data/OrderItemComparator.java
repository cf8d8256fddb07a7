/*
 * Singleton comparator that orders OrderItems by sort order, then group order type, then sort
 * time, then latest send-to-kitchen date; a later key decides only when all earlier keys tie.
 */
package app.kds.returnorder.data;

import java.util.Comparator;

import org.apache.commons.lang3.builder.CompareToBuilder;

import vn.com.cyretro.qlnh.obnodex.model.OrderItem;
import vn.com.cyretro.qlnh.obnodex.model.OrderItemKt;

public final class OrderItemComparator<T> implements Comparator<OrderItem> {
    public static final OrderItemComparator INSTANCE = new OrderItemComparator();

    OrderItemComparator() {
    }

    @Override
    public final int compare(OrderItem left, OrderItem right) {
        // For object-typed keys, CompareToBuilder ranks null before any non-null value.
        return new CompareToBuilder().append(left.getSortOrder(),
                right.getSortOrder())
                .append(OrderItemKt.getGroupOrderType(left), OrderItemKt.getGroupOrderType(right))
                .append(OrderItemKt.getTimeToSort(left), OrderItemKt.getTimeToSort(right))
                .append(left.getLatestSendKitchenBarDate(), right.getLatestSendKitchenBarDate()).toComparison();
    }
}
