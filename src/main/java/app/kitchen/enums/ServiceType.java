/*
 * Service styles carrying codes 1 to 5, read through getType. The empty Companion provides no
 * lookup from a code back to a style.
 */
package app.kitchen.enums;

public enum ServiceType {
    TABLE_SERVICE(1), BUFFET(2), FASTFOOD(3), SERVING_BAR(4), SERVING_TABLE(5);

    public static final Companion Companion = new Companion();

    public int type;

    ServiceType(int type) {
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
