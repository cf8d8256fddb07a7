/*
 * Builds the view holder for a row type chosen by ItemTypeFactory.
 */
package app.inventory.list;

import android.view.ViewGroup;

import app.adapter.ItemViewHolder;
import valvazo.view.ValvaZoViewHolder;
import ui.viewholder.divider.DividerViewHolder;

import vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter.ViewHolderFactory;

public final class ViewHolderFactoryImpl implements ViewHolderFactory {
	public static final ViewHolderFactoryImpl INSTANCE = new ViewHolderFactoryImpl();

	@Override
	public final ItemViewHolder viewHolderForType(ViewGroup parent, int viewType) {
		// Only the other type is tested, so the item type and any unknown value all get a
		// ValvaZoViewHolder, while the other type gets a divider holder.
		if(viewType == InventoryItemListFragment.Companion.getOtherType()) {
			DividerViewHolder.Factory factory = DividerViewHolder.factory;
			return factory.create(parent);
		} else {
			ValvaZoViewHolder.Creator creator = ValvaZoViewHolder.creator;
			return creator.create(parent);
		}
	}
}
