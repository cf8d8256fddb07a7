/*
 * Maps connection modes to and from integer codes 0 to 3; both lookups resolve through
 * Companion.fromValue, which turns unknown codes into NONE rather than failing.
 */
package app.kitchen.enums;

import org.jetbrains.annotations.NotNull;

public enum ConnectionMode {
    NONE(0),
    ALL(1),
    ONLINE(2),
    OFFLINE(3);

    public static final Companion Companion = new Companion();

    /** Static entry point that only delegates to Companion.fromValue, for Kotlin callers. */
    @NotNull
    public static ConnectionMode fromValue(int i) {
        return Companion.fromValue(i);
    }

    public int value;

    public final int getValue() {
        return this.value;
    }

    private ConnectionMode(int value) {
        this.value = value;
    }

    public static final class Companion {
        public Companion() {}
        @NotNull
        public final ConnectionMode fromValue(int i) {
            if (i == 1) {
                return ALL;
            }
            // Any code other than 1, 2 or 3 yields NONE, so 0 and, for example, 7 both give NONE.
            return i != 2 ? i != 3 ? NONE : OFFLINE : ONLINE;
        }

    }
}
