/*
 * Receives the filtered available list that addAvailableItem gets back from filterList. It sorts a
 * copy by item name with AvailableNameComparator and replaces the available adapter's data with
 * it. invoke only unwraps the Kotlin function call and returns Unit.
 */
package app.outofstock.dish;

import java.util.Comparator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import vn.com.cyretro.qlnh.obnodex.model.InventoryItem;

public final class AvailableSortCallback extends Lambda<Unit> implements Function1<List<InventoryItem>, Unit> {
    public final OutOfStockDishFragment this$0;

    public final void onAvailableSorted(@NotNull List<InventoryItem> list) {
        Intrinsics.checkNotNullParameter(list, "it");
        // getMAvailableAdapter throws if initAdapters has not run yet. The incoming list keeps its
        // own order, because sortedWith returns a new list.
        this.this$0.getMAvailableAdapter().updateData(CollectionsKt.sortedWith((Iterable) list, (Comparator) new AvailableNameComparator()));
    }

    @Override
    public Unit invoke(List<InventoryItem> list) {
        onAvailableSorted(list);
        return Unit.INSTANCE;
    }

    public AvailableSortCallback(OutOfStockDishFragment outOfStockDishFragment) {
        super(1);
        this.this$0 = outOfStockDishFragment;
    }
}
