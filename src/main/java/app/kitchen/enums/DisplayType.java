/*
 * Display kinds with numeric codes 1 to 5, read through getType. The empty Companion offers no
 * lookup from a code back to a constant.
 */
package app.kitchen.enums;

public enum DisplayType {
    GENERAL(1), ORDER_DISPLAY(2), DISH_DISPLAY(3), OTHER(4), PRINT(5);

    public static final Companion Companion = new Companion();

    public int type;

    DisplayType(int type) {
        this.type = type;
    }

    public final int getType() {
        return type;
    }

    public static final class Companion {
        public Companion() {
        }

    }
}
