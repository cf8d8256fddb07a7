/*
 * Kinds of change to an order or its items, each with a code from 0 to 9 read through getType. The
 * Companion has no lookup from a code back to a constant.
 */
package app.kitchen.enums;

public enum ItemChangeType {
    NONE(0),
    NEW_ORDER(1),
    CANCEL_ORDER(2),
    NEW_ITEM(3),
    CANCEL_ITEM(4),
    MOVE_ITEM(5),
    RETURN_ITEM(6),
    MOVE_TABLE(7),
    CHANGE_ITEM(8),
    MERGE_ORDER(9);

    public static final Companion Companion = new Companion();

    public int type;

    ItemChangeType(int type) {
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
