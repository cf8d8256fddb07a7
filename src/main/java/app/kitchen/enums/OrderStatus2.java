/*
 * Order progress states, from not yet sent through sent, processing, paid, served and cancelled,
 * carry codes 1 to 6 that Companion.fromType maps back. Codes follow declaration order, so
 * getType() equals ordinal() plus one.
 */
package app.kitchen.enums;

import org.jetbrains.annotations.NotNull;

public enum OrderStatus2 {
    NOT_SEND(1),//Chưa gửi bếp
    SENT(2),// Đã gửi bếp
    PROCESSING(3),//Đang chế biến
    PAID(4),//Đã thanh toán
    SERVED(5),//Đã phục vụ
    CANCELED(6);//Đã huỷ

    public static final Companion Companion = new Companion();

    public int type;

    public final int getType() {
        return this.type;
    }

    private OrderStatus2(int type) {
        this.type = type;
    }

    public static final class Companion {
        public Companion() {
        }

        @NotNull
        public final OrderStatus2 fromType(int type) {
            switch (type)
            {
                case 1:
                    return NOT_SEND;
                case 2:
                    return SENT;
                case 3:
                    return PROCESSING;
                case 4:
                    return PAID;
                case 5:
                    return SERVED;
                case 6:
                    return CANCELED;
                // Any code outside 1 to 6, including 0, becomes NOT_SEND, so a missing status
                // reads as an unsent order.
                default:
                    return NOT_SEND;
            }
        }
    }
}
