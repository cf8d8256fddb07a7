package app.orderlist.serve;

import java.util.Comparator;

import org.apache.commons.lang3.builder.CompareToBuilder;
import org.jetbrains.annotations.NotNull;

import vn.com.cyretro.qlnh.obnodex.model.OrderItem;
import vn.com.cyretro.qlnh.obnodex.model.OrderItemKt;

/**
 * Orders items by group order type, then sort time, then the order-type-changed flag, then a
 * tiebreak picked by that flag.
 */
public final class OrderItemChangeComparator implements Comparator<OrderItem> {

    @Override
    public int compare(@NotNull OrderItem leftObject, @NotNull OrderItem rightObject) {
        // With CompareToBuilder, a null value sorts before any non-null value.
        CompareToBuilder builder = new CompareToBuilder()
                .append(OrderItemKt.getGroupOrderType(leftObject), OrderItemKt.getGroupOrderType(rightObject))
                .append(OrderItemKt.getTimeToSort(leftObject), OrderItemKt.getTimeToSort(rightObject));

        boolean isOrderTypeChangedLeft = leftObject.getIsOrderTypeChanged();
        boolean isOrderTypeChangedRight = rightObject.getIsOrderTypeChanged();
        builder.append(isOrderTypeChangedLeft, isOrderTypeChangedRight);
        // The flags are compared first, so when the tiebreak matters both items share the same flag.
        if (isOrderTypeChangedLeft) {
            builder.append(leftObject.getLatestSendKitchenBarDate(), rightObject.getLatestSendKitchenBarDate());
        } else {
            builder.append(leftObject.getSortOrder(), rightObject.getSortOrder());
        }

        return builder.toComparison();
    }
}
