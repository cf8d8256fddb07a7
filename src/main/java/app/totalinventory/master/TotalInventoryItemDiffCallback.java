/*
 * Tells the list differ whether two elements are the same row and whether their contents match.
 * Inventory items count as the same row only when every compared field agrees. Other objects fall
 * back to equals. Contents are checked with equals alone.
 */
package app.totalinventory.master;

import org.jetbrains.annotations.Nullable;

import vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter.DiffCallback;
import vn.com.cyretro.qlnh.obnodex.model.TotalInventoryItem;

public final class TotalInventoryItemDiffCallback implements DiffCallback {
	@Override
	public boolean areItemsTheSame(@Nullable Object oldItem, @Nullable Object newItem) {
		// There are three cases. A non-inventory old item matches by equals, and a null one never
		// matches. Two inventory items are compared field by field, and areEqual treats two nulls
		// as equal, so two items whose RefNo is null and whose other fields agree still match. An
		// inventory old item never matches an object of another type. Because isSelected and isNew
		// are compared too, toggling selection makes the row a different item rather than a
		// changed one.
		return !(oldItem instanceof TotalInventoryItem)
			   ? oldItem != null && oldItem.equals(newItem)
			   : (newItem instanceof TotalInventoryItem
					? kotlin.jvm.internal.Intrinsics.areEqual((Object) ((TotalInventoryItem) oldItem).getItemName(), (Object) ((TotalInventoryItem) newItem).getItemName()) &&
					  kotlin.jvm.internal.Intrinsics.areEqual((Object) ((TotalInventoryItem) oldItem).getRefID(), (Object) ((TotalInventoryItem) newItem).getRefID()) &&
					  kotlin.jvm.internal.Intrinsics.areEqual((Object) ((TotalInventoryItem) oldItem).getRefNo(), (Object) ((TotalInventoryItem) newItem).getRefNo()) &&
					  kotlin.jvm.internal.Intrinsics.areEqual((Object) ((TotalInventoryItem) oldItem).getItemID(), (Object) ((TotalInventoryItem) newItem).getItemID()) &&
					  ((TotalInventoryItem) oldItem).getTotal() == ((TotalInventoryItem) newItem).getTotal() &&
					  kotlin.jvm.internal.Intrinsics.areEqual((Object) ((TotalInventoryItem) oldItem).getParentID(), (Object) ((TotalInventoryItem) newItem).getParentID()) &&
					  kotlin.jvm.internal.Intrinsics.areEqual((Object) ((TotalInventoryItem) oldItem).getUnitName(), (Object) ((TotalInventoryItem) newItem).getUnitName()) &&
					  ((TotalInventoryItem) oldItem).getInventoryItemType() == ((TotalInventoryItem) newItem).getInventoryItemType() &&
					  kotlin.jvm.internal.Intrinsics.areEqual((Object) ((TotalInventoryItem) oldItem).getAreaServiceID(), (Object) ((TotalInventoryItem) newItem).getAreaServiceID()) &&
					  kotlin.jvm.internal.Intrinsics.areEqual((Object) ((TotalInventoryItem) oldItem).getKitchenID(), (Object) ((TotalInventoryItem) newItem).getKitchenID()) &&
					  kotlin.jvm.internal.Intrinsics.areEqual((Object) ((TotalInventoryItem) oldItem).getInventoryItemNameForKitchen(),
										 (Object) ((TotalInventoryItem) newItem).getInventoryItemNameForKitchen()) &&
					  kotlin.jvm.internal.Intrinsics.areEqual((Object) ((TotalInventoryItem) oldItem).getItemNameGroup(), (Object) ((TotalInventoryItem) newItem).getItemNameGroup()) &&
					  ((TotalInventoryItem) oldItem).isSelected() == ((TotalInventoryItem) newItem).isSelected() &&
					  ((TotalInventoryItem) oldItem).isNew() == ((TotalInventoryItem) newItem).isNew()
					: false);
	}

	@Override
	public boolean areContentsTheSame(@Nullable Object oldItem, @Nullable Object newItem) {
		// Content equality rests entirely on the element's equals; a null old item never matches,
		// even against a null new item.
		return oldItem != null && oldItem.equals(newItem);
	}

	public TotalInventoryItemDiffCallback() {
	}
}
