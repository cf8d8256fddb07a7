/*
 * Order lifecycle statuses with contiguous codes 0 to 11. The Companion decodes a stored status
 * code and treats anything unlisted as UNKNOW.
 */
package app.kitchen.enums;

import org.jetbrains.annotations.NotNull;

public enum OrderStatus {
    /**
     * UNKNOW is both code 0 and the fallback for unlisted codes, so fromStatus never returns null.
     */
    UNKNOW(0),
    SERVING(1), ADD_MORE(2), REQUEST_PAYMENT(3), PAID(4),
    CANCELED(5), BOOKING(6), NOT_SEND_BAR(7), NOT_PROCESS(8), WAIT_DELIVERY(9), DELIVERING(10), DELIVERED(11);

    public static final Companion Companion = new Companion();

    /**
     * This field is public and non-final, so assigning it changes the code for every user of that
     * constant, including what getStatus returns.
     */
    public int status;

    OrderStatus(int status) {
        this.status = status;
    }

    public final int getStatus() {
        return status;
    }

    public static final class Companion {
        public Companion() {
        }

        @NotNull
        public final OrderStatus fromStatus(int status) {
            OrderStatus orderStatus;
            // Each case maps code n to the constant declared with n, so adding a status needs both
            // a new constant and a new case here.
            switch (status) {
                case 0:
                    orderStatus = UNKNOW;
                    break;
                case 1:
                    orderStatus = SERVING;
                    break;
                case 2:
                    orderStatus = ADD_MORE;
                    break;
                case 3:
                    orderStatus = REQUEST_PAYMENT;
                    break;
                case 4:
                    orderStatus = PAID;
                    break;
                case 5:
                    orderStatus = CANCELED;
                    break;
                case 6:
                    orderStatus = BOOKING;
                    break;
                case 7:
                    orderStatus = NOT_SEND_BAR;
                    break;
                case 8:
                    orderStatus = NOT_PROCESS;
                    break;
                case 9:
                    orderStatus = WAIT_DELIVERY;
                    break;
                case 10:
                    orderStatus = DELIVERING;
                    break;
                case 11:
                    orderStatus = DELIVERED;
                    break;
                // Codes such as -1 or 12 fall back to UNKNOW.
                default:
                    orderStatus = UNKNOW;
            }
            return orderStatus;
        }

    }
}
