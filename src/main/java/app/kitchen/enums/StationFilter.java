/*
 * Filter codes reuse Station's numbers: ALL_KITCHEN 0, ALL_BAR 1, ALL 2, NONE -1.
 */
package app.kitchen.enums;

public enum StationFilter {
    NONE(-1),
    ALL(2),// Tất cả
    ALL_KITCHEN(0),
    ALL_BAR(1);

    public int type;

    StationFilter(int i) {
        this.type = i;
    }

    public final int getType() {
        return this.type;
    }
}
