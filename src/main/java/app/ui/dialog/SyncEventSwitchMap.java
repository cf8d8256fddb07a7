/*
 * Holds a lookup table from NotificationEvent ordinals to small case numbers, filled once when the
 * class is first loaded. Code can read table[event.ordinal()] to get a stable number for each
 * listed event that does not depend on the enum's declaration order.
 */
package app.ui.dialog;

import app.kitchen.enums.NotificationEvent;

/** Maps each NotificationEvent ordinal to its switch case index. */
public final class SyncEventSwitchMap {
    /**
     * Sized to the number of NotificationEvent constants, so each ordinal is a valid index. Slots
     * for constants not listed below keep Java's default of 0.
     */
    public static final int[] $SwitchMap$app$enums$SyncEvent = new int[NotificationEvent.values().length];

    static {
        // Numbers run from 1 to 29 in the order listed here, not the enum's ordinal order. For
        // example, the slot at ORDER_CANCEL.ordinal() holds 2, whatever ordinal ORDER_CANCEL has.
        $SwitchMap$app$enums$SyncEvent[NotificationEvent.NEW_BRAND.ordinal()] = 1;
        $SwitchMap$app$enums$SyncEvent[NotificationEvent.ORDER_CANCEL.ordinal()] = 2;
        $SwitchMap$app$enums$SyncEvent[NotificationEvent.CHANGE_SERVER_DEVICE_ID.ordinal()] = 3;
        $SwitchMap$app$enums$SyncEvent[NotificationEvent.CHANGE_SERVER_DEVICE_ID_LOGIN.ordinal()] = 4;
        $SwitchMap$app$enums$SyncEvent[NotificationEvent.RESET_VERSION.ordinal()] = 5;
        $SwitchMap$app$enums$SyncEvent[NotificationEvent.RESET_VERSION_LOGIN.ordinal()] = 6;
        $SwitchMap$app$enums$SyncEvent[NotificationEvent.ORDER_CHANGE.ordinal()] = 7;
        $SwitchMap$app$enums$SyncEvent[NotificationEvent.ORDER_DELETE.ordinal()] = 8;
        $SwitchMap$app$enums$SyncEvent[NotificationEvent.ORDER_DELIVERY.ordinal()] = 9;
        $SwitchMap$app$enums$SyncEvent[NotificationEvent.ORDER_JOIN_PAID.ordinal()] = 10;
        $SwitchMap$app$enums$SyncEvent[NotificationEvent.ORDER_JOIN_CANCEL.ordinal()] = 11;
        $SwitchMap$app$enums$SyncEvent[NotificationEvent.ORDER_JOIN_DELETE.ordinal()] = 12;
        $SwitchMap$app$enums$SyncEvent[NotificationEvent.ORDER_DELETE_BY_OTHER.ordinal()] = 13;
        $SwitchMap$app$enums$SyncEvent[NotificationEvent.ORDER_PAID_BY_OTHER.ordinal()] = 14;
        $SwitchMap$app$enums$SyncEvent[NotificationEvent.CHANGE_TABLE_CANCEL.ordinal()] = 15;
        $SwitchMap$app$enums$SyncEvent[NotificationEvent.CHANGE_TABLE_DELETE.ordinal()] = 16;
        $SwitchMap$app$enums$SyncEvent[NotificationEvent.CHANGE_TABLE_PAID.ordinal()] = 17;
        $SwitchMap$app$enums$SyncEvent[NotificationEvent.INVOICE_CANCEL.ordinal()] = 18;
        $SwitchMap$app$enums$SyncEvent[NotificationEvent.INVOICE_DELETE.ordinal()] = 19;
        $SwitchMap$app$enums$SyncEvent[NotificationEvent.INVOICE_CHANGED.ordinal()] = 20;
        $SwitchMap$app$enums$SyncEvent[NotificationEvent.INVOICE_PAID.ordinal()] = 21;
        $SwitchMap$app$enums$SyncEvent[NotificationEvent.CLOSED_SHIFT.ordinal()] = 22;
        $SwitchMap$app$enums$SyncEvent[NotificationEvent.INACTION.ordinal()] = 23;
        $SwitchMap$app$enums$SyncEvent[NotificationEvent.FORCE_VERSION.ordinal()] = 24;
        $SwitchMap$app$enums$SyncEvent[NotificationEvent.SERVER_VERSION.ordinal()] = 25;
        $SwitchMap$app$enums$SyncEvent[NotificationEvent.SERVER_INACTIVE.ordinal()] = 26;
        $SwitchMap$app$enums$SyncEvent[NotificationEvent.BRANCH_STOP.ordinal()] = 27;
        $SwitchMap$app$enums$SyncEvent[NotificationEvent.DOMAIN_CHANGED.ordinal()] = 28;
        // Each listed constant must exist in NotificationEvent for this class to compile, and no
        // two slots share a number.
        $SwitchMap$app$enums$SyncEvent[NotificationEvent.EMPLOYEE_CHANGE_ROLE.ordinal()] = 29;
    }
}
