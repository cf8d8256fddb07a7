package app.kitchen.enums;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;

/**
 * Sync result codes. Declaration order does not follow the numbers, so look a constant up by code
 * through fromValue, never by ordinal.
 */
public enum SyncError {
    NONE(0),
    FORCE_UPGRADE(1),
    TOKEN_INVALID(2),
    RESET_VERSION(4),
    SERVER_DEVICE_ID_CHANGE(5),
    OTHER(3),
    PARAM_INVALID(99),
    ERROR_SERVICE(1416),//Lỗi khi gọi service
    ERROR_SYNC_DATA(1417),//Lỗi gọi service sync data
    ERROR_PARSER(1415),
    SUCCESS(1412),//Đồng bộ thành công
    DELETE_SYNC_UPLOAD_ERROR(1413),//Lỗi đẩy thực thể xoá
    LOGIN_FAILED(1418),
    NEW_BRANCH_OUT_SYNC(1419),//Sang chi nhà online mới
    OFFLINE_OUT_SYNC(1420),//Sang chi nhà offline mới
    INACTION(6),//sang chi nhánh mới inactive
    NOT_ALLOW_QUICK_SERVICE(1421),//Khong sung dung quick service
    NOT_ALLOW_QUICK_SERVICE_OFFLINE(1422),//Sang chi nhánh mới offline mới nhung la quick service
    NOT_SAME_BRANCH(1423),//khong cung chi nhanh
    LOGIN_MODE(1424),// mode offline/online khac nhau
    DELETE_DATA_USER(1425)//user bi xoa
    ;

    public static final Companion Companion = new Companion();

    /**
     * Static entry point that only delegates to Companion.fromValue.
     */
    @JvmStatic
    @NotNull
    public static final SyncError getSyncErrorByType(int i) {
        return Companion.fromValue(i);
    }

    public int value = -1;

    public final int getValue() {
        return this.value;
    }

    private SyncError() {
    }

    private SyncError(int value2) {
        this.value = value2;
    }


    public static final class Companion {
        public Companion() {
        }

        /**
         * Maps a server code to its constant. A new constant needs its own branch here, or its
         * code maps to NONE.
         */
        @NotNull
        @JvmStatic
        public final SyncError fromValue(int i) {
            if (i == 0) {
                return NONE;
            } else if (i == 1) {
                return FORCE_UPGRADE;
            } else if (i == 2) {
                return TOKEN_INVALID;
            } else if (i == 3) {
                return OTHER;
            } else if (i == 4) {
                return RESET_VERSION;
            } else if (i == 5) {
                return SERVER_DEVICE_ID_CHANGE;
            } else if (i == 6) {
                return INACTION;
            } else if (i == 99) {
                return PARAM_INVALID;
            } else if (i == 1412) {
                return SUCCESS;
            } else if (i == 1413) {
                return DELETE_SYNC_UPLOAD_ERROR;
            } else if (i == 1415) {
                return ERROR_PARSER;
            } else if (i == 1416) {
                return ERROR_SERVICE;
            } else if (i == 1417) {
                return ERROR_SYNC_DATA;
            } else if (i == 1418) {
                return LOGIN_FAILED;
            } else if (i == 1419) {
                return NEW_BRANCH_OUT_SYNC;
            } else if (i == 1420) {
                return OFFLINE_OUT_SYNC;
            } else if (i == 1421) {
                return NOT_ALLOW_QUICK_SERVICE;
            } else if (i == 1422) {
                return NOT_ALLOW_QUICK_SERVICE_OFFLINE;
            } else if (i == 1423) {
                return NOT_SAME_BRANCH;
            } else if (i == 1424) {
                return LOGIN_MODE;
            } else if (i == 1425) {
                return DELETE_DATA_USER;
            }
            else {
                // Any unlisted code, such as 1414, returns NONE, the same as code 0, so callers
                // cannot tell the two apart.
                return NONE;
            }
        }
    }
}
