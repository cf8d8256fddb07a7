/*
 * Presenter for the inventory item detail screen that turns view requests into model Observables
 * and returns results through Kotlin function callbacks. Each async method gets an Observable from
 * the model, subscribes on the Android main thread and adds the Disposable to the inherited
 * disposables. The consumer classes in this package then call back only if a view is still
 * attached. When getModel() returns null the request is skipped and the callback never fires,
 * while compareDifferent and isGroupByAddition run synchronously by setting flags on the list they
 * receive.
 */
package app.ui.inventory.outofstock;

import java.util.Date;
import java.util.List;

import app.base.BasePresenter;
import app.kds.actionhistory.filter.ErrorConsumer;
import app.kitchen.enums.EditMode;
import app.util.DeviceHelper;
import app.format.CollectionUtilsKt;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import vn.com.cyretro.qlnh.obnodex.model.Branch;
import vn.com.cyretro.qlnh.obnodex.model.DataMemoryStore;
import vn.com.cyretro.qlnh.obnodex.model.InventoryItemOutOfStock;
import vn.com.cyretro.qlnh.obnodex.model.Kitchen;
import vn.com.cyretro.qlnh.obnodex.model.OrderDetailItem;
import vn.com.cyretro.qlnh.obnodex.model.TotalInventoryItem;
import vn.com.cyretro.qlnh.obnodex.model.TotalInventoryItemDetail;
import vn.com.cyretro.qlnh.obnodex.model.UserInfo;
import vn.com.cyretro.qlnh.obnodex.ui.totalinventoryitemdetail.ITotalInventoryItemDetailContract;

/**
 * getModel(), getView() and getDisposables() used throughout come from BasePresenter.
 */
public final class InventoryDetailPresenter
        extends BasePresenter<ITotalInventoryItemDetailContract.IView, ITotalInventoryItemDetailContract.IModel>
        implements ITotalInventoryItemDetailContract.IPresenter {
  @Override
  public void checkItemOutOfStock(@Nullable String itemID, @NotNull Function1<? super Boolean, Unit> result) {
    Observable observable;
    Intrinsics.checkParameterIsNotNull(result, "result");
    ITotalInventoryItemDetailContract.IModel model = getModel();
    if (model != null) {
        observable = model.checkItemOutOfStock(itemID);
    } else {
        observable = null;
    }
    if (observable != null) {
        // subscribeOn and observeOn both use the main thread, so the model's work at subscription
        // runs there too; errors go to ErrorConsumer.INSTANCE, not to result, so result is not
        // called on failure.
        getDisposables().add(observable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(AndroidSchedulers.mainThread()).subscribe(new CheckStockSuccessConsumer(this, result), ErrorConsumer.INSTANCE));
    }
  }

  @NotNull
  @Override
  public List<TotalInventoryItemDetail> compareDifferent(@NotNull List<TotalInventoryItemDetail> oldList, @NotNull List<TotalInventoryItemDetail> newList) {
      Intrinsics.checkParameterIsNotNull(oldList, "oldList");
      Intrinsics.checkParameterIsNotNull(newList, "newList");
      // With an empty oldList nothing is flagged, so a first load marks no row as new.
      if (!oldList.isEmpty()) {
          for (TotalInventoryItemDetail totalInventoryItemDetail : newList) {
              boolean find = false;
              for (TotalInventoryItemDetail old : oldList) {
                  // Matching uses TotalInventoryItemDetail.equals; for old [A, B] and new [B, C]
                  // only C gets setNew(true), and rows found in oldList keep whatever flag they
                  // already had.
                  if (old.equals(totalInventoryItemDetail)) {
                      find = true;
                      break;
                  }
              }
              if (!find) {
                  totalInventoryItemDetail.setNew(true);
              }
          }
      }
      // Returns the same newList instance, changed in place.
      return newList;
  }

  @Override
  public void deleteInventoryItemOutOfStock(@Nullable TotalInventoryItem totalInventoryItem, @NotNull Function1<? super Boolean, Unit> result) {
    Observable observable;
     Intrinsics.checkParameterIsNotNull(result, "result");
    ITotalInventoryItemDetailContract.IModel model = getModel();
    if (model != null) {
        // A null item gives a null ID, which goes through CollectionUtilsKt.orEmpty before
        // reaching the model's @NotNull itemID parameter.
        observable = model.deleteInventoryItemOutOfStockByID(CollectionUtilsKt.orEmpty(totalInventoryItem != null ? totalInventoryItem.getItemID() : null));
    } else {
        observable = null;
    }
    if (observable != null) {
        // Both consumers share result: success delivers the store's boolean and an error delivers
        // false.
        getDisposables().add(observable.subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DeleteStockSuccessConsumer(this, result), new DeleteStockErrorConsumer(this, result)));
    }
  }

  @Override
  public void getDetailItemListToServe(@NotNull TotalInventoryItemDetail it, @NotNull Function1<? super List<OrderDetailItem>, Unit> result) {
    Observable<List<OrderDetailItem>> detailItemListToServe;
    Intrinsics.checkParameterIsNotNull(it, "it");
    Intrinsics.checkParameterIsNotNull(result, "result");
    ITotalInventoryItemDetailContract.IModel model = getModel();
    if (model != null) {
        detailItemListToServe = model.getDetailItemListToServe(it);
    } else {
        detailItemListToServe = null;
    }
    if (detailItemListToServe != null) {
        // No error consumer is passed, so RxJava sends any error to RxJavaPlugins.onError and
        // result is not called.
        getDisposables().add(detailItemListToServe.observeOn(AndroidSchedulers.mainThread()).subscribeOn(AndroidSchedulers.mainThread()).subscribe(new DetailItemsConsumer(this, result)));
    }
  }

  @Override
  public void groupDetailByItemAddition(@NotNull List<TotalInventoryItemDetail> it, @NotNull Function1<? super List<TotalInventoryItemDetail>, Unit> result, @NotNull Function1<? super String, Unit> error) {
    Observable observable;
    Intrinsics.checkParameterIsNotNull(it, "it");
    Intrinsics.checkParameterIsNotNull(result, "result");
    Intrinsics.checkParameterIsNotNull(error, "error");
    // ItemListSupplier puts the caller's list into the stream only when it is subscribed.
    observable = Observable.fromCallable(new ItemListSupplier(it));
    if (observable != null) {
        // map runs after observeOn, so the grouping also happens on the main thread; an exception
        // there reaches error as an empty string.
        getDisposables().add(observable.subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).map(GroupByDescriptionFunction.INSTANCE).subscribe(new GroupedDetailsConsumer(this, result), new GroupedDetailsErrorConsumer(this, error)));
    }
  }

  @NotNull
  @Override
  public List<TotalInventoryItemDetail> isGroupByAddition(@NotNull List<TotalInventoryItemDetail> list, boolean groupByAddition) {
      Intrinsics.checkParameterIsNotNull(list, "list");
      // Sets the same flag on every row and returns the same list; an empty list comes back
      // unchanged.
      for (TotalInventoryItemDetail it : list) {
          it.setGroupByAddition(groupByAddition);
      }
      return list;
  }

  @Override
  public void saveInventoryItemOutOfStock(@Nullable TotalInventoryItem totalInventoryItem, @NotNull Function1<? super Boolean, Unit> result) {
    Observable observable;
    Intrinsics.checkParameterIsNotNull(result, "result");
    ITotalInventoryItemDetailContract.IModel model = getModel();
    if (model != null) {
        // Each call builds a new record with a freshly generated ID and the ADD edit mode, rather
        // than reusing an existing record.
        observable = model.saveInventoryItemOutOfStock(buildStock(totalInventoryItem));
    } else {
        observable = null;
    }
    if (observable != null) {
        // As with delete, success passes the store's boolean and any error yields false through
        // the same result.
        getDisposables().add(observable.subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SaveStockSuccessConsumer(this, result), new SaveStockErrorConsumer(this, result)));
    }
  }

  // Builds a new out-of-stock record for the item, stamped with the current user, branch and kitchen.
  public final InventoryItemOutOfStock buildStock(TotalInventoryItem item) {
      InventoryItemOutOfStock stock;
      stock = new InventoryItemOutOfStock();
      ITotalInventoryItemDetailContract.IModel model = getModel();
      // Each lookup falls back to null when the model or store is missing, so fields end up null
      // or go through orEmpty instead of throwing.
      DataMemoryStore dataMemory = model != null ? model.getDataMemory() : null;
      UserInfo userInfo = dataMemory != null ? dataMemory.getUserInfo() : null;
      ITotalInventoryItemDetailContract.IModel model2 = getModel();
      DataMemoryStore dataMemory2 = model2 != null ? model2.getDataMemory() : null;
      Kitchen kitchen = dataMemory2 != null ? dataMemory2.getKitchenSelected() : null;
      ITotalInventoryItemDetailContract.IModel model3 = getModel();
      DataMemoryStore dataMemory3 = model3 != null ? model3.getDataMemory() : null;
      Branch branch = dataMemory3 != null ? dataMemory3.getBranchSelected() : null;
      // The created-by and modified-by names are the same user's full name, passed through orEmpty
      // when absent.
      stock.setCreatedBy(CollectionUtilsKt.orEmpty(userInfo != null ? userInfo.getFullName() : null));
      stock.setCreatedDate(new Date());
      // The created and modified dates come from two separate new Date() calls, so they can differ
      // by a few milliseconds.
      stock.setInventoryItemOutOfStockID(DeviceHelper.generateUuid());
      stock.setModifiedDate(new Date());
      stock.setModifiedBy(CollectionUtilsKt.orEmpty(userInfo != null ? userInfo.getFullName() : null));
      // Branch, item and kitchen IDs stay null when their source is missing; unlike the name
      // fields, orEmpty is not applied to them.
      stock.setBranchID(branch != null ? branch.getBranchID() : null);
      stock.setInventoryItemID(item != null ? item.getItemID() : null);
      stock.setKitchenID(kitchen != null ? kitchen.getKitchenID() : null);
      stock.setEditMode(EditMode.ADD.getValue());
      return stock;
  }

  public InventoryDetailPresenter(@Nullable ITotalInventoryItemDetailContract.IModel model) {
      super(model);
  }

  /**
   * Static bridge the consumer classes use to read getView(); a null result makes them skip their
   * callbacks.
   */
  public static final ITotalInventoryItemDetailContract.IView access$getView(InventoryDetailPresenter $this) {
    return ($this.getView());
  }
}
