/*
 * Receives the filtered available list from the presenter, sorts it by item name and pushes it
 * into the fragment's available adapter. invoke is the Kotlin Function1 entry point: it casts the
 * raw result to a list and returns Unit.
 */
package app.outofstock.material;

import java.util.Comparator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter.OnlyAdapter;
import vn.com.cyretro.qlnh.obnodex.model.InventoryItem;

public final class AddAvailableCallback extends Lambda implements Function1 {
    public final OutOfStockMaterialFragment fragment;

    @Override
    public Object invoke(Object result) {
        this.submitSortedAvailable((List) result);
        return Unit.INSTANCE;
    }

    public final void submitSortedAvailable(@NotNull List<InventoryItem> it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        // sortedWith returns a new list, and the comparator puts items with a null name before
        // named ones.
        List sorted = CollectionsKt.sortedWith((Iterable) it, (Comparator) (new ItemNameComparatorAvailable()));
        OnlyAdapter adapter = this.fragment.getAvailableAdapter();
        adapter.updateData(sorted);
    }

    public AddAvailableCallback(OutOfStockMaterialFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

}
