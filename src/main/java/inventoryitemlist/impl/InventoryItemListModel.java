/*
 * Model that wraps the DAL query in a cold Observable for the presenter.
 */
package inventoryitemlist.impl;

import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import vn.com.cyretro.qlnh.obnodex.model.InventoryItem;
import vn.com.cyretro.qlnh.obnodex.ui.valvazo.inventoryitemlist.IInventoryItemListContract;

public final class InventoryItemListModel implements IInventoryItemListContract.IModel {

    /**
     * Lay danh sach nguyen lieu
     */
    @Override
    @NotNull
    public Observable<List<InventoryItem>> getInventoryItemList() {
        // fromCallable defers the query until subscription, so the caller's subscribeOn picks its
        // thread; in RxJava 2 a null list from the loader arrives as an error, not an item.
        Observable observable = Observable.fromCallable(InventoryItemListLoader.instance);
        Intrinsics.checkNotNullExpressionValue(observable, "Observable.fromCallable …oryItemByType()\n        }");
        return observable;
    }

}
