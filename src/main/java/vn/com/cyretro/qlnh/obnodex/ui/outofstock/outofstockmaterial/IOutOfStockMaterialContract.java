/*
 * MVP contract for marking inventory materials out of stock, where a material outage is linked to
 * the inventory items that use it through reference records. The model mixes three call styles:
 * Continuation-taking methods that return Object, RxJava Observables for the two list loads, and
 * plain synchronous methods. The presenter offers callback-based load, filter, add and delete
 * operations to a view that declares no methods.
 */
package vn.com.cyretro.qlnh.obnodex.ui.outofstock.outofstockmaterial;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import vn.com.cyretro.qlnh.obnodex.model.DataMemoryStore;
import vn.com.cyretro.qlnh.obnodex.model.InventoryItem;
import vn.com.cyretro.qlnh.obnodex.model.InventoryItemMaterial;
import vn.com.cyretro.qlnh.obnodex.model.InventoryItemMaterialOutOfStock;
import vn.com.cyretro.qlnh.obnodex.model.InventoryItemMaterialOutOfStockReference;
import vn.com.cyretro.qlnh.obnodex.model.InventoryItemOutOfStock;

public interface IOutOfStockMaterialContract {
    interface IModel extends vn.com.cyretro.qlnh.obnodex.base.mvp.IModel {
        /**
         * Each Continuation-taking method follows the Kotlin suspend convention: the returned
         * Object is either the result or the coroutine suspension marker, and the final value
         * arrives through the Continuation, typed by its generic parameter.
         */
        @Nullable
        Object getChildInventoryItemByChildItemID(@NotNull String childItemID,
                @NotNull Continuation<? super List<InventoryItemMaterial>> continuation);

        @Nullable
        Object saveInventoryItemOutOfStock(@NotNull List<InventoryItemOutOfStock> inventoryItem,
                @NotNull Continuation<? super Boolean> continuation);
        @Nullable
        Object getInventoryItemOutOfStockList(@NotNull String remoteID,
                @NotNull Continuation<? super List<InventoryItemOutOfStock>> continuation);
        @Nullable
        Object deleteInventoryItemOutOfStockByOutOfStockList(
            @NotNull List<InventoryItemOutOfStock> inventoryItemOutOfStockList,
                @NotNull Continuation<? super Boolean> continuation);

        /**
         * Two overloads: one saves a batch of material records, the other a single record; both
         * produce a Boolean.
         */
        @Nullable
        Object saveInventoryItemMaterialOutOfStock(
            @NotNull List<InventoryItemMaterialOutOfStock> inventoryItemMaterialOutOfStockList,
                @NotNull Continuation<? super Boolean> continuation);
        @Nullable
        Object saveInventoryItemMaterialOutOfStock(
            @NotNull InventoryItemMaterialOutOfStock inventoryItemMaterialOutOfStock,
                @NotNull Continuation<? super Boolean> continuation);

        /**
         * References can be looked up from either side, by inventory item ID or by material ID, so
         * a caller can find every inventory item linked to a material and every material linked to
         * an inventory item.
         */
        @Nullable
        Object getInventoryItemMaterialOutOfStockRefListByInventoryID(
            @NotNull String inventoryItemID,
                @NotNull Continuation<? super List<InventoryItemMaterialOutOfStockReference>> continuation);
        @Nullable
        Object getInventoryItemMaterialOutOfStockRefListByMaterialID(
            @NotNull String materialID,
                @NotNull Continuation<? super List<InventoryItemMaterialOutOfStockReference>> continuation);
        @Nullable
        Object saveInventoryItemMaterialRefOutOfStock(
            @NotNull List<InventoryItemMaterialOutOfStockReference> inventoryItemMaterialOutOfStockReferenceList,
                @NotNull Continuation<? super Boolean> continuation);
        /**
         * Deletion takes the reference records themselves rather than IDs, in the same way that
         * deleteInventoryItemOutOfStockByOutOfStockList does above.
         */
        @Nullable
        Object deleteInventoryItemMaterialOutOfStockByOutOfStockList(
            @NotNull List<InventoryItemMaterialOutOfStockReference> inventoryItemReferenceList,
                @NotNull Continuation<? super Boolean> continuation);

        @Nullable
        Object isInventoryItemOutOfStock(@NotNull String refID, @NotNull Continuation<? super Boolean> continuation);
        @Nullable
        Object getInventoryItemMaterialOutOfStockList(@NotNull String refID,
                @NotNull Continuation<? super List<InventoryItemMaterialOutOfStock>> continuation);

        @Nullable
        Object getInventoryItemByMaterialID(@NotNull String materialID,
                @NotNull Continuation<? super List<InventoryItem>> continuation);


        /**
         * Unlike the lookups above, this one is synchronous and accepts a null material ID, and
         * its result may also be null.
         */
        @Nullable
        List<InventoryItem> getAllInventoryAvailableFromMaterialID(@Nullable String materialID);
        @NotNull
        DataMemoryStore getDataMemory();

        @NotNull
        io.reactivex.Observable<List<InventoryItem>> loadInventoryItemOutOfStockList();
        @NotNull
        io.reactivex.Observable<List<InventoryItem>> loadInventoryItemAvailableList();
        /**
         * Synchronous save that takes the material record, its reference list and the inventory
         * out-of-stock list in one call and returns a plain boolean for the caller to check.
         */
        boolean saveItemOutOfStockData(
            @NotNull InventoryItemMaterialOutOfStock inventoryItemMaterialOutOfStockList,
            @NotNull List<InventoryItemMaterialOutOfStockReference> inventoryItemRefList,
            @NotNull List<InventoryItemOutOfStock> inventoryItemOutOfStockList
        );
    }

    /**
     * Presenter methods report results through Kotlin Function1 callbacks, and only the two
     * loaders take an onError that receives a String.
     */
    interface IPresenter extends vn.com.cyretro.qlnh.obnodex.base.mvp.IPresenter<IView> {
        void loadInventoryItemOutOfStockList(
            @NotNull Function1<? super List<InventoryItem>, Unit> onSuccess,
            @NotNull Function1<? super String, Unit> onError
        );

        void loadInventoryItemAvailableList(
            @NotNull Function1<? super List<InventoryItem>, Unit> onSuccess,
            @NotNull Function1<? super String, Unit> onError
        );

        void filterList(
            @NotNull List<InventoryItem> inventoryItemList,
            @NotNull String textForFilter,
            @NotNull Function1<? super List<InventoryItem>, Unit> onSuccess
        );

        void deleteInventoryItemOutOfStock(
            @NotNull Function1<? super Boolean, Unit> onSuccess,
            @NotNull InventoryItem entity
        );

        /**
         * Adding and deleting take just the InventoryItem and a Boolean success callback, with no
         * error callback.
         */
        void addInventoryItemOutOfStock(
            @NotNull Function1<? super Boolean, Unit> onSuccess,
            @NotNull InventoryItem entity
        );

    }

    interface IView extends vn.com.cyretro.qlnh.obnodex.base.mvp.IView {

    }
}
