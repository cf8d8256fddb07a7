/*
 * Notification states with codes 1 to 3 that follow declaration order. The Companion converts a
 * stored code back into a state.
 */
package app.kitchen.enums;

import org.jetbrains.annotations.NotNull;

public enum NotificationStatus {
    RECEIVED(1), SHOWED_DROPDOWN(2), VIEWED(3);

    public static final Companion Companion = new Companion();

    public int status;

    NotificationStatus(int status) {
        this.status = status;
    }

    public final int getStatus() {
        return status;
    }

    public static final class Companion {

        public Companion() {
        }

        @NotNull
        public final NotificationStatus fromStatus(int status) {
            NotificationStatus notiStatus;
            switch (status) {
                case 1:
                    notiStatus = RECEIVED;
                    break;
                case 2:
                    notiStatus = SHOWED_DROPDOWN;
                    break;
                case 3:
                    notiStatus = VIEWED;
                    break;
                // Unlisted codes such as 0 or 4 are read as RECEIVED, the same as code 1, so
                // afterwards they cannot be told apart from a real RECEIVED.
                default:
                    notiStatus = RECEIVED;
            }
            return notiStatus;
        }

    }
}
