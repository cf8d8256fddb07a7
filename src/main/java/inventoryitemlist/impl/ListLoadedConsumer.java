/*
 * Result handler for filtering: it forwards the filtered list to the caller's callback rather than
 * to the view.
 */
package inventoryitemlist.impl;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import vn.com.cyretro.qlnh.obnodex.model.InventoryItem;

public final class ListLoadedConsumer<T> implements Consumer<List<InventoryItem>> {
    @Override
    public final void accept(List<InventoryItem> it) {
        // The callback runs only while the presenter still has a view, so a result that arrives
        // after detachment is discarded.
        if (InventoryItemListPresenter.getView(this.presenter) != null) {
            Function1 callback = this.callback;
            Intrinsics.checkNotNullExpressionValue(it, "it");
            callback.invoke(it);
        }

    }

    public ListLoadedConsumer(InventoryItemListPresenter presenter, Function1 callback) {
        this.presenter = presenter;
        this.callback = callback;
    }


   public final InventoryItemListPresenter presenter;
   public final Function1 callback;
}
