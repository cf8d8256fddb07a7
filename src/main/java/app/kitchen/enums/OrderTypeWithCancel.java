/*
 * Order types with codes 1 to 4, extended by CANCELLED at code 5. The Companion decodes a code
 * back into a constant.
 */
package app.kitchen.enums;

import org.jetbrains.annotations.NotNull;

public enum OrderTypeWithCancel {
    /**
     * Codes 1 to 4 line up with OrderType. Code 5 has a meaning only here, since
     * OrderType.fromType maps 5 to AT_RESTAURANT.
     */
    AT_RESTAURANT(1), TAKE_AWAY(2), DELIVERY(3), BOOKING(4), CANCELLED(5);

    public static final Companion Companion = new Companion();

    public int type;

    OrderTypeWithCancel(int type) {
        this.type = type;
    }

    public final int getType() {
        return type;
    }

    public static final class Companion {
        public Companion() {
        }

        @NotNull
        public final OrderTypeWithCancel fromType(int type) {
            OrderTypeWithCancel orderType;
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
                case 5:
                    orderType = CANCELLED;
                    break;
                // Codes outside 1 to 5, such as 0 or 6, become AT_RESTAURANT.
                default:
                    orderType = AT_RESTAURANT;
            }
            return orderType;
        }

    }
}
