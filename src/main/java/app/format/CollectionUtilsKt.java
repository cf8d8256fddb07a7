/*
 * Small list and string helpers: moving one list element to a new index by adjacent swaps,
 * fallbacks for null or empty strings, and finding an order by its OrderID and BookingID pair.
 */
package app.format;

import java.util.Collections;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import vn.com.cyretro.qlnh.obnodex.model.OrderItem;

public final class CollectionUtilsKt {
    /**
     * Moves the element at src to target and shifts every element in between by one, like a remove
     * followed by an insert; on [a,b,c,d], src 1 and target 3 give [a,c,d,b], src 3 and target 1
     * give [a,d,b,c], and src equal to target changes nothing.
     */
    public static final void swapPosition(@NotNull List<?> $this$swapPosition, int src, int target) {
        Intrinsics.checkNotNullParameter($this$swapPosition, "$this$swapPosition");
        if (src < target) {
            int index = src;

            for(int end = target; index < end; ++index) {
                Collections.swap($this$swapPosition, index, index + 1);
            }
        } else {
            // Swaps walk down from src and stop after the swap at lowest, which moves the element
            // into index target.
            int lowest = target + 1;
            if (src >= lowest) {
                int index = src;

                while(true) {
                    Collections.swap($this$swapPosition, index, index - 1);
                    if (index == lowest) {
                        break;
                    }

                    --index;
                }
            }

        }
    }

    @NotNull
    public static final String orDefault(@Nullable String $this$orDefault, @NotNull String defaultValue) {
        Intrinsics.checkNotNullParameter(defaultValue, "default");
        // Empty strings count as missing, so orDefault("", "vi") returns "vi", while orEmpty
        // replaces only null.
        return $this$orDefault == null || $this$orDefault.length() == 0 ? defaultValue : $this$orDefault;
    }

    @NotNull
    public static final String orEmpty(@Nullable String $this$orEmpty) {
        return $this$orEmpty == null ? "" : $this$orEmpty;
    }

    /**
     * Index of the first order with the same OrderID and BookingID, or -1 when there is none.
     */
    public static final int indexOfOrder(@NotNull List<OrderItem> orders, @NotNull OrderItem order) {
        for (int i = 0; i < orders.size(); i++) {
            if (Intrinsics.areEqual(orders.get(i).getOrderID(), order.getOrderID()) && Intrinsics.areEqual(orders.get(i).getBookingID(), order.getBookingID())) {
                return i;
            }
        }
        return -1;
    }
}
