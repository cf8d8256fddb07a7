/*
 * Sort choices with codes 0 to 3 read through getType, with NONE at 0. The Companion is empty and
 * decodes nothing.
 */
package app.kitchen.enums;

public enum SortMode {
    NONE(0), SORT_BY_NAME(1), SORT_BY_TIME(2), SORT_BY_TYPE(3);

    public static final Companion Companion = new Companion();

    public int type;

    SortMode(int type) {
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
