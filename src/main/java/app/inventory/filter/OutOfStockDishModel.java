/*
 * Backs the out-of-stock dish screen with deferred database work and with kitchen data parsed from
 * cached JSON strings. Each load, save and delete method wraps a Callable in
 * Observable.fromCallable. Nothing runs until a subscriber arrives, each subscription repeats the
 * database call, and a thrown exception reaches the subscriber as an error. The two kitchen
 * getters re-read and re-parse the cache on every call and keep no state of their own.
 */
package app.inventory.filter;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.util.AppCache;

import vn.com.cyretro.qlnh.obnodex.model.Branch;
import vn.com.cyretro.qlnh.obnodex.model.DataMemoryStore;
import vn.com.cyretro.qlnh.obnodex.model.InventoryItem;
import vn.com.cyretro.qlnh.obnodex.model.InventoryItemOutOfStock;
import vn.com.cyretro.qlnh.obnodex.model.Kitchen;
import vn.com.cyretro.qlnh.obnodex.ui.outofstock.outofstockdish.IOutOfStockDishContract;
import vn.com.cyretro.qlnh.obnodex.util.GsonHelper;

/**
 * Model of the out-of-stock dish screen: database access and cached kitchen selection.
 */
public final class OutOfStockDishModel implements IOutOfStockDishContract.IModel {

  /**
   * Supplied by the caller and returned unchanged by getDataMemory.
   */
  @NotNull public final DataMemoryStore dataMemory;

  public OutOfStockDishModel(@NotNull DataMemoryStore dataMemoryStore) {
    this.dataMemory = dataMemoryStore;
  }

  @NotNull
  @Override
  public Observable<Boolean> deleteInventoryItemOutOfStockByID(@NotNull String inventoryItemID) {
    Observable observable = Observable.fromCallable(new DeleteOutOfStockCall(inventoryItemID));
    return observable;
  }

  @NotNull
  @Override
  public DataMemoryStore getDataMemory() {
    return this.dataMemory;
  }

  @Nullable
  @Override
  public List<Kitchen> getKitchenList() {
    List kitchenList = null;
    Object branchID = null;
    // The branch is parsed only for its ID, which is the key into the branch-to-kitchens map.
    String branchJson = AppCache.getInstance()
        .getStringOrNull("Cache_Sync_Branch_Selected");
    Branch branch;
    if (branchJson != null) {
      branch = (Branch) GsonHelper.getSharedGson().fromJson(branchJson, Branch.class);
    } else {
      branch = null;
    }

    Map kitchenMap = (Map) GsonHelper.getSharedGson()
        .fromJson(AppCache.getInstance()
                .getStringOrNull("Cache_Sync_Branch_Map_Kitchen"),
            (new KitchenMapTypeToken()).getType());
    // Gson returns null for a null string, so a missing map cache gives a null result. Without a
    // cached branch the lookup uses a null key, and a branch with no entry also yields null.
    if (kitchenMap != null) {
      if (branch != null) {
        branchID = branch.getBranchID();
      }
      kitchenList = (List) kitchenMap.get(branchID);
    }

    return kitchenList;
  }

  @Nullable
  @Override
  public Kitchen getKitchenSelected() {
    Kitchen kitchen = null;
    String kitchenJson = AppCache.getInstance()
        .getStringOrNull("Cache_Sync_Kitchen_Selected");
    // No cached selection gives null, which the filters treat as a missing selection.
    if (kitchenJson != null) {
      kitchen = (Kitchen) GsonHelper.getSharedGson().fromJson(kitchenJson, Kitchen.class);
    }
    return kitchen;
  }

  @NotNull
  @Override
  public Observable<List<InventoryItem>> loadInventoryItemAvailableList() {
    // One shared stateless callable serves every subscription.
    Observable observable = Observable.fromCallable(AvailableItemsCall.INSTANCE);
    return observable;
  }

  @NotNull
  @Override
  public Observable<List<InventoryItem>> loadInventoryItemRunOut() {
    Observable observable = Observable.fromCallable(RunOutItemsCall.INSTANCE);
    return observable;
  }

  @NotNull
  @Override
  public Observable<Boolean> saveInventoryItemOutOfStock(
      @NotNull InventoryItemOutOfStock inventoryItemOutOfStock) {
    // Each call creates a new callable that captures the record to save.
    Observable observable =
        Observable.fromCallable(new SaveOutOfStockCall(inventoryItemOutOfStock));
    return observable;
  }
}
