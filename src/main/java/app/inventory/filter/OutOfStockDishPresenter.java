/*
 * Presents the out-of-stock dish screen: it loads the available and run-out inventory lists,
 * filters a list by name, and saves or removes an out-of-stock record for an item. Each public
 * method builds one RxJava chain that works on the io scheduler, delivers on the Android main
 * thread, and adds its subscription to getDisposables() from BasePresenter. The load, save and
 * delete methods start nothing when getModel() returns null, so their callbacks are then never
 * called. buildOutOfStock fills a new record from the user, kitchen and branch held in the model's
 * DataMemoryStore.
 */
package app.inventory.filter;

import android.annotation.SuppressLint;

import java.util.Date;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.base.BasePresenter;
import app.format.CollectionUtilsKt;
import app.kitchen.enums.EditMode;
import app.util.DeviceHelper;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import vn.com.cyretro.qlnh.obnodex.model.Branch;
import vn.com.cyretro.qlnh.obnodex.model.DataMemoryStore;
import vn.com.cyretro.qlnh.obnodex.model.InventoryItem;
import vn.com.cyretro.qlnh.obnodex.model.InventoryItemOutOfStock;
import vn.com.cyretro.qlnh.obnodex.model.Kitchen;
import vn.com.cyretro.qlnh.obnodex.model.UserInfo;
import vn.com.cyretro.qlnh.obnodex.ui.outofstock.outofstockdish.IOutOfStockDishContract;

public final class OutOfStockDishPresenter
        extends BasePresenter<IOutOfStockDishContract.IView, IOutOfStockDishContract.IModel>
        implements IOutOfStockDishContract.IPresenter {

	public OutOfStockDishPresenter(@Nullable IOutOfStockDishContract.IModel model) {
		super(model);
	}

	// gives the result and error consumers access to the attached view
	public static final IOutOfStockDishContract.IView viewOf(OutOfStockDishPresenter presenter) {
		return presenter.getView();
	}

	@Override
	@SuppressLint("DefaultLocale")
	public void filterList(@NotNull List<InventoryItem> mDataOriginal, @NotNull String filter,
			@NotNull Function1<? super List<InventoryItem>, Unit> result) {
		// fromIterable emits each item of mDataOriginal, InventoryNameFilter keeps or drops it
		// using filter, and toList gathers the kept items into one list emitted when the source
		// ends. No model is needed here, so this works even when getModel() is null. Errors go to
		// IgnoreErrorConsumer.INSTANCE, not to result.
		getDisposables().add(Observable.fromIterable(mDataOriginal)
			.subscribeOn(Schedulers.io())
			.filter(new InventoryNameFilter(filter))
			.toList()
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(new AvailableItemsConsumer(this, result), IgnoreErrorConsumer.INSTANCE));
	}

	@Override
	public void loadInventoryItemAvailableList(boolean isFilterSelected,
			@NotNull Function1<? super List<InventoryItem>, Unit> result,
			@NotNull Function1<? super String, Unit> error) {
		IOutOfStockDishContract.IModel model = getModel();
		Observable<List<InventoryItem>> itemsRequest;
		// With no model, itemsRequest stays null and nothing is subscribed, so neither result nor
		// error runs.
		if (model != null) {
			itemsRequest = model.loadInventoryItemAvailableList();
		} else {
			itemsRequest = null;
		}
		if (itemsRequest != null) {
			// The fetched list passes through AvailableItemsFilter with isFilterSelected on the io
			// thread, before it reaches the main thread.
			getDisposables().add(itemsRequest
				.subscribeOn(Schedulers.io())
				.map(new AvailableItemsFilter(this, isFilterSelected))
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new AvailableItemsListConsumer(this, result), new LoadErrorMessageConsumer(this, error)));
		}
	}

	@Override
	public void loadInventoryItemRunOut(boolean isFilterSelected,
			@NotNull Function1<? super List<InventoryItem>, Unit> result,
			@NotNull Function1<? super String, Unit> error) {
		IOutOfStockDishContract.IModel model = getModel();
		Observable<List<InventoryItem>> itemsRequest;
		if (model != null) {
			itemsRequest = model.loadInventoryItemRunOut();
		} else {
			itemsRequest = null;
		}
		// Same shape as the available-list load, but the list is mapped by RunOutItemsFilter.
		if (itemsRequest != null) {
			getDisposables().add(itemsRequest
				.subscribeOn(Schedulers.io())
				.map(new RunOutItemsFilter(this, isFilterSelected))
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new RunOutItemsListConsumer(this, result), new SaveErrorMessageConsumer(this, error)));
		}
	}

	// build a inventory item out of stock object to save
	public final InventoryItemOutOfStock buildOutOfStock(InventoryItem inventoryItem) {
		// Each of the three lookups below checks both the model and its DataMemoryStore for null;
		// any missing link leaves that value null instead of throwing.
		InventoryItemOutOfStock outOfStock = new InventoryItemOutOfStock();
		// model for user info
		IOutOfStockDishContract.IModel userModel = getModel();
		DataMemoryStore userMemory;
		UserInfo user;
		if (userModel != null && (userMemory = userModel.getDataMemory()) != null) {
			user = userMemory.getUserInfo();
		} else {
			user = null;
		}
		// kitchen information selected on memory
		IOutOfStockDishContract.IModel kitchenModel = getModel();
		DataMemoryStore kitchenMemory;
		Kitchen kitchenSelected;
		if (kitchenModel != null && (kitchenMemory = kitchenModel.getDataMemory()) != null) {
			kitchenSelected = kitchenMemory.getKitchenSelected();
		} else {
			kitchenSelected = null;
		}
		// branch information
		IOutOfStockDishContract.IModel branchModel = getModel();
		DataMemoryStore branchMemory;
		Branch branchSelected;
		if (branchModel != null && (branchMemory = branchModel.getDataMemory()) != null) {
			branchSelected = branchMemory.getBranchSelected();
		} else {
			branchSelected = null;
		}

		// A missing user or full name is passed through orEmpty, and the same value is used for
		// ModifiedBy.
		outOfStock.setCreatedBy(CollectionUtilsKt.orEmpty(user != null ? user.getFullName() : null));
		// Created and modified dates come from two separate new Date() calls, so they can differ
		// by a few milliseconds.
		outOfStock.setCreatedDate(new Date());
		// Every call gets a fresh UUID, so building twice for the same item gives two distinct
		// records.
		outOfStock.setInventoryItemOutOfStockID(DeviceHelper.generateUuid());

		outOfStock.setModifiedDate(new Date());
		outOfStock.setModifiedBy(CollectionUtilsKt.orEmpty(user != null ? user.getFullName() : null));

		// BranchID and KitchenID stay null when no branch or kitchen is selected in memory.
		outOfStock.setBranchID(branchSelected != null ? branchSelected.getBranchID() : null);
		outOfStock.setInventoryItemID(inventoryItem.getInventoryItemID());
		outOfStock.setKitchenID(kitchenSelected != null ? kitchenSelected.getKitchenID() : null);
		// EditMode.ADD marks the record as a new entry for the model's save call.
		outOfStock.setEditMode(EditMode.ADD.getValue());
		return outOfStock;
	}

	@Override
	public void saveInventoryItemOutOfStock(@NotNull Function1<? super Boolean, Unit> result,
			@NotNull InventoryItem inventoryItem) {
		IOutOfStockDishContract.IModel model = getModel();
		Observable<Boolean> saveRequest;
		if (model != null) {
			// buildOutOfStock runs only once a model exists.
			saveRequest = model.saveInventoryItemOutOfStock(buildOutOfStock(inventoryItem));
		} else {
			saveRequest = null;
		}
		if (saveRequest != null) {
			getDisposables().add(saveRequest
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new DeleteSuccessConsumer(this, result), new DeleteFailureConsumer(this, result)));
		}
	}

	@Override
	public void deleteInventoryItemOutOfStock(@NotNull Function1<? super Boolean, Unit> result,
			@NotNull InventoryItem inventoryItem) {
		IOutOfStockDishContract.IModel model = getModel();
		Observable<Boolean> deleteRequest;
		if (model != null) {
			// Deletion is keyed by the item's InventoryItemID, not by an out-of-stock record ID; a
			// null ID goes through orEmpty.
			deleteRequest = model.deleteInventoryItemOutOfStockByID(
				CollectionUtilsKt.orEmpty(inventoryItem.getInventoryItemID()));
		} else {
			deleteRequest = null;
		}
		if (deleteRequest != null) {
			getDisposables().add(deleteRequest
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new SaveSuccessConsumer(this, result), new SaveFailureConsumer(this, result)));
		}
	}
}
