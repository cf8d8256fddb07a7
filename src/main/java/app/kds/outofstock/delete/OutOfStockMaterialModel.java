/*
 * Implements the out-of-stock material model contract on top of the DLOutOfStock store and
 * DatabaseManager. Lookups and saves hand their work to small coroutine helpers inside
 * withContext, while the two delete methods call the store inline and return at once.
 * saveItemOutOfStockData is ordinary blocking code that chains three writes in one transaction and
 * reports false if any step fails or throws. The two load methods return deferred Observables
 * built from stateless shared Callables, so no query runs until something subscribes.
 */
package app.kds.outofstock.delete;

import io.reactivex.Observable;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.util.DeviceHelper;
import database.update.DatabaseManager;

import vn.com.cyretro.qlnh.obnodex.database.dl.DLOutOfStock;
import vn.com.cyretro.qlnh.obnodex.model.DataMemoryStore;
import vn.com.cyretro.qlnh.obnodex.model.InventoryItem;
import vn.com.cyretro.qlnh.obnodex.model.InventoryItemMaterial;
import vn.com.cyretro.qlnh.obnodex.model.InventoryItemMaterialOutOfStock;
import vn.com.cyretro.qlnh.obnodex.model.InventoryItemMaterialOutOfStockReference;
import vn.com.cyretro.qlnh.obnodex.model.InventoryItemOutOfStock;
import vn.com.cyretro.qlnh.obnodex.ui.outofstock.outofstockmaterial.IOutOfStockMaterialContract;

/**
 * Data access for out-of-stock materials. Most suspend methods run their query inside withContext
 * on Dispatchers.IO, so the caller suspends until the result comes back.
 */
public final class OutOfStockMaterialModel implements IOutOfStockMaterialContract.IModel {

    /**
     * Kept only so that getDataMemory can expose it through the contract. No method here reads it.
     */
    @NotNull
    public final DataMemoryStore dataMemory;

    public OutOfStockMaterialModel(@NotNull DataMemoryStore dataMemoryStore) {
        // Throws on a null store, because the field is declared NotNull.
        Intrinsics.checkParameterIsNotNull(dataMemoryStore, "dataMemoryStore");
        this.dataMemory = dataMemoryStore;
    }

    @Override
    @NotNull
    public DataMemoryStore getDataMemory() {
        return this.dataMemory;
    }

    @Override
    @Nullable
    public Object getChildInventoryItemByChildItemID(@NotNull String childItemID, @NotNull Continuation<? super List<InventoryItemMaterial>> continuation) {
        // Each suspend method returns Object by Kotlin's calling convention: either the finished
        // result or the marker that it has suspended. The lambda ignores its scope argument and
        // passes the inner continuation c to the helper.
        return BuildersKt.withContext(Dispatchers.getIO(), (scope, c) -> FetchOutOfStockItemsCoroutineKt.getFetchOutOfStockItemsCoroutine(childItemID, c), continuation);
    }

    @Override
    @Nullable
    public Object getInventoryItemByMaterialID(@NotNull String materialID, @NotNull Continuation<? super List<InventoryItem>> continuation) {
        return BuildersKt.withContext(Dispatchers.getIO(), (scope, c) -> FetchOutOfStockReferencesCoroutineKt.getFetchOutOfStockReferencesCoroutine(materialID, c), continuation);
    }

    @Override
    @Nullable
    public Object getInventoryItemMaterialOutOfStockList(@NotNull String itemID, @NotNull Continuation<? super List<InventoryItemMaterialOutOfStock>> continuation) {
        return BuildersKt.withContext(Dispatchers.getIO(), (scope, c) -> ReadOutOfStockCoroutineKt.getReadOutOfStockCoroutine(itemID, c), continuation);
    }

    @Override
    @Nullable
    public Object getInventoryItemMaterialOutOfStockRefListByMaterialID(@NotNull String materialID, @NotNull Continuation<? super List<InventoryItemMaterialOutOfStockReference>> continuation) {
        // Here the material ID is captured in a helper object, which is then invoked with c,
        // instead of being passed alongside c.
        return BuildersKt.withContext(Dispatchers.getIO(), (scope, c) -> new ItemOutOfStockLookupCoroutine(materialID).invoke(c), continuation);
    }

    @Override
    @Nullable
    public Object saveInventoryItemMaterialOutOfStock(@NotNull InventoryItemMaterialOutOfStock inventoryItemMaterialOutOfStock, @NotNull Continuation<? super Boolean> continuation) {
        // This overload saves one material. The List overload below is chosen when a list is
        // passed.
        return BuildersKt.withContext(Dispatchers.getIO(), (scope, c) -> new OutOfStockMaterialSaveCoroutine(inventoryItemMaterialOutOfStock).invoke(c), continuation);
    }

    // Saves the material, its references and its items in a single transaction
    @Override
    public boolean saveItemOutOfStockData(@NotNull InventoryItemMaterialOutOfStock material, @NotNull List<InventoryItemMaterialOutOfStockReference> materialItemOutOfStockRefList, @NotNull List<InventoryItemOutOfStock> itemOutOfStockSaveList) {
        Intrinsics.checkParameterIsNotNull(material, "material");
        Intrinsics.checkParameterIsNotNull(materialItemOutOfStockRefList, "materialItemOutOfStockRefList");
        Intrinsics.checkParameterIsNotNull(itemOutOfStockSaveList, "itemOutOfStockSaveList");
        // flag carries the result of the latest write, and each later step runs only while flag is
        // still true.
        boolean flag = false;
        try {
            // The transaction opens before any write, so the three saves are only marked
            // successful together.
            DatabaseManager.getInstance().database.beginTransaction();
            flag = DLOutOfStock.getInstance().saveInventoryItemMaterialOutOfStock(material);
            if (flag) {
                // An empty reference list is skipped and leaves flag true. For example, with the
                // material saved, no references and two items, only the item save decides the
                // result.
                if (!materialItemOutOfStockRefList.isEmpty()) {
                    flag = DLOutOfStock.getInstance().saveMaterialOutOfStockReferenceListWithTransaction(false, materialItemOutOfStockRefList);
                }
                // Checking flag again stops the item save once the reference save has returned
                // false.
                if (flag && !itemOutOfStockSaveList.isEmpty()) {
                    flag = DLOutOfStock.getInstance().saveInventoryItemOutOfStockListWithTransaction(false, itemOutOfStockSaveList);
                }
            }
            if (flag) {
                // Only a fully successful run marks the transaction successful. Any false result
                // leaves it unmarked when it ends.
                DatabaseManager.getInstance().database.setTransactionSuccessful();
            }
        } catch (Exception e2) {
            // An exception from the store or the database is logged and turned into a false result
            // instead of escaping the method.
            flag = false;
            DeviceHelper.logException(e2);
        } finally {
            // Runs on every path, exceptions included, so a transaction that was begun is always
            // ended.
            DatabaseManager.getInstance().endTransactionAndNotify();
        }
        return flag;
    }

    @Override
    @Nullable
    public Object getInventoryItemMaterialOutOfStockRefListByInventoryID(@NotNull String inventoryItemID, @NotNull Continuation<? super List<InventoryItemMaterialOutOfStockReference>> continuation) {
        // This lookup goes by inventory item ID rather than material ID, through its own helper.
        return BuildersKt.withContext(Dispatchers.getIO(), (scope, c) -> RemoveOutOfStockCoroutineKt.getRemoveOutOfStockCoroutine(inventoryItemID, c), continuation);
    }

    @Override
    @Nullable
    public Object getInventoryItemOutOfStockList(@NotNull String itemID, @NotNull Continuation<? super List<InventoryItemOutOfStock>> continuation) {
        return BuildersKt.withContext(Dispatchers.getIO(), (scope, c) -> new ItemOutOfStockCheckCoroutine(itemID).invoke(c), continuation);
    }

    @Override
    @Nullable
    public Object isInventoryItemOutOfStock(@NotNull String inventoryItemID, @NotNull Continuation<? super Boolean> continuation) {
        return BuildersKt.withContext(Dispatchers.getIO(), (scope, c) -> new ItemOutOfStockFlagCoroutine(inventoryItemID).invoke(c), continuation);
    }

    @Override
    @Nullable
    public Object saveInventoryItemMaterialOutOfStock(@NotNull List<InventoryItemMaterialOutOfStock> inventoryItemMaterialOutOfStockList, @NotNull Continuation<? super Boolean> continuation) {
        return BuildersKt.withContext(Dispatchers.getIO(), (scope, c) -> new OutOfStockCountCoroutine(inventoryItemMaterialOutOfStockList).invoke(c), continuation);
    }

    @Override
    @Nullable
    public Object saveInventoryItemMaterialRefOutOfStock(@NotNull List<InventoryItemMaterialOutOfStockReference> inventoryItemMaterialOutOfStockRef, @NotNull Continuation<? super Boolean> continuation) {
        return BuildersKt.withContext(Dispatchers.getIO(), (scope, c) -> new OutOfStockAllItemsCoroutine(inventoryItemMaterialOutOfStockRef).invoke(c), continuation);
    }

    @Override
    @Nullable
    public Object saveInventoryItemOutOfStock(@NotNull List<InventoryItemOutOfStock> inventoryItemOutOfStock, @NotNull Continuation<? super Boolean> continuation) {
        return BuildersKt.withContext(Dispatchers.getIO(), (scope, c) -> new OutOfStockAllItemsCountCoroutine(inventoryItemOutOfStock).invoke(c), continuation);
    }

    @Override
    @Nullable
    public Object deleteInventoryItemMaterialOutOfStockByOutOfStockList(@NotNull List<InventoryItemMaterialOutOfStockReference> inventoryItemMaterialOutOfStockList, @NotNull Continuation<? super Boolean> continuation) {
        // Both delete methods call the store directly on the caller's thread, without withContext,
        // and box the Boolean as an immediate result, so they never suspend.
        return Boxing.boxBoolean(DLOutOfStock.getInstance().deleteInventoryItemMaterialOutOfStockRefList(inventoryItemMaterialOutOfStockList));
    }

    @Override
    @Nullable
    public Object deleteInventoryItemOutOfStockByOutOfStockList(@NotNull List<InventoryItemOutOfStock> inventoryItemMaterialOutOfStockList, @NotNull Continuation<? super Boolean> continuation) {
        return Boxing.boxBoolean(DLOutOfStock.getInstance().deleteInventoryItemOutOfStockList(inventoryItemMaterialOutOfStockList));
    }

    @Override
    @NotNull
    public Observable<List<InventoryItem>> loadInventoryItemAvailableList() {
        // fromCallable defers the query until subscription and runs it again for each subscriber.
        Observable<List<InventoryItem>> fromCallable = Observable.fromCallable(AvailableItemsCallable.INSTANCE);
        // Throws if fromCallable returned null. The string is only the message text for that
        // failure.
        Intrinsics.checkExpressionValueIsNotNull(fromCallable, "Observable.fromCallable \u2026rialAvailable()\n        }");
        return fromCallable;
    }

    @Override
    @NotNull
    public Observable<List<InventoryItem>> loadInventoryItemOutOfStockList() {
        // Same deferred pattern as the available list, but it reads the out-of-stock materials.
        Observable<List<InventoryItem>> fromCallable = Observable.fromCallable(OutOfStockItemsCallable.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(fromCallable, "Observable.fromCallable \u2026ialOutOfStock()\n        }");
        return fromCallable;
    }

    @Override
    @Nullable
    public List<InventoryItem> getAllInventoryAvailableFromMaterialID(@Nullable String str) {
        // Passes a possibly null material ID straight to the store and returns its list unchanged,
        // on the caller's thread.
        return DLOutOfStock.getInstance().getAllInventoryAvailableFromMaterialID(str);
    }
}
