/*
 * MVP contract for the detail view of a total inventory item. The model exposes an in-memory data
 * store, the order detail items to serve for a detail row as an Observable, and out-of-stock
 * check, save and delete operations, also as Observables. The presenter offers callback versions
 * of these, and also groups detail lists by addition and compares old and new lists. The view
 * declares no methods of its own.
 */
package vn.com.cyretro.qlnh.obnodex.ui.totalinventoryitemdetail;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import vn.com.cyretro.qlnh.obnodex.model.DataMemoryStore;
import vn.com.cyretro.qlnh.obnodex.model.InventoryItemOutOfStock;
import vn.com.cyretro.qlnh.obnodex.model.OrderDetailItem;
import vn.com.cyretro.qlnh.obnodex.model.TotalInventoryItem;
import vn.com.cyretro.qlnh.obnodex.model.TotalInventoryItemDetail;

public interface ITotalInventoryItemDetailContract {
    interface IView  extends vn.com.cyretro.qlnh.obnodex.base.mvp.IView{

    }
    interface IModel  extends vn.com.cyretro.qlnh.obnodex.base.mvp.IModel{
       @NotNull
       DataMemoryStore getDataMemory();
        @NotNull
        io.reactivex.Observable<List<OrderDetailItem>> getDetailItemListToServe(@NotNull  TotalInventoryItemDetail totalInventoryItemDetail);
        /**
         * Takes a nullable ID, while delete requires a non-null one.
         */
        @NotNull
        io.reactivex.Observable<Boolean> checkItemOutOfStock(@Nullable String inventoryItemID);
        @NotNull
        io.reactivex.Observable<Boolean> deleteInventoryItemOutOfStockByID(@NotNull String inventoryItemID);
        /**
         * The presenter's save and delete take a nullable TotalInventoryItem rather than an
         * InventoryItemOutOfStock or an ID string.
         */
        @NotNull
        io.reactivex.Observable<Boolean> saveInventoryItemOutOfStock(@NotNull InventoryItemOutOfStock inventoryItem);

    }
    interface IPresenter  extends vn.com.cyretro.qlnh.obnodex.base.mvp.IPresenter<IView> {
        /**
         * The grouped list goes to onSuccess and a failure message goes to onError.
         */
        void groupDetailByItemAddition(@NotNull List<TotalInventoryItemDetail> arrayList,
                                       @NotNull Function1<? super List<TotalInventoryItemDetail>, Unit> onSuccess ,
                                       @NotNull Function1<? super String, Unit> onError);
        @NotNull
        List<TotalInventoryItemDetail> compareDifferent(@NotNull List<TotalInventoryItemDetail> oldList, @NotNull List<TotalInventoryItemDetail> newList);
        @NotNull
        List<TotalInventoryItemDetail> isGroupByAddition(@NotNull List<TotalInventoryItemDetail> list, boolean isGroup);

        void getDetailItemListToServe(@NotNull TotalInventoryItemDetail item , @NotNull Function1<? super List<OrderDetailItem>, Unit> onSuccess );
        /**
         * The Boolean result comes back through onSuccess, and no error callback is declared.
         */
        void checkItemOutOfStock(@Nullable String inventoryItemID  , @NotNull Function1<? super Boolean, Unit> onSuccess );
        void deleteInventoryItemOutOfStock(@Nullable TotalInventoryItem  item  , @NotNull Function1<? super Boolean, Unit> onSuccess );
        void saveInventoryItemOutOfStock(@Nullable TotalInventoryItem  inventoryItem  , @NotNull Function1<? super Boolean, Unit> onSuccess );
    }
}
