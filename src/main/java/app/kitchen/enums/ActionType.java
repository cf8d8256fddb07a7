/*
 * Integer action codes with a reverse lookup: fromType maps 1 to 5 back to their constants and
 * every other int, -1 included, to NONE.
 */
package app.kitchen.enums;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

public enum ActionType {
    NONE(-1),
    MOVE_INVENTORY_ITEM(1),
    MERGE_ORDER(2),
    CANCEL_ITEM(3),
    CANCEL_ORDER(4),
    SPLIT_ORDER(5);

    public static final Companion Companion = new Companion(null);

    /** Static entry point that only delegates to Companion.fromType, for Kotlin callers. */
    @NotNull
    public static ActionType fromType(int i) {
        return Companion.fromType(i);
    }
    public int type;

    ActionType(int i) {
        this.type = i;
    }

    public final int getType() {
        return this.type;
    }

    public static final class Companion {
        public Companion() {
        }

        @NotNull
        public final ActionType fromType(int i) {
            // Example: 4 fails the first three tests and returns CANCEL_ORDER, while 0 or 6 passes
            // all five tests and returns NONE.
            return i != 1 ? i != 2 ? i != 3 ? i != 4 ? i != 5 ? ActionType.NONE : ActionType.SPLIT_ORDER : ActionType.CANCEL_ORDER : ActionType.CANCEL_ITEM : ActionType.MERGE_ORDER : ActionType.MOVE_INVENTORY_ITEM;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
