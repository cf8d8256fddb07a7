/*
 * Shows inventory items in a vertical recycler view, loads them through a presenter and lets the
 * user narrow the rows by search text. setInventoryItemList keeps two lists: the full original
 * list and the rows currently shown. addItemById, resetItems and removeOutOfStockItems edit the
 * shown list and push it to the adapter. Typed text goes through ToStringMapper and a debounce to
 * SearchTextObserver, which filters the shown list through the presenter. setInventoryItemList
 * must run before the other list methods, because they read the lists it creates.
 */
package app.inventory.list;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import app.res.ids.Id;
import app.base.BaseRecyclerFragment;
import inventoryitemlist.impl.InventoryItemListModel;
import inventoryitemlist.impl.InventoryItemListPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import vn.com.cyretro.qlnh.obnodex.R;
import vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter.DiffCallback;
import vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter.OnItemBindListener;
import vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter.OnItemClickListener;
import vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter.OnItemLongClickListener;
import vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter.OnlyAdapter;
import vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter.TypeFactory;
import vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter.ViewHolderFactory;
import vn.com.cyretro.qlnh.obnodex.customview.CCEditText;
import vn.com.cyretro.qlnh.obnodex.model.InventoryItem;
import vn.com.cyretro.qlnh.obnodex.ui.valvazo.inventoryitemlist.IInventoryItemListContract;

public final class InventoryItemListFragment extends BaseRecyclerFragment<IInventoryItemListContract.IView, IInventoryItemListContract.IPresenter> implements IInventoryItemListContract.IView {

	/**
	 * Full list from the last setInventoryItemList. addItemById looks items up here and resetItems
	 * restores from it.
	 */
	public List<InventoryItem> mOriginalList;
	/**
	 * Rows treated as displayed. Search filters this list, not the original, and out-of-stock
	 * checks read it.
	 */
	public List<InventoryItem> mCurrentDataInAdapter;

	@NotNull
	public Disposable searchDisposable;
	/**
	 * Raw map from boxed view id to view. getViewById fills it and releaseView clears it.
	 */
	public HashMap viewCache;



	@Override
	public int getLoaderId() {
		return 1007;
	}

	@Override
	public boolean hasFixedSize() {
		return true;
	}

	@NotNull
	public IInventoryItemListContract.IView createView() {
		return this;
	}

	@Override
	@NotNull
	public ViewHolderFactory getViewHolderFactory() {
		return ViewHolderFactoryImpl.INSTANCE;
	}

	@Override
	@NotNull
	public RecyclerView.LayoutManager getLayoutManager() {
		return new LinearLayoutManager(this.getContext(), RecyclerView.VERTICAL, false);
	}

	@Override
	@Nullable
	public TypeFactory getTypeFactory() {
		return ItemTypeFactory.INSTANCE;
	}

	@Override
	@Nullable
	public DiffCallback getDiffCallback() {
		return new InventoryItemDiffCallback();
	}

	@Override
	public void onEmptyData() {
	}

	@Override
	public void setInventoryItemList(@NotNull List<InventoryItem> dataList) {
		// Fresh ArrayList copies keep later edits to the shown list from touching the original
		// list or the caller's list.
		this.mCurrentDataInAdapter = new ArrayList<>();
		this.mOriginalList = new ArrayList<>();
		this.mCurrentDataInAdapter.addAll(dataList);
		this.mOriginalList.addAll(dataList);
		OnlyAdapter adapter = this.getAdapter();
		if(adapter != null) {
			adapter.updateData(dataList);
		}

		// The same adapter is fetched again as a RecyclerView.Adapter so that a full redraw
		// follows updateData.
		RecyclerView.Adapter recyclerAdapter = this.getAdapter();
		if(recyclerAdapter != null) {
			recyclerAdapter.notifyDataSetChanged();
		}

	}

	/**
	 * Adds back the first original item whose ID equals id, has the presenter sort the shown list,
	 * and refreshes the adapter. If no ID matches, nothing changes. The shown list is not checked
	 * first, so calling this twice with one id adds the item twice.
	 */
	public final void addItemById(@Nullable String id) {
		int length = this.mOriginalList.size();

		for(int i = 0; i < length; ++i) {
			if(TextUtils.equals(this.mOriginalList.get(i).getInventoryItemID(), id)) {
				this.mCurrentDataInAdapter.add(this.mOriginalList.get(i));
				IInventoryItemListContract.IPresenter presenter = this.getPresenter();
				if(presenter != null) {
					presenter.sortInventoryItem(this.mCurrentDataInAdapter);
				}

				OnlyAdapter adapter = this.getAdapter();
				if(adapter != null) {
					adapter.updateData(this.mCurrentDataInAdapter);
				}

				RecyclerView.Adapter recyclerAdapter = this.getAdapter();
				if(recyclerAdapter != null) {
					recyclerAdapter.notifyDataSetChanged();
				}
				// Stops at the first match, so a repeated ID in the original list adds only one
				// row.
				break;
			}
		}

	}

	/**
	 * Puts every original item back into the shown list, reloads the adapter from the original
	 * list, redraws, and scrolls to the top.
	 */
	public final void resetItems() {
		this.mCurrentDataInAdapter.clear();
		this.mCurrentDataInAdapter.addAll(this.mOriginalList);
		OnlyAdapter adapter = this.getAdapter();
		if(adapter != null) {
			adapter.resetData();
		}

		adapter = this.getAdapter();
		if(adapter != null) {
			adapter.updateData(this.mOriginalList);
		}

		RecyclerView.Adapter recyclerAdapter = this.getAdapter();
		if(recyclerAdapter != null) {
			recyclerAdapter.notifyDataSetChanged();
		}

		RecyclerView recyclerView = this.getRecyclerView();
		if(recyclerView != null) {
			recyclerView.smoothScrollToPosition(0);
		}

	}

	/**
	 * Collects the shown items flagged out of stock, in shown order, without changing the shown
	 * list.
	 */
	@NotNull
	public final List<InventoryItem> getOutOfStockItems() {
		List<InventoryItem> outOfStockItems = new ArrayList<>();

		for(InventoryItem item : this.mCurrentDataInAdapter) {
			if(item.getIsOutOfStock()) {
				outOfStockItems.add(item);
			}
		}

		return outOfStockItems;
	}

	public final void removeOutOfStockItems() {
		// Walks backwards so that removing index i never shifts an index still to be checked. For
		// example, with [A, B out, C out], i=2 removes C, then i=1 removes B, and A stays. Each
		// removal is mirrored in the adapter at the same index, so the adapter must hold the shown
		// rows in the same order.
		for(int i = this.mCurrentDataInAdapter.size() - 1; i >= 0; --i) {
			if(this.mCurrentDataInAdapter.get(i).getIsOutOfStock()) {
				this.mCurrentDataInAdapter.remove(i);
				OnlyAdapter onlyAdapter = this.getAdapter();
				if(onlyAdapter != null) {
					onlyAdapter.removeItem(i);
				}
			}
		}

		RecyclerView.Adapter adapter = this.getAdapter();
		if(adapter != null) {
			adapter.notifyDataSetChanged();
		}

	}

	/**
	 * Once the loader delivers a presenter, asks it to load the inventory list. With a null
	 * presenter nothing loads.
	 */
	public void onPresenterLoaded(@NotNull Loader<IInventoryItemListContract.IPresenter> loader, @Nullable IInventoryItemListContract.IPresenter presenter) {
		if(presenter != null) {
			presenter.onLoadInventoryItemList();
		}

	}

	@Override
	@NotNull
	public IInventoryItemListContract.IPresenter createPresenter() {
		// Each call builds a new presenter with its own new model.
		return new InventoryItemListPresenter(new InventoryItemListModel());
	}

	@Override
	public int getRecyclerViewId() {
		return R.id.rcvData;
	}

	@Override
	@Nullable
	public OnItemClickListener getOnItemClickListener() {
		return new InventoryItemClickListener(this);
	}

	@Override
	@Nullable
	public OnItemBindListener getOnItemBindListener() {
		return null;
	}

	@Override
	@Nullable
	public OnItemLongClickListener getOnItemLongClickListener() {
		return null;
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_inventory_item_list;
	}

	@Override
	public void initView(@Nullable View rootView) {
		// The search box is found through the view cache, and then its inner text field is found.
		CCEditText searchEdit = (CCEditText)this.getViewById(Id.ccEditSearch);
		EditText contentEdit = (EditText)searchEdit.findCachedViewById(Id.edContent);
		// Search text changes are turned into strings and handed to SearchTextObserver
		Disposable disposable = RxTextView.textChanges(contentEdit).map(ToStringMapper.INSTANCE).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).distinctUntilChanged().debounce(500L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).skip(1L).subscribe(new SearchTextObserver(this));
		// Kept so onDestroyView can end the search subscription.
		this.searchDisposable = disposable;
	}

	@Override
	public void initData() {
	}

	@Override
	public void releaseView() {
		// The cache stays null until getViewById first runs.
		if(this.viewCache != null) {
			this.viewCache.clear();
		}

	}

	@Override
	public void onResume() {
		super.onResume();
		Activity activity = this.getActivity();
		if(activity != null) {
			Window window = activity.getWindow();
			if(window != null) {
				// Keep the soft keyboard hidden
				window.setSoftInputMode(3);
			}
		}

	}

	@Override
	public void onDestroyView() {
		// The subscription is disposed before the view is torn down, so no search result arrives
		// afterwards. releaseView then empties the cache, so the next getViewById looks views up
		// afresh. The field is null if initView never ran.
		if(this.searchDisposable != null) {
			this.searchDisposable.dispose();
		}
		super.onDestroyView();
		this.releaseView();
	}

	/**
	 * Serves the view from the cache, or finds it under the root view and caches it on a miss.
	 * Returns null without caching while the fragment has no view. A null findViewById result is
	 * stored but still reads as a miss, so it is looked up again next time.
	 */
	public View getViewById(int id) {
		if(this.viewCache == null) {
			this.viewCache = new HashMap();
		}

		View result = (View)this.viewCache.get(id);
		if(result == null) {
			View rootView = this.getView();
			if(rootView == null) {
				return null;
			}

			result = rootView.findViewById(id);
			this.viewCache.put(id, result);
		}

		return result;
	}

	/**
	 * This accessor and the two below let the search helper classes reach the fragment's shown
	 * list, adapter and presenter.
	 */
	public static final List currentDataOf(InventoryItemListFragment fragment) {
		return fragment.mCurrentDataInAdapter;
	}

	public static final OnlyAdapter adapterOf(InventoryItemListFragment fragment) {
		return fragment.getAdapter();
	}

	public static final IInventoryItemListContract.IPresenter presenterOf(InventoryItemListFragment fragment) {
		return fragment.getPresenter();
	}

	// View types: inventory item rows and every other row
	public static int itemType = 1;
	public static int otherType = 2;
	/**
	 * Exposes both view-type values to ItemTypeFactory and ViewHolderFactoryImpl, which must agree
	 * on them.
	 */
	public static final InventoryItemListFragment.Companion Companion = new InventoryItemListFragment.Companion();

	public static final class Companion {
		public final int getOtherType() {
			return InventoryItemListFragment.otherType;
		}

		public final int getItemType() {
			return InventoryItemListFragment.itemType;
		}

		public Companion() {
		}
	}
}
