/*
 * Connection modes stored as ints, 1 for ONLINE and 0 for OFFLINE, with a lookup from int back to
 * mode.
 */
package app.kitchen.enums;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

public enum ConnectionMode2 {
    ONLINE(1), OFFLINE(0);

    public static final Companion Companion = new Companion(null);

    /** Static entry point that only delegates to Companion.fromValue, for Kotlin callers. */
    @NotNull
    public static ConnectionMode2 fromValue(int i) {
        return Companion.fromValue(i);
    }
    public int value;

    ConnectionMode2(int i) {
        this.value = i;
    }

    public final int getValue() {
        return this.value;
    }

    /**
     * The value lives on a shared constant, so setting it changes what getValue returns
     * everywhere; fromValue compares fixed numbers and does not read it.
     */
    public final void setValue(int i) {
        this.value = i;
    }

    public static final class Companion {
        public Companion() {
        }

        @NotNull
        public final ConnectionMode2 fromValue(int i) {
            // Only 0 gives OFFLINE; 1 and every other int, such as 7 or -1, give ONLINE.
            return i != 0 ? i != 1 ? ConnectionMode2.ONLINE : ConnectionMode2.ONLINE : ConnectionMode2.OFFLINE;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
