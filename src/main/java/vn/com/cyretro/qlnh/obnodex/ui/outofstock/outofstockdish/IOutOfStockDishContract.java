/*
 * MVP contract for the screen that marks dishes out of stock and restores them. The model exposes
 * kitchens, the shared in-memory store and RxJava streams for available and run-out inventory
 * items, plus save and delete operations that emit a Boolean. The presenter wraps these in
 * callback-style calls, and the view declares no methods of its own.
 */
package vn.com.cyretro.qlnh.obnodex.ui.outofstock.outofstockdish;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import vn.com.cyretro.qlnh.obnodex.model.DataMemoryStore;
import vn.com.cyretro.qlnh.obnodex.model.InventoryItem;
import vn.com.cyretro.qlnh.obnodex.model.InventoryItemOutOfStock;
import vn.com.cyretro.qlnh.obnodex.model.Kitchen;

public interface IOutOfStockDishContract {

    interface IModel extends vn.com.cyretro.qlnh.obnodex.base.mvp.IModel {
        @Nullable
        List<Kitchen> getKitchenList();
        @Nullable
        Kitchen getKitchenSelected();
        @NotNull
        DataMemoryStore getDataMemory();
        @NotNull
        io.reactivex.Observable<List<InventoryItem>> loadInventoryItemAvailableList();
        @NotNull
        io.reactivex.Observable<List<InventoryItem>> loadInventoryItemRunOut();
        @NotNull
        io.reactivex.Observable<Boolean> saveInventoryItemOutOfStock(@NotNull InventoryItemOutOfStock inventoryItem);
        /**
         * Deletion is keyed by the child item ID string, while saving takes a whole
         * InventoryItemOutOfStock record.
         */
        @NotNull
        io.reactivex.Observable<Boolean> deleteInventoryItemOutOfStockByID(@NotNull String childItemID);
    }

    interface IPresenter extends vn.com.cyretro.qlnh.obnodex.base.mvp.IPresenter<IView> {
        void loadInventoryItemRunOut(boolean isClearData, @NotNull Function1<? super List<InventoryItem>, Unit> onSuccess, @NotNull Function1<? super String, Unit> onError);
        void loadInventoryItemAvailableList(boolean isClearData, @NotNull Function1<? super List<InventoryItem>, Unit> onSuccess, @NotNull Function1<? super String, Unit> onError);

        /**
         * Save and delete take the InventoryItem and report success only through onSuccess; unlike
         * the two loaders, they are given no error callback.
         */
        void saveInventoryItemOutOfStock(@NotNull Function1<? super Boolean, Unit> onSuccess, @NotNull InventoryItem inventoryItem);
        void deleteInventoryItemOutOfStock(@NotNull Function1<? super Boolean, Unit> onSuccess, @NotNull InventoryItem inventoryItem);
        /**
         * Takes the full list and the key text from the caller and hands the filtered list to
         * onSuccess.
         */
        void filterList(
            @NotNull List<InventoryItem> listInventoryAll,
            @NotNull String key,
            @NotNull Function1<? super List<InventoryItem>, Unit> onSuccess
        );
    }

    interface IView extends vn.com.cyretro.qlnh.obnodex.base.mvp.IView {

    }
}
