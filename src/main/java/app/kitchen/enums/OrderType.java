/*
 * The four order types, with codes 1 to 4. The static fromType and the Companion version decode a
 * code the same way and fall back to AT_RESTAURANT.
 */
package app.kitchen.enums;

import org.jetbrains.annotations.NotNull;

public enum OrderType {
    AT_RESTAURANT(1), TAKE_AWAY(2), DELIVERY(3), BOOKING(4);

    public static final Companion Companion = new Companion();

    /** Static entry point that only delegates to Companion.fromType, for Kotlin callers. */
    @NotNull
    public static OrderType fromType(int type) {
        return Companion.fromType(type);
    }

    public int type;

    OrderType(int type) {
        this.type = type;
    }

    public final int getType() {
        return type;
    }

    public static final class Companion {
        public Companion() {
        }

        @NotNull
        public final OrderType fromType(int type) {
            OrderType orderType;
            switch (type) {
                case 1:
                    orderType = AT_RESTAURANT;
                    break;
                case 2:
                    orderType = TAKE_AWAY;
                    break;
                case 3:
                    orderType = DELIVERY;
                    break;
                case 4:
                    orderType = BOOKING;
                    break;
                // A code of 0 or 5 is read as AT_RESTAURANT, just like a real code 1, so an
                // invalid stored type cannot be detected from the result.
                default:
                    orderType = AT_RESTAURANT;
            }
            return orderType;
        }

    }
}
