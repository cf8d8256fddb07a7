/*
 * Presenter for the inventory item list: it loads items from the model off the main thread, sorts
 * them and hands them to the view, and filters a given list by a search key. Each subscription is
 * added to the inherited disposables. Results reach the view or caller only through the consumer
 * classes, which get the view through the static getView bridge.
 */
package inventoryitemlist.impl;

import app.base.BasePresenter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import vn.com.cyretro.qlnh.obnodex.model.InventoryItem;
import vn.com.cyretro.qlnh.obnodex.ui.valvazo.inventoryitemlist.IInventoryItemListContract;

public final class InventoryItemListPresenter extends BasePresenter<IInventoryItemListContract.IView, IInventoryItemListContract.IModel>
      implements IInventoryItemListContract.IPresenter {

    public InventoryItemListPresenter(@NotNull IInventoryItemListContract.IModel model) {
      super(model);
      Intrinsics.checkNotNullParameter(model, "model");
   }

    /**
     * Loc danh sach nguyen lieu
     */
    @Override
    public void filterItem(@NotNull List<InventoryItem> inputList, @NotNull String keySearch,
                           @NotNull Function1<? super List<InventoryItem>, Unit> result) {
        Intrinsics.checkNotNullParameter(inputList, "inputList");
        Intrinsics.checkNotNullParameter(keySearch, "keySearch");
        Intrinsics.checkNotNullParameter(result, "result");
        // The filter runs on an io thread, and toList gathers the matches into one list that is
        // delivered on the main thread; an empty input yields an empty list, and errors are
        // dropped by the empty consumer.
        this.getDisposables().add(Observable.fromIterable(inputList).subscribeOn(Schedulers.io()).filter(new InventoryItemNameFilter(keySearch)).toList().observeOn(AndroidSchedulers.mainThread()).subscribe(new ListLoadedConsumer(this, result), EmptyErrorConsumer.instance));
    }

    /**
     * Load du lieu danh sach nguyen lieu
     */
    @Override
    public void onLoadInventoryItemList() {
        IInventoryItemListContract.IModel model = this.getModel();



        Observable<List<InventoryItem>> inventoryItemList;
        // With no model attached nothing is subscribed, and the view gets no callback at all.
        if (model != null) {
            inventoryItemList = model.getInventoryItemList();
        } else {
            inventoryItemList = null;
        }
        if (inventoryItemList != null) {
            this.getDisposables().add(inventoryItemList.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ListSuccessConsumer(this), new ListErrorConsumer(this)));
        }

    }

    @Override
    public void sortInventoryItem(@NotNull List<InventoryItem> inputList) {
        Intrinsics.checkNotNullParameter(inputList, "inputList");
        // Sorts the caller's list in place, so the view later receives this same list object.
        CollectionsKt.sortWith(inputList, InventoryItemComparator.instance);
    }

    /**
     * Static bridge the consumer classes use to reach the view; they null-check its result.
     */
    public static final IInventoryItemListContract.IView getView(InventoryItemListPresenter presenter) {
        return presenter.getView();
    }
}
