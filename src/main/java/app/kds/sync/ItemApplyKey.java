package app.kds.sync;

import org.jetbrains.annotations.NotNull;

import vn.com.cyretro.qlnh.obnodex.database.base.ICustomPrimary;

/**
 * Stateless singleton; getPrimaryName always returns "ItemApplyID", the key column of InventoryItemBranchApply.
 */
public final class ItemApplyKey implements ICustomPrimary {
    public static final ItemApplyKey INSTANCE = new ItemApplyKey();

    @Override
    @NotNull
    public final String getPrimaryName() {
        return "ItemApplyID";
    }
}
