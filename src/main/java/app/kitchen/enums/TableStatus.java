/*
 * Records whether a table has been taken, coded 1 (not yet) or 2 (received), with
 * Companion.fromType turning a code back into a constant.
 */
package app.kitchen.enums;

import org.jetbrains.annotations.NotNull;

public enum TableStatus {
    NOT_GET_TABLE(1),//Chưa lấy bàn
    RECEIVED(2);//Đã lấy bàn

    public static final Companion Companion = new Companion();

    public int type;

    public final int getType() {
        return this.type;
    }

    private TableStatus(int type) {
        this.type = type;
    }

    public static final class Companion {
        public Companion() {
        }

        @NotNull
        public final TableStatus fromType(int type) {
            switch (type)
            {
                case 1:
                    return NOT_GET_TABLE;
                case 2:
                    return RECEIVED;
                // Any other code, such as 0 or 3, is read as NOT_GET_TABLE.
                default:
                    return NOT_GET_TABLE;
            }
        }
    }
}
