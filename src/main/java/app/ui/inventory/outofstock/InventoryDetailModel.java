/*
 * Data side of the inventory item detail screen: it wraps out-of-stock checks, deletes and saves
 * in Observables and exposes the shared DataMemoryStore. Each database call sits in
 * Observable.fromCallable, so DLOutOfStock is not touched until the presenter subscribes, and it
 * runs on the scheduler that subscription chooses. Each stream emits one Boolean, and an exception
 * thrown by a task arrives as onError.
 */
package app.ui.inventory.outofstock;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import vn.com.cyretro.qlnh.obnodex.model.DataMemoryStore;
import vn.com.cyretro.qlnh.obnodex.model.InventoryItemOutOfStock;
import vn.com.cyretro.qlnh.obnodex.model.OrderDetailItem;
import vn.com.cyretro.qlnh.obnodex.model.TotalInventoryItemDetail;
import vn.com.cyretro.qlnh.obnodex.ui.totalinventoryitemdetail.ITotalInventoryItemDetailContract;

public final class InventoryDetailModel implements ITotalInventoryItemDetailContract.IModel {
  /**
   * Shared in-memory store the presenter reads for the current user, branch and kitchen when
   * building out-of-stock records.
   */
  @NotNull
  public final DataMemoryStore dataMemory;

  @NotNull
  @Override
  public DataMemoryStore getDataMemory() {
    return this.dataMemory;
  }

  @NotNull
  @Override
  public Observable<Boolean> checkItemOutOfStock(@Nullable String itemID) {
    // A null itemID is allowed here and passed straight to the lookup task.
    Observable<Boolean> fromCallable = Observable.fromCallable(new IsItemOutOfStockTask(itemID));
    Intrinsics.checkExpressionValueIsNotNull(fromCallable, "Observable.fromCallable …OfStock(itemID)\n        }");
    return fromCallable;
  }

  @NotNull
  @Override
  public Observable<Boolean> deleteInventoryItemOutOfStockByID(@NotNull String itemID) {
    Intrinsics.checkParameterIsNotNull(itemID, "itemID");
    Observable<Boolean> fromCallable = Observable.fromCallable(new DeleteOutOfStockTask(itemID));
    Intrinsics.checkExpressionValueIsNotNull(fromCallable, "Observable.fromCallable …ockByID(itemID)\n        }");
    return fromCallable;
  }

  @NotNull
  @Override
  public Observable<List<OrderDetailItem>> getDetailItemListToServe(@NotNull TotalInventoryItemDetail it) {
    Intrinsics.checkParameterIsNotNull(it, "it");
    // Emits one empty list whatever the argument, so callers never receive detail items from this
    // model.
    Observable<List<OrderDetailItem>> just = Observable.just(new ArrayList<OrderDetailItem>());
    Intrinsics.checkExpressionValueIsNotNull(just, "Observable.just(mutableListOf<OrderDetailItem>())");
    return just;
  }

  @NotNull
  @Override
  public Observable<Boolean> saveInventoryItemOutOfStock(@NotNull InventoryItemOutOfStock inventoryItemOutOfStock) {
    Intrinsics.checkParameterIsNotNull(inventoryItemOutOfStock, "inventoryItemOutOfStock");
    // The record is saved exactly as the caller built it; no fields are added here.
    Observable<Boolean> fromCallable = Observable.fromCallable(new SaveOutOfStockTask(inventoryItemOutOfStock));
    Intrinsics.checkExpressionValueIsNotNull(fromCallable, "Observable.fromCallable …ItemOutOfStock)\n        }");
    return fromCallable;
  }

  public InventoryDetailModel(@NotNull DataMemoryStore dataMemoryStore) {
    Intrinsics.checkParameterIsNotNull(dataMemoryStore, "dataMemoryStore");
    this.dataMemory = dataMemoryStore;
  }
}
