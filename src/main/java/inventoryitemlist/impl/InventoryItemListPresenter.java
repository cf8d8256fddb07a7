package inventoryitemlist.impl;

import app.base.BasePresenter;

import f.b.Observable;
import f.b.a.b.AndroidSchedulers;
import f.b.h.Schedulers;

import g.Unit;
import g.g.a.Function1;
import g.g.b.Intrinsics;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import vn.com.cyretro.qlnh.obnodex.model.InventoryItem;
import vn.com.cyretro.qlnh.obnodex.ui.valvazo.inventoryitemlist.IInventoryItemListContract;

public final class InventoryItemListPresenter extends BasePresenter<IInventoryItemListContract.IView, IInventoryItemListContract.IModel>
      implements IInventoryItemListContract.IPresenter {

    public InventoryItemListPresenter(@NotNull IInventoryItemListContract.IModel model) {
      super(model);
      Intrinsics.b(model, "model");
   }

    /**
     * Loc danh sach nguyen lieu
     */
    @Override
    public void filterItem(@NotNull List<InventoryItem> inputList, @NotNull String keySearch,
                           @NotNull Function1<? super List<InventoryItem>, Unit> result) {
        Intrinsics.b(inputList, "inputList");
        Intrinsics.b(keySearch, "keySearch");
        Intrinsics.b(result, "result");
        // The subscription goes into the presenter's disposables. The result comes through
        // AndroidSchedulers.mainThread, and errors are dropped.
        this.getDisposables().b(Observable.a(inputList).b(Schedulers.b()).a(new InventoryItemNameFilter(keySearch)).g().a(AndroidSchedulers.mainThread()).a(new ListLoadedConsumer(this, result), EmptyErrorConsumer.instance));
    }

    /**
     * Load du lieu danh sach nguyen lieu
     */
    @Override
    public void onLoadInventoryItemList() {
        // If there is no model, or it gives no observable, nothing is loaded and the view is never
        // told.
        IInventoryItemListContract.IModel model = this.getModel();



        Observable<List<InventoryItem>> inventoryItemList;
        if (model != null) {
            inventoryItemList = model.getInventoryItemList();
        } else {
            inventoryItemList = null;
        }
        if (inventoryItemList != null) {
            // On success the list is sorted and shown. On failure the empty state is shown.
            this.getDisposables().b(inventoryItemList.b(Schedulers.b()).a(AndroidSchedulers.mainThread()).a(new ListSuccessConsumer(this), new ListErrorConsumer(this)));
        }

    }

    @Override
    public void sortInventoryItem(@NotNull List<InventoryItem> inputList) {
        Intrinsics.b(inputList, "inputList");
        // Ordering comes from InventoryItemComparator: out-of-stock items first, then by name.
        g.b.l_2.a(inputList, InventoryItemComparator.instance);
    }

    /**
     * Static accessor that lets the consumer classes reach the presenter's view.
     */
    public static final IInventoryItemListContract.IView getView(InventoryItemListPresenter presenter) {
        return presenter.getView();
    }
}
