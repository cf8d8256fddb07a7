/*
 * Gives each kind of grouped-list row an integer code from 0 to 12: order-card headers and their
 * collapsed variants, kitchen and customer group headers, and inventory rows. Companion.fromValue
 * turns a code back into its constant, and getValue reads it forward.
 */
package app.kitchen.enums;

import org.jetbrains.annotations.NotNull;

public enum ItemGroupType {
    GROUP_HEADER_ORDER_CARD_DINE_IN(1),
    GROUP_HEADER_ORDER_CARD_TAKE_AWAY(2),
    GROUP_HEADER_ORDER_CARD_DELIVERY(3),
    GROUP_HEADER_ORDER_CARD_BOOKING(4),
    GROUP_HEADER_ORDER_CARD_COLLAPSE_DINE_IN(5),
    GROUP_HEADER_ORDER_CARD_COLLAPSE_TAKE_AWAY(6),
    GROUP_HEADER_ORDER_CARD_COLLAPSE_DELIVERY(7),
    GROUP_HEADER_ORDER_CARD_COLLAPSE_BOOKING(8),
    GROUP_HEADER_KITCHEN_ITEM(9),
    GROUP_HEADER_CUSTOMER_ITEM(10),
    PARENT_INVENTORY_ITEM(11),
    CHILD_INVENTORY_ITEM(12),
    /**
     * INVENTORY_ITEM holds code 0 but is declared last, so its ordinal is 12 and differs from its
     * code; store and compare getValue(), not ordinal().
     */
    INVENTORY_ITEM(0);

    public static final Companion Companion = new Companion();

    public int value;

    public final int getValue() {
        return this.value;
    }

    private ItemGroupType(int i) {
        this.value = i;
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Checks codes 1 to 12 in turn; anything else, including 0, negatives and out-of-range
         * values such as 13, falls through to INVENTORY_ITEM.
         */
        @NotNull
        public final ItemGroupType fromValue(int i) {
            if (i == 1) {
                return GROUP_HEADER_ORDER_CARD_DINE_IN;
            }
            if (i == 2) {
                return GROUP_HEADER_ORDER_CARD_TAKE_AWAY;
            }
            if (i == 3) {
                return GROUP_HEADER_ORDER_CARD_DELIVERY;
            }
            if (i == 4) {
                return GROUP_HEADER_ORDER_CARD_BOOKING;
            }
            if (i == 5) {
                return GROUP_HEADER_ORDER_CARD_COLLAPSE_DINE_IN;
            }
            if (i == 6) {
                return GROUP_HEADER_ORDER_CARD_COLLAPSE_TAKE_AWAY;
            }
            if (i == 7) {
                return GROUP_HEADER_ORDER_CARD_COLLAPSE_DELIVERY;
            }
            if (i == 8) {
                return GROUP_HEADER_ORDER_CARD_COLLAPSE_BOOKING;
            }
            if (i == 9) {
                return GROUP_HEADER_KITCHEN_ITEM;
            }
            if (i == 10) {
                return GROUP_HEADER_CUSTOMER_ITEM;
            }
            if (i == 11) {
                return PARENT_INVENTORY_ITEM;
            }
            if (i == 12) {
                return CHILD_INVENTORY_ITEM;
            }
            // Code 0 maps here, and so does every unmatched value, so a code such as -1 reads as
            // an inventory item rather than raising an error.
            return INVENTORY_ITEM;
        }

    }
}
