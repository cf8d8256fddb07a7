/*
 * The three cancellation kinds, each taking its own branch in LastChangeCalculator.
 */
package app.kitchen.enums;

public enum ChangeType2 {
    ORDER_CANCELLED,
    ORDER_DETAIL_CANCELLED,
    BOOKING_DETAIL_CANCELLED;
}
