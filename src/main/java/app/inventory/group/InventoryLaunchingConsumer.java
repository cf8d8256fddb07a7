/*
 * Receives the inventory list from an Rx stream and hands it to GroupInventoryCoroutine, launched
 * with the presenter as coroutine scope on the Default dispatcher. The coroutine is given this
 * consumer itself, so sortType and onSuccess reach it through these fields.
 */
package app.inventory.group;

import io.reactivex.functions.Consumer;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import vn.com.cyretro.qlnh.obnodex.model.TotalInventoryItem;

public final class InventoryLaunchingConsumer<T> implements Consumer<List<TotalInventoryItem>> {
    public final TotalInventoryItemMasterPresenter presenter;
    public final int sortType;
    public final Function1 onSuccess;

    @Override
    public final void accept(List<TotalInventoryItem> totalList) {
        // Continues the list handling in a coroutine on the presenter's scope
        BuildersKt.launch(this.presenter, Dispatchers.getDefault(), CoroutineStart.DEFAULT, (scope, continuation) -> new GroupInventoryCoroutine(this, totalList).invoke(continuation));
    }

    public InventoryLaunchingConsumer(TotalInventoryItemMasterPresenter presenter, int sortType, Function1 onSuccess) {
        this.presenter = presenter;
        this.sortType = sortType;
        this.onSuccess = onSuccess;
    }
}
