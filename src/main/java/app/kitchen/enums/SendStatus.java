/*
 * An item's send states with integer codes. The Companion decodes a stored code and treats unknown
 * codes as NOT_SEND.
 */
package app.kitchen.enums;

import org.jetbrains.annotations.NotNull;

public enum SendStatus {
    NOT_SEND(1), SENT(2), PROCESSING(3), RETURNED(4),
    /**
     * DELIVERING uses code 10, so codes 7 to 9 belong to no constant.
     */
    SERVED(5), CANCELED(6), DELIVERING(10);

    public static final Companion Companion = new Companion();

    /**
     * Read through getType. fromType maps each constant's code back to that same constant.
     */
    public int type;

    SendStatus(int type) {
        this.type = type;
    }

    public final int getType() {
        return type;
    }

    public static final class Companion {

        public Companion() {
        }

        @NotNull
        public final SendStatus fromType(int type) {
            SendStatus sendStatus;
            switch (type) {
                case 1:
                    sendStatus = NOT_SEND;
                    break;
                case 2:
                    sendStatus = SENT;
                    break;
                case 3:
                    sendStatus = PROCESSING;
                    break;
                case 4:
                    sendStatus = RETURNED;
                    break;
                case 5:
                    sendStatus = SERVED;
                    break;
                case 6:
                    sendStatus = CANCELED;
                    break;
                case 10:
                    sendStatus = DELIVERING;
                    break;
                // Any unlisted code, such as 0, 7 or 11, reads as NOT_SEND and cannot be told
                // apart from a real code 1.
                default:
                    sendStatus = NOT_SEND;
            }
            return sendStatus;
        }

    }
}
