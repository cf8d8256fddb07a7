/*
 * Station codes as ints; the enum offers no lookup from an int back to a constant.
 */
package app.kitchen.enums;

//0:KITCHEN, 1:BAR, 2:ALL, -1:NONE
public enum Station {
    NONE(-1),
    KITCHEN(0),
    BAR(1),
    ALL(2);

    public int type;

    Station(int i) {
        this.type = i;
    }

    public final int getType() {
        return this.type;
    }
}
