/*
 * Print modes with codes 0 to 2, exposed through getValue. The Companion is empty, so nothing here
 * converts a code back into a mode.
 */
package app.kitchen.enums;

public enum PrintMode {
    PRINT_DEFAULT(0), PRINT_BITMAP(1), PRINT_BARCODE(2);

    public static final Companion Companion = new Companion();

    public final int value;

    PrintMode(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }

    public static final class Companion {
        public Companion() {
        }

    }
}
