/*
 * Translates integer login result codes into LoginError constants through Companion.fromCode, with
 * the static fromCode as a shortcut; getValue gives the code back. Codes 1418 to 1422 use the same
 * numbers as the matching SyncError constants, so a sync error code can be passed here and land on
 * the corresponding login error.
 */
package app.kitchen.enums;

import org.jetbrains.annotations.NotNull;

public enum LoginError {
    NONE(0),
    NEW_BRANCH_OUT_SYNC(1419),//Sang chi nhà online mới
    OFFLINE_OUT_SYNC(1420),//Sang chi nhà offline mới
    FAILED(1418),
    DEVICE_ID_SERVER_CHANGED(5),
    ACCESS_IS_DENIED_QUICK_SERVICE(1421),//Khong sung dung quick service
    ACCESS_IS_DENIED_QUICK_SERVICE_OFFLINE(1422),//Sang chi nhánh mới offline mới nhung la quick service
    ACCESS_IS_DENIED_PERMISSION(2000),
    WRONG_USERNAME_OR_PASSWORD(2001),
    INTERNET_ISSUE(2002),
    ACCESS_DATA_RESTAURANT_IS_DENIED(2003),
    RESTAURANT_IS_OFFLINE_MODE(2004),
    /**
     * RESTAURANT_IS_ONLINE_MODE uses 9999 instead of continuing the 2000 to 2004 run, so
     * fromCode(2005) gives FAILED.
     */
    RESTAURANT_IS_ONLINE_MODE(9999),
    LOGIN_BY_PHONE_NUMBER_FAILD(13);//Login sai phone number

    public static final Companion Companion = new Companion();

    /** Static entry point that only delegates to Companion.fromCode, for Kotlin callers. */
    @NotNull
    public static LoginError fromCode(int i) {
        return Companion.fromCode(i);
    }

    public final int value;

    public final int getValue() {
        return this.value;
    }

    private LoginError(int value) {
        this.value = value;
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Resolves 0, 13 and 2000 to 2004 with if-checks, then the remaining codes with a switch;
         * the split changes only the lookup path, not the result.
         */
        @NotNull
        public final LoginError fromCode(int i) {
            if (i == 0) {
                return NONE;
            }
            if (i == 13) {
                return LOGIN_BY_PHONE_NUMBER_FAILD;
            }
            if (i == 2000) {
                return ACCESS_IS_DENIED_PERMISSION;
            }
            if (i == 2001) {
                return WRONG_USERNAME_OR_PASSWORD;
            }
            if (i == 2002) {
                return INTERNET_ISSUE;
            }
            if (i == 2003) {
                return ACCESS_DATA_RESTAURANT_IS_DENIED;
            }
            if (i == 2004) {
                return RESTAURANT_IS_OFFLINE_MODE;
            }

            switch (i)
            {
                case 5:
                    return DEVICE_ID_SERVER_CHANGED;
                case 1418:
                    return FAILED;
                case 1419:
                    return NEW_BRANCH_OUT_SYNC;
                case 1420:
                    return OFFLINE_OUT_SYNC;
                case 1421:
                    return ACCESS_IS_DENIED_QUICK_SERVICE;
                case 1422:
                    return ACCESS_IS_DENIED_QUICK_SERVICE_OFFLINE;
                case 9999:
                    return RESTAURANT_IS_ONLINE_MODE;
                // Unknown codes map to FAILED, the same constant as 1418, so a caller cannot tell
                // an unlisted code from a real 1418; for example, 1423 yields FAILED.
                default:
                    return FAILED;
            }
        }

    }
}
