package app.ui.dialog;

import app.enums.SyncEvent;

/** Maps each SyncEvent ordinal to its switch case index. */
public final class SyncEventSwitchMap {
    public static final int[] $SwitchMap$app$enums$SyncEvent = new int[SyncEvent.values().length];

    static {
        $SwitchMap$app$enums$SyncEvent[SyncEvent.NEW_BRAND.ordinal()] = 1;
        $SwitchMap$app$enums$SyncEvent[SyncEvent.ORDER_CANCEL.ordinal()] = 2;
        $SwitchMap$app$enums$SyncEvent[SyncEvent.CHANGE_SERVER_DEVICE_ID.ordinal()] = 3;
        $SwitchMap$app$enums$SyncEvent[SyncEvent.CHANGE_SERVER_DEVICE_ID_LOGIN.ordinal()] = 4;
        $SwitchMap$app$enums$SyncEvent[SyncEvent.RESET_VERSION.ordinal()] = 5;
        $SwitchMap$app$enums$SyncEvent[SyncEvent.RESET_VERSION_LOGIN.ordinal()] = 6;
        $SwitchMap$app$enums$SyncEvent[SyncEvent.ORDER_CHANGE.ordinal()] = 7;
        $SwitchMap$app$enums$SyncEvent[SyncEvent.ORDER_DELETE.ordinal()] = 8;
        $SwitchMap$app$enums$SyncEvent[SyncEvent.ORDER_DELIVERY.ordinal()] = 9;
        $SwitchMap$app$enums$SyncEvent[SyncEvent.ORDER_JOIN_PAID.ordinal()] = 10;
        $SwitchMap$app$enums$SyncEvent[SyncEvent.ORDER_JOIN_CANCEL.ordinal()] = 11;
        $SwitchMap$app$enums$SyncEvent[SyncEvent.ORDER_JOIN_DELETE.ordinal()] = 12;
        $SwitchMap$app$enums$SyncEvent[SyncEvent.ORDER_DELETE_BY_OTHER.ordinal()] = 13;
        $SwitchMap$app$enums$SyncEvent[SyncEvent.ORDER_PAID_BY_OTHER.ordinal()] = 14;
        $SwitchMap$app$enums$SyncEvent[SyncEvent.CHANGE_TABLE_CANCEL.ordinal()] = 15;
        $SwitchMap$app$enums$SyncEvent[SyncEvent.CHANGE_TABLE_DELETE.ordinal()] = 16;
        $SwitchMap$app$enums$SyncEvent[SyncEvent.CHANGE_TABLE_PAID.ordinal()] = 17;
        $SwitchMap$app$enums$SyncEvent[SyncEvent.INVOICE_CANCEL.ordinal()] = 18;
        $SwitchMap$app$enums$SyncEvent[SyncEvent.INVOICE_DELETE.ordinal()] = 19;
        $SwitchMap$app$enums$SyncEvent[SyncEvent.INVOICE_CHANGED.ordinal()] = 20;
        $SwitchMap$app$enums$SyncEvent[SyncEvent.INVOICE_PAID.ordinal()] = 21;
        $SwitchMap$app$enums$SyncEvent[SyncEvent.CLOSED_SHIFT.ordinal()] = 22;
        $SwitchMap$app$enums$SyncEvent[SyncEvent.INACTION.ordinal()] = 23;
        $SwitchMap$app$enums$SyncEvent[SyncEvent.FORCE_VERSION.ordinal()] = 24;
        $SwitchMap$app$enums$SyncEvent[SyncEvent.SERVER_VERSION.ordinal()] = 25;
        $SwitchMap$app$enums$SyncEvent[SyncEvent.SERVER_INACTIVE.ordinal()] = 26;
        $SwitchMap$app$enums$SyncEvent[SyncEvent.BRANCH_STOP.ordinal()] = 27;
        $SwitchMap$app$enums$SyncEvent[SyncEvent.DOMAIN_CHANGED.ordinal()] = 28;
        $SwitchMap$app$enums$SyncEvent[SyncEvent.EMPLOYEE_CHANGE_ROLE.ordinal()] = 29;
    }
}
