/*
 * Receives the filtered run-out list that removeRunOutItem gets back from the presenter's
 * filterList. It sorts a copy of that list by item name with ItemNameComparator and gives the copy
 * to the run-out adapter. invoke only unwraps the Kotlin function call and returns Unit.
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

public final class AvailableFilterCallback extends Lambda<Unit> implements Function1<List<InventoryItem>, Unit> {
    public final OutOfStockDishFragment this$0;

    public final void onAvailableFiltered(@NotNull List<InventoryItem> list) {
        Intrinsics.checkNotNullParameter(list, "it");
        // The list passed in keeps its own order, because sortedWith builds a new list.
        // getMRunOutAdapter throws if initAdapters has not run.
        this.this$0.getMRunOutAdapter().updateData(CollectionsKt.sortedWith((Iterable) list, (Comparator) new ItemNameComparator()));
    }

    @Override
    public Unit invoke(List<InventoryItem> list) {
        onAvailableFiltered(list);
        return Unit.INSTANCE;
    }

    public AvailableFilterCallback(OutOfStockDishFragment outOfStockDishFragment) {
        super(1);
        this.this$0 = outOfStockDishFragment;
    }
}
