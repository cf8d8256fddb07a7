/*
 * Two modes, SERVE and PROCESSING, coded 0 and 1 through getType().
 */
package app.kitchen.enums;

public enum ServeMode {
    SERVE(0),
    PROCESSING(1);

    public final int type;

    public final int getType() {
        return this.type;
    }

    private ServeMode(int i2) {
        this.type = i2;
    }
}
