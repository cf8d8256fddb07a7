/*
 * Result kinds of a sync run; plain constants without numeric codes.
 */
package app.kitchen.enums;

public enum SyncOutcome {
    SUCCESS,
    FAILED,
    DATA_USER_DELETED,
    DATA_RESTAURANT_DELETED
}
