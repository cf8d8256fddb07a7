/*
 * Builds holders for the master inventory list by view type. Item rows get a
 * TotalInventoryItemHolder wired to the owner fragment's item-selection action. Header rows get a
 * TotalInventoryMasterHeaderHolder. The type codes come from TotalInventoryItemDetailFragment's
 * companion, the same codes ItemTypeFactory returns.
 */
package app.totalinventory.master;

import android.view.ViewGroup;

import app.adapter.ItemViewHolder;
import app.kds.inventory.holder.TotalInventoryItemHolder;
import app.kds.inventory.holder.TotalInventoryMasterHeaderHolder;
import app.ui.inventory.detail.dialog.TotalInventoryItemDetailFragment;

import vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter.ViewHolderFactory;

public final class AdapterViewHolderFactory implements ViewHolderFactory {
	@Override
	public final ItemViewHolder viewHolderForType(ViewGroup parent, int type) {
		ItemViewHolder holder;
		// Only item rows receive the selection listener; headers are created without one.
		if (type == TotalInventoryItemDetailFragment.Companion.getTypeItem()) {
			TotalInventoryItemHolder.Factory itemFactory = TotalInventoryItemHolder.factory;
			kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(parent, "parent");
			TotalInventoryItemHolder itemHolder = itemFactory.create(parent);
			holder = itemHolder;
			itemHolder.setListener(this.owner.itemSelectAction());
		} else if (type == TotalInventoryItemDetailFragment.Companion.getTypeHeader()) {
			TotalInventoryMasterHeaderHolder.Factory headerFactory = TotalInventoryMasterHeaderHolder.factory;
			kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(parent, "parent");
			holder = headerFactory.create(parent);
		} else {
			// An unrecognised type, such as the -1 ItemTypeFactory gives non-inventory objects,
			// yields a null holder rather than an exception.
			holder = null;
		}

		return holder;
	}

	public AdapterViewHolderFactory(TotalInventoryItemMasterFragment owner) {
		this.owner = owner;
	}

	public final TotalInventoryItemMasterFragment owner;
}
