/*
 * Order operations carrying integer codes. The Companion maps a code back to an operation, or to
 * null when the code is not listed.
 */
package app.kitchen.enums;

import org.jetbrains.annotations.Nullable;

public enum OrderOperation {
    /**
     * CANCEL_ITEM and CANCEL_ITEM_PARTICULAR share code 3. Because fromValue returns CANCEL_ITEM
     * for 3, CANCEL_ITEM_PARTICULAR does not survive a round trip through getValue and fromValue.
     */
    ISMAC(1), MOVE_INVENTORY_ITEM(2), CANCEL_ITEM(3), CANCEL_ITEM_PARTICULAR(3), MERGE_ORDER(4),
    /**
     * No constant uses codes 9 to 12; CUKCUK_ISMAC jumps to 13.
     */
    CANCEL_ORDER(5), SPLIT_ORDER(6), REMIND_KITCHEN(7), RETURN_ITEM(8), CUKCUK_ISMAC(13);

    public static final Companion Companion = new Companion();

    public final int value;

    OrderOperation(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }

    public static final class Companion {
        public Companion() {
        }

        /** Returns null for unknown values; 3 maps to CANCEL_ITEM. */
        @Nullable
        public final OrderOperation fromValue(int value) {
            OrderOperation operation;
            switch (value) {
                case 1:
                    operation = ISMAC;
                    break;
                case 2:
                    operation = MOVE_INVENTORY_ITEM;
                    break;
                case 3:
                    operation = CANCEL_ITEM;
                    break;
                case 4:
                    operation = MERGE_ORDER;
                    break;
                case 5:
                    operation = CANCEL_ORDER;
                    break;
                case 6:
                    operation = SPLIT_ORDER;
                    break;
                case 7:
                    operation = REMIND_KITCHEN;
                    break;
                case 8:
                    operation = RETURN_ITEM;
                    break;
                case 13:
                    operation = CUKCUK_ISMAC;
                    break;
                // Unlike the other code lookups in this package, there is no fallback constant
                // here. Callers must check the result for null before using it, for example when
                // the code is 0 or 9.
                default:
                    operation = null;
            }
            return operation;
        }

    }
}
