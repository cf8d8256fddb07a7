/*
 * Binds one total-inventory detail row: the item's total goes through the grouped-number formatter
 * into one text view and its description into another. Each child view is looked up by id through
 * a per-holder cache. The Companion inflates the header layout and wraps it in a holder. bindData
 * then fills the row only when the bound object is a TotalInventoryItemDetail.
 */
package app.inventory.detail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.adapter.ItemViewHolder;
import app.format.GroupedNumberFormatKt;
import app.res.ids.Id;

import kotlinx.android.extensions.LayoutContainer;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import vn.com.cyretro.qlnh.obnodex.R;
import vn.com.cyretro.qlnh.obnodex.model.TotalInventoryItemDetail;

public final class TotalInventoryItemDetailViewHolder extends ItemViewHolder implements LayoutContainer {
	@Nullable
	public final View itemView;
	/**
	 * Created on the first findCachedView call; keys are boxed view ids and values are the child
	 * views found under the container.
	 */
	public HashMap viewCache;

	@Override
	@Nullable
	public View getContainerView() {
		return itemView;
	}

	@Override
	public void bindData(@Nullable Object item) {
		super.bindData(item);
		// Any other object type is ignored, so the row keeps whatever text an earlier bind left in
		// it.
		if (item instanceof TotalInventoryItemDetail) {
			TextView tvQuantity = (TextView) findCachedView(Id.tvQuantity);
			kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(tvQuantity, "tvQuantity");
			// The total is shown through the shared grouped-number formatter, not as a raw number.
			tvQuantity.setText(GroupedNumberFormatKt.format(((TotalInventoryItemDetail) item).getTotal()));
			TextView tvItemAddition = (TextView) findCachedView(Id.tvItemAddition);
			kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(tvItemAddition, "tvItemAddition");
			tvItemAddition.setText(((TotalInventoryItemDetail) item).getDescription());
		}
	}

	public static final class Companion {
		@NotNull
		public final TotalInventoryItemDetailViewHolder create(@NotNull ViewGroup parent) {
			kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "parent");
			// Passing false as attachToRoot keeps the inflated row detached from parent; parent
			// only supplies the layout parameters.
			View itemView = LayoutInflater.from(parent.getContext()).inflate(
					R.layout.view_item_total_inventory_item_detail_header, parent, false);
			return new TotalInventoryItemDetailViewHolder(itemView);
		}

		public Companion() {
		}

	}

	public static final TotalInventoryItemDetailViewHolder.Companion Companion = new TotalInventoryItemDetailViewHolder.Companion();

	/**
	 * The view is also kept in this class's own field so getContainerView can return it for cached
	 * lookups.
	 */
	public TotalInventoryItemDetailViewHolder(@Nullable View itemView) {
		super(itemView);
		this.itemView = itemView;
	}

	// Looks up child views by id once and keeps them for later binds
	public View findCachedView(int id) {
		if (this.viewCache == null) {
			this.viewCache = new HashMap();
		}

		View view = (View) this.viewCache.get(Integer.valueOf(id));
		if (view == null) {
			View containerView = this.getContainerView();
			// Without a container there is nothing to search, so null is returned and nothing is
			// stored in the cache.
			if (containerView == null) {
				return null;
			}

			view = containerView.findViewById(id);
			this.viewCache.put(Integer.valueOf(id), view);
		}

		return view;
	}
}
