/*
 * Maps each listed SyncError and ActionType constant to a fixed case number, filling the tables
 * once when the class first loads. Three SyncError constants and four ActionType constants get
 * entries.
 */
package app.kds.main.callbacks;

import app.kitchen.enums.ActionType;
import app.kitchen.enums.SyncError;

public final class EnumSwitchMaps {
    /**
     * Sized to hold every SyncError constant. Constants not set below keep the int default 0,
     * which matches no case.
     */
    public static final /* synthetic */ int[] $SwitchMap$app$kitchen$enums$SyncError = new int[SyncError.values().length];
    public static final /* synthetic */ int[] $SwitchMap$app$kitchen$enums$ActionType;

    // Case numbers for switches over these enums, indexed by ordinal
    static {
        $SwitchMap$app$kitchen$enums$SyncError[SyncError.RESET_VERSION.ordinal()] = 1;
        $SwitchMap$app$kitchen$enums$SyncError[SyncError.INACTION.ordinal()] = 2;
        $SwitchMap$app$kitchen$enums$SyncError[SyncError.SERVER_DEVICE_ID_CHANGE.ordinal()] = 3;
        // For example, CANCEL_ITEM's ordinal slot holds 1 and MOVE_INVENTORY_ITEM's holds 4, while
        // every other ActionType slot stays 0.
        $SwitchMap$app$kitchen$enums$ActionType = new int[ActionType.values().length];
        $SwitchMap$app$kitchen$enums$ActionType[ActionType.CANCEL_ITEM.ordinal()] = 1;
        $SwitchMap$app$kitchen$enums$ActionType[ActionType.CANCEL_ORDER.ordinal()] = 2;
        $SwitchMap$app$kitchen$enums$ActionType[ActionType.MERGE_ORDER.ordinal()] = 3;
        $SwitchMap$app$kitchen$enums$ActionType[ActionType.MOVE_INVENTORY_ITEM.ordinal()] = 4;
    }
}
