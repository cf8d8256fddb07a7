/*
 * On success, forwards the inventory list to a presenter callback, but only while the presenter
 * still holds a view.
 */
package app.kds.outofstock.delete;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Consumer;

import vn.com.cyretro.qlnh.obnodex.model.InventoryItem;

public final class ItemsSuccessConsumer<T> implements Consumer<List<InventoryItem>> {
    public final OutOfStockMaterialPresenter owner;
    public final Function1 callback;

    public ItemsSuccessConsumer(OutOfStockMaterialPresenter outOfStockMaterialPresenter, Function1 function1) {
        this.owner = outOfStockMaterialPresenter;
        this.callback = function1;
    }

    @Override
    public final void accept(List<InventoryItem> list) {
        // With no view attached, the list is dropped instead of reaching the callback.
        if (owner.getView() != null) {
            Function1 function1 = this.callback;
            // A null list throws here, so the callback is never invoked with null.
            Intrinsics.checkExpressionValueIsNotNull(list, "it");
            function1.invoke(list);
        }
    }
}
