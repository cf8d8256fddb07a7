/*
 * Forwards a loaded inventory list to the onSuccess callback, but only while the presenter still
 * returns a view; otherwise the result is dropped without any callback.
 */
package app.inventory.group;

import io.reactivex.functions.Consumer;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import vn.com.cyretro.qlnh.obnodex.model.TotalInventoryItem;

public final class InventoryListSuccessHandler2<T> implements Consumer<List<TotalInventoryItem>> {
    public final TotalInventoryItemMasterPresenter presenter;
    public final Function1 onSuccess;

    @Override
    public final void accept(List<TotalInventoryItem> totalList) {
        if (TotalInventoryItemMasterPresenter.accessGetView(this.presenter) != null) {
            Function1 callback = this.onSuccess;
            // Throws NullPointerException if the list is null; the check sits inside the view
            // test, so with no view a null list passes unnoticed.
            Intrinsics.checkNotNullExpressionValue(totalList, "it");
            callback.invoke(totalList);
        }

    }

    public InventoryListSuccessHandler2(TotalInventoryItemMasterPresenter presenter, Function1 onSuccess) {
        this.presenter = presenter;
        this.onSuccess = onSuccess;
    }
}
