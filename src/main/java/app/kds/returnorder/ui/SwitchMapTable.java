/*
 * Lookup tables from enum ordinals to 1-based case numbers. $EnumSwitchMapping$1 and
 * $EnumSwitchMapping$2 hold the same four OrderType entries, numbered 1 to 4 in the order
 * AT_RESTAURANT, TAKE_AWAY, DELIVERY, BOOKING. $EnumSwitchMapping$0 covers OrderTypeWithCancel and
 * adds CANCELLED as 5. Any constant not listed keeps the default 0.
 */
package app.kds.returnorder.ui;

import app.kitchen.enums.OrderType;
import app.kitchen.enums.OrderTypeWithCancel;

public final class SwitchMapTable {
    /**
     * Sized from values(), so every ordinal of the enum has a slot.
     */
    public static final int[] $EnumSwitchMapping$1 = new int[OrderType.values().length];
    public static final int[] $EnumSwitchMapping$2;
    public static final int[] $EnumSwitchMapping$0;

    static {
        $EnumSwitchMapping$1[OrderType.AT_RESTAURANT.ordinal()] = 1;
        $EnumSwitchMapping$1[OrderType.TAKE_AWAY.ordinal()] = 2;
        $EnumSwitchMapping$1[OrderType.DELIVERY.ordinal()] = 3;
        $EnumSwitchMapping$1[OrderType.BOOKING.ordinal()] = 4;
        $EnumSwitchMapping$2 = new int[OrderType.values().length];
        $EnumSwitchMapping$2[OrderType.AT_RESTAURANT.ordinal()] = 1;
        $EnumSwitchMapping$2[OrderType.TAKE_AWAY.ordinal()] = 2;
        $EnumSwitchMapping$2[OrderType.DELIVERY.ordinal()] = 3;
        $EnumSwitchMapping$2[OrderType.BOOKING.ordinal()] = 4;
        int[] mapping = new int[OrderTypeWithCancel.values().length];
        mapping[OrderTypeWithCancel.AT_RESTAURANT.ordinal()] = 1;
        mapping[OrderTypeWithCancel.TAKE_AWAY.ordinal()] = 2;
        mapping[OrderTypeWithCancel.DELIVERY.ordinal()] = 3;
        mapping[OrderTypeWithCancel.BOOKING.ordinal()] = 4;
        mapping[OrderTypeWithCancel.CANCELLED.ordinal()] = 5;
        $EnumSwitchMapping$0 = mapping;
    }
}
