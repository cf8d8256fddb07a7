/*
 * A list row for an inventory item, with its name and a report button showing the
 * ic_inventory_run_out icon, red text and the out_of_stock_label_insert_out_of_stock label. In the
 * constructor, onClickDisable1s on the main dispatcher links the button to reportItemCoroutine,
 * which is given this holder. bindData puts the bound item in the button's tag. findCachedViewById
 * caches view lookups, and Factory inflates view_item_out_of_stock.
 */
package app.inventory.report;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.HashMap;

import app.adapter.ItemViewHolder;
import app.format.CollectionUtilsKt;
import app.format.ViewExtensionsKt;
import app.res.ids.Id;

import kotlinx.android.extensions.LayoutContainer;
import kotlinx.coroutines.Dispatchers;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import vn.com.cyretro.qlnh.obnodex.R;
import vn.com.cyretro.qlnh.obnodex.app.App;
import vn.com.cyretro.qlnh.obnodex.customview.CCIconButton;
import vn.com.cyretro.qlnh.obnodex.model.InventoryItem;

public final class RunOutItemViewHolder extends ItemViewHolder implements LayoutContainer {

	public static final Factory Factory = new Factory();

	/**
	 * Left unset by the constructor, so getListener gives null until setListener runs.
	 */
	@NotNull
	public Function1<? super InventoryItem, Unit> listener;
	/**
	 * Made lazily on first lookup, keyed by view id.
	 */
	public HashMap viewCache;
	@Nullable
	public final View containerView;

	public RunOutItemViewHolder(@Nullable View containerView) {
		super(containerView);
		// Has to come before the lookup below; findCachedViewById gets the container from
		// getContainerView and returns null while this field is unset.
		this.containerView = containerView;
		CCIconButton btnReport = (CCIconButton) findCachedViewById(Id.btnReport);
		ViewExtensionsKt.onClickDisable1s(btnReport, Dispatchers.getMain(), (scope, v, continuation) -> ReportItemCoroutineKt.reportItemCoroutine(scope, v, this, continuation));
	}

	@Override
	@Nullable
	public View getContainerView() {
		return containerView;
	}

	@NotNull
	public final Function1<InventoryItem, Unit> getListener() {
		return (Function1<InventoryItem, Unit>) listener;
	}

	public final void setListener(@NotNull Function1<? super InventoryItem, Unit> listener) {
		this.listener = listener;
	}

	@Override
	public void bindData(@Nullable Object anyData) {
		super.bindData(anyData);

		// Any other data type leaves the previous binding on screen.
		if (anyData instanceof InventoryItem) {
			LinearLayout btnReport = (CCIconButton) findCachedViewById(Id.btnReport);
			// The button tag holds the current item, so the click path can read which item the row
			// shows.
			btnReport.setTag(anyData);

			TextView tvInventoryItemName = (TextView) findCachedViewById(Id.tvInventoryItemName);
			tvInventoryItemName.setText(CollectionUtilsKt.orEmpty(((InventoryItem) anyData).getInventoryItemName()));
			((CCIconButton) findCachedViewById(Id.btnReport)).setImageIconDrawable(R.drawable.ic_inventory_run_out);
			((CCIconButton) findCachedViewById(Id.btnReport))
				.setText(App.Companion.getInstance().getString(R.string.out_of_stock_label_insert_out_of_stock));
			((CCIconButton) findCachedViewById(Id.btnReport)).setTextColor(R.color.color_red);
		}
	}

	public View findCachedViewById(int id) {
		if (viewCache == null) {
			viewCache = new HashMap<>();
		}
		View view = (View) viewCache.get(id);
		if (view == null) {
			View container = getContainerView();
			// With no container the method returns null and stores nothing.
			if (container == null) {
				return null;
			}
			view = container.findViewById(id);
			// When findViewById finds nothing, the stored null is treated as a miss, so the lookup
			// repeats on every call.
			viewCache.put(id, view);
		}
		return view;
	}

	public static final class Factory {
		public Factory() {}

		@NotNull
		public final RunOutItemViewHolder create(@NotNull ViewGroup parent) {
			// Passing false keeps the new row detached from parent; the caller adds it.
			return new RunOutItemViewHolder(
				LayoutInflater.from(parent.getContext()).inflate(R.layout.view_item_out_of_stock, parent, false)
			);
		}
	}
}
