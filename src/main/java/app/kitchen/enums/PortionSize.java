/*
 * Portion sizes, each carrying two independent codes, a type and a value. Both the Companion and
 * the static helpers look up a size from either code.
 */
package app.kitchen.enums;

import org.jetbrains.annotations.NotNull;

public enum PortionSize {
    /**
     * The two codes run in opposite directions and sum to 5 for every constant: SMALL is type 1
     * and value 4, while BIG is type 3 and value 2.
     */
    SMALL(1, 4), NORMAL(2, 3), BIG(3, 2);

    public static final Companion Companion = new Companion();

    /** Static entry point that only delegates to Companion.fromType, for Kotlin callers. */
    @NotNull
    public static PortionSize fromType(int type) {
        return Companion.fromType(type);
    }

    /** Static entry point that only delegates to Companion.fromValue, for Kotlin callers. */
    @NotNull
    public static PortionSize fromValue(int value) {
        return Companion.fromValue(value);
    }

    public int type;
    public int value;

    PortionSize(int type, int value) {
        this.type = type;
        this.value = value;
    }

    public final int getType() {
        return type;
    }

    public final int getValue() {
        return value;
    }

    public static final class Companion {
        public Companion() {
        }

        @NotNull
        public final PortionSize fromType(int type) {
            PortionSize portionSize;
            switch (type) {
                case 1:
                    portionSize = SMALL;
                    break;
                case 2:
                    portionSize = NORMAL;
                    break;
                case 3:
                    portionSize = BIG;
                    break;
                // Unlisted types such as 0 or 4 default to NORMAL.
                default:
                    portionSize = NORMAL;
            }
            return portionSize;
        }

        @NotNull
        public final PortionSize fromValue(int value) {
            PortionSize portionSize;
            // This switch reads the value code, not the type: fromValue(2) gives BIG while
            // fromType(2) gives NORMAL, so passing the wrong kind of code silently picks another
            // size.
            switch (value) {
                case 4:
                    portionSize = SMALL;
                    break;
                case 3:
                    portionSize = NORMAL;
                    break;
                case 2:
                    portionSize = BIG;
                    break;
                // Unlisted values such as 1 or 5 also default to NORMAL.
                default:
                    portionSize = NORMAL;
            }
            return portionSize;
        }

    }
}
