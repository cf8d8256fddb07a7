/*
 * Maps each adapter row object to a view type for the detail list. Header details get the header
 * type. For dish-by-material items, rows become parent or child rows depending on the parent ID;
 * otherwise they get a plain item type. Anything that is not a detail gets -1.
 */
package app.ui.inventory.detail.dialog;

import app.kitchen.enums.ItemType;

import vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter.TypeFactory;
import vn.com.cyretro.qlnh.obnodex.model.TotalInventoryItem;
import vn.com.cyretro.qlnh.obnodex.model.TotalInventoryItemDetail;

public final class DetailTypeFactory implements TypeFactory {
    public final TotalInventoryItemDetailFragment fragment;

    @Override
    public final int typeOf(Object obj) {
        if (obj instanceof TotalInventoryItemDetail) {
            CharSequence parentID;
            if (((TotalInventoryItemDetail) obj).isHeader()) {
                return TotalInventoryItemDetailFragment.Companion.getTypeHeader();
            }
            // The parent/child split depends on the fragment's currently selected item, so the
            // same detail can map to a different type after the selection changes. A null
            // selection gives a plain item row.
            TotalInventoryItem selectedItem = this.fragment.getSelectedItem();
            if (selectedItem != null && selectedItem.getInventoryItemType() == ItemType.DISH_BY_MATERIAL.getType()) {
                parentID = ((TotalInventoryItemDetail) obj).getParentID();
                // Details without a parent are the top-level rows
                if (parentID == null || parentID.length() == 0) {
                    return TotalInventoryItemDetailFragment.Companion.getTypeParentItem();
                }
                return TotalInventoryItemDetailFragment.Companion.getTypeChildItem();
            }
            return TotalInventoryItemDetailFragment.Companion.getTypeItem();
        }
        return -1;
    }

    public DetailTypeFactory(TotalInventoryItemDetailFragment totalInventoryItemDetailFragment) {
        this.fragment = totalInventoryItemDetailFragment;
    }
}
