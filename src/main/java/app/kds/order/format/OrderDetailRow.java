/*
 * Lists the kinds of row an order's detail list can hold: the order itself, a kitchen group, a
 * detail item, a wrapped detail item and an empty row. Each kind is a final nested subclass that
 * carries its own data, and code can tell the kinds apart by their class.
 */
package app.kds.order.format;

import org.jetbrains.annotations.NotNull;

import vn.com.cyretro.qlnh.obnodex.model.DetailGroupByKitchen;
import vn.com.cyretro.qlnh.obnodex.model.OrderDetailItem;
import vn.com.cyretro.qlnh.obnodex.model.OrderDetailItemWrapper;
import vn.com.cyretro.qlnh.obnodex.model.OrderItem;

public abstract class OrderDetailRow {
    /**
     * Carries the whole order and no position.
     */
    public static final class OrderRow extends OrderDetailRow {
        @NotNull
        public final OrderItem order;

        public OrderRow(@NotNull OrderItem order) {
            this.order = order;
        }

        @NotNull
        public final OrderItem getOrder() {
            return order;
        }
    }

    public static final class KitchenGroupRow extends OrderDetailRow {
        /**
         * The position given by the caller, stored unchanged in a public final field.
         */
        public final int _position;
        @NotNull
        public final DetailGroupByKitchen kitchenGroup;

        public KitchenGroupRow(int position, @NotNull DetailGroupByKitchen kitchenGroup) {
            _position = position;
            this.kitchenGroup = kitchenGroup;
        }

        @NotNull
        public final DetailGroupByKitchen getKitchenGroup() {
            return kitchenGroup;
        }
    }

    public static final class ItemRow extends OrderDetailRow {
        public final int _position;
        /**
         * Elapsed time in minutes, stored as given; it is a double, so fractions of a minute are
         * kept.
         */
        public final double elapsedMinutes;
        @NotNull
        public final OrderDetailItem item;

        public ItemRow(int position, @NotNull OrderDetailItem item, double elapsedMinutes) {
            _position = position;
            this.elapsedMinutes = elapsedMinutes;
            this.item = item;
        }

        public final double getElapsedMinutes() {
            return elapsedMinutes;
        }

        @NotNull
        public final OrderDetailItem getItem() {
            return item;
        }
    }

    /**
     * Like ItemRow, but holds the wrapper instead of the bare detail.
     */
    public static final class WrapperRow extends OrderDetailRow {
        public final int _position;
        @NotNull
        public final OrderDetailItemWrapper wrapper;
        public final double elapsedMinutes;

        public WrapperRow(
                int position,
                @NotNull OrderDetailItemWrapper itemWrapper,
                double elapsedMinutes
        ) {
            _position = position;
            wrapper = itemWrapper;
            this.elapsedMinutes = elapsedMinutes;
        }

        @NotNull
        public final OrderDetailItemWrapper getWrapper() {
            return wrapper;
        }

        public final double getElapsedMinutes() {
            return elapsedMinutes;
        }
    }

    /**
     * Carries no data; it stands for a row with nothing to show.
     */
    public static final class EmptyRow extends OrderDetailRow {
    }
}
