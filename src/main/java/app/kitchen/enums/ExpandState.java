/*
 * Expand and collapse states for four kinds of order, each with an integer code. The Companion
 * turns a stored code back into a state.
 */
package app.kitchen.enums;

import org.jetbrains.annotations.NotNull;

public enum ExpandState {
    /**
     * fromType has no case for -1. NONE is returned through the default branch, both for -1 and
     * for any other unlisted code.
     */
    NONE(-1),
    AT_RESTAURANT_EXPAND(1), TAKE_AWAY_EXPAND(2), DELIVERY_EXPAND(3), BOOKING_EXPAND(4),
    /**
     * Each collapse code is its expand code plus 4: for example, TAKE_AWAY_EXPAND is 2 and
     * TAKE_AWAY_COLLAPSE is 6.
     */
    AT_RESTAURANT_COLLAPSE(5), TAKE_AWAY_COLLAPSE(6), DELIVERY_COLLAPSE(7), BOOKING_COLLAPSE(8);

    public static final Companion Companion = new Companion();

    public int type;

    ExpandState(int type) {
        this.type = type;
    }

    public final int getType() {
        return type;
    }

    public static final class Companion {
        public Companion() {
        }

        @NotNull
        public final ExpandState fromType(int type) {
            ExpandState state;
            switch (type) {
                case 1:
                    state = AT_RESTAURANT_EXPAND;
                    break;
                case 2:
                    state = TAKE_AWAY_EXPAND;
                    break;
                case 3:
                    state = DELIVERY_EXPAND;
                    break;
                case 4:
                    state = BOOKING_EXPAND;
                    break;
                case 5:
                    state = AT_RESTAURANT_COLLAPSE;
                    break;
                case 6:
                    state = TAKE_AWAY_COLLAPSE;
                    break;
                case 7:
                    state = DELIVERY_COLLAPSE;
                    break;
                case 8:
                    state = BOOKING_COLLAPSE;
                    break;
                // Codes outside 1 to 8, such as 0 or 9, become NONE instead of failing, so an
                // invalid stored code cannot be told apart from a real NONE.
                default:
                    state = NONE;
            }
            return state;
        }

    }
}
