package app.totalinventory.master;

import org.jetbrains.annotations.Nullable;

import vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter.DiffCallback;
import vn.com.cyretro.qlnh.obnodex.model.TotalInventoryItem;

public final class TotalInventoryItemDiffCallback implements DiffCallback {
	@Override
	public boolean areItemsTheSame(@Nullable Object oldItem, @Nullable Object newItem) {
		return !(oldItem instanceof TotalInventoryItem)
			   ? oldItem != null && oldItem.equals(newItem)
			   : (newItem instanceof TotalInventoryItem
					? g.g.b.Intrinsics.a((Object) ((TotalInventoryItem) oldItem).getItemName(), (Object) ((TotalInventoryItem) newItem).getItemName()) &&
					  g.g.b.Intrinsics.a((Object) ((TotalInventoryItem) oldItem).getRefID(), (Object) ((TotalInventoryItem) newItem).getRefID()) &&
					  g.g.b.Intrinsics.a((Object) ((TotalInventoryItem) oldItem).getRefNo(), (Object) ((TotalInventoryItem) newItem).getRefNo()) &&
					  g.g.b.Intrinsics.a((Object) ((TotalInventoryItem) oldItem).getItemID(), (Object) ((TotalInventoryItem) newItem).getItemID()) &&
					  ((TotalInventoryItem) oldItem).getTotal() == ((TotalInventoryItem) newItem).getTotal() &&
					  g.g.b.Intrinsics.a((Object) ((TotalInventoryItem) oldItem).getParentID(), (Object) ((TotalInventoryItem) newItem).getParentID()) &&
					  g.g.b.Intrinsics.a((Object) ((TotalInventoryItem) oldItem).getUnitName(), (Object) ((TotalInventoryItem) newItem).getUnitName()) &&
					  ((TotalInventoryItem) oldItem).getInventoryItemType() == ((TotalInventoryItem) newItem).getInventoryItemType() &&
					  g.g.b.Intrinsics.a((Object) ((TotalInventoryItem) oldItem).getAreaServiceID(), (Object) ((TotalInventoryItem) newItem).getAreaServiceID()) &&
					  g.g.b.Intrinsics.a((Object) ((TotalInventoryItem) oldItem).getKitchenID(), (Object) ((TotalInventoryItem) newItem).getKitchenID()) &&
					  g.g.b.Intrinsics.a((Object) ((TotalInventoryItem) oldItem).getInventoryItemNameForKitchen(),
										 (Object) ((TotalInventoryItem) newItem).getInventoryItemNameForKitchen()) &&
					  g.g.b.Intrinsics.a((Object) ((TotalInventoryItem) oldItem).getItemNameGroup(), (Object) ((TotalInventoryItem) newItem).getItemNameGroup()) &&
					  ((TotalInventoryItem) oldItem).isSelected() == ((TotalInventoryItem) newItem).isSelected() &&
					  ((TotalInventoryItem) oldItem).isNew() == ((TotalInventoryItem) newItem).isNew()
					: false);
	}

	@Override
	public boolean areContentsTheSame(@Nullable Object oldItem, @Nullable Object newItem) {
		// Contents compare with equals, and a null old item never counts as unchanged.
		return oldItem != null && oldItem.equals(newItem);
	}

	public TotalInventoryItemDiffCallback() {
	}
}
