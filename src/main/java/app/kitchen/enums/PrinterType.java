/*
 * Printer connection kinds with integer codes 0 to 2, equal to their ordinals; Companion declares
 * no members, so there is no code-to-constant lookup.
 */
package app.kitchen.enums;

public enum PrinterType {
    WIFI(0),
    BLUETOOTH(1),
    SUNMI(2);

    public static final Companion Companion = new Companion();

    public final int value;

    public final int getValue() {
        return this.value;
    }

    private PrinterType(int i) {
        this.value = i;
    }

    public static final class Companion {
        public Companion() {
        }

    }
}
