package app.orderlist.serve;

import java.util.Comparator;

import org.apache.commons.lang3.builder.CompareToBuilder;
import org.jetbrains.annotations.NotNull;

import vn.com.cyretro.qlnh.obnodex.model.OrderItem;
import vn.com.cyretro.qlnh.obnodex.model.OrderItemKt;

/**
 * Orders items by group order type, then sort time, then a tiebreak picked from the left item's
 * flag.
 */
public final class OrderItemChangeComparator implements Comparator<OrderItem> {

    @Override
    public int compare(@NotNull OrderItem leftObject, @NotNull OrderItem rightObject) {
        // With CompareToBuilder, a null value sorts before any non-null value.
        CompareToBuilder builder = new CompareToBuilder()
                .append(OrderItemKt.getGroupOrderType(leftObject), OrderItemKt.getGroupOrderType(rightObject))
                .append(OrderItemKt.getTimeToSort(leftObject), OrderItemKt.getTimeToSort(rightObject));

        boolean isOrderTypeChangedLeft = leftObject.getIsOrderTypeChanged();
        // Only the left item's flag picks the tiebreak field; the right item's flag is never read.
        if (isOrderTypeChangedLeft) {
            builder.append(leftObject.getLatestSendKitchenBarDate(), rightObject.getLatestSendKitchenBarDate());
        } else {
            builder.append(leftObject.getSortOrder(), rightObject.getSortOrder());
        }

        return builder.toComparison();
    }
}
