/*
 * States NONE, PENDING, IS_ACTIVE and DELETE carry codes 0 to 3; the static fromValue and
 * Companion.fromValue map a code back, treating unknown codes as NONE.
 */
package app.kitchen.enums;

import org.jetbrains.annotations.NotNull;

public enum RecordState {
    NONE(0),
    PENDING(1),
    IS_ACTIVE(2),
    DELETE(3);

    public static final Companion Companion = new Companion();

    /** Static entry point that only delegates to Companion.fromValue, for Kotlin callers. */
    @NotNull
    public static RecordState fromValue(int i) {
        return Companion.fromValue(i);
    }

    public int value;

    public final int getValue() {
        return this.value;
    }

    /**
     * Changes the code on the shared constant itself, so after PENDING.setValue(5), getValue()
     * returns 5 everywhere, while fromValue(1) still returns PENDING because it matches literals,
     * not stored values.
     */
    public final void setValue(int i) {
        this.value = i;
    }

    private RecordState(int value) {
        this.value = value;
    }

    public static final class Companion {
        public Companion() {
        }

        @NotNull
        public final RecordState fromValue(int i) {
            if (i == 1) {
                return RecordState.PENDING;
            } else if (i == 2) {
                return RecordState.IS_ACTIVE;
            } else if (i == 3) {
                return RecordState.DELETE;
            }
                return RecordState.NONE;

        }
    }
}
