/*
 * Gives each adapter row a view type: inventory items get the item type and anything else gets the
 * other type. ViewHolderFactoryImpl checks these values when it builds holders.
 */
package app.inventory.list;

import vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter.TypeFactory;
import vn.com.cyretro.qlnh.obnodex.model.InventoryItem;

public final class ItemTypeFactory implements TypeFactory {
	public static final ItemTypeFactory INSTANCE = new ItemTypeFactory();

	@Override
	public final int typeOf(Object it) {
		return (it instanceof InventoryItem)?InventoryItemListFragment.Companion.getItemType():InventoryItemListFragment.Companion.getOtherType();
	}
}
