/*
 * Shows a list in the available adapter in name order. Unlike SortedAvailableFilterCallback, it
 * keeps a direct reference to the fragment rather than to a list callback.
 */
package app.outofstock.dish;

import java.util.Comparator;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import vn.com.cyretro.qlnh.obnodex.model.InventoryItem;
import kotlin.collections.CollectionsKt;

/**
 * Hands the available adapter the given list after CollectionsKt.sortedWith with
 * ItemNameSortComparator. No search text is applied here.
 */
public final class SortedAvailableCallback extends Lambda implements Function1 {
    public final OutOfStockDishFragment fragment;

    public final void invoke(@NotNull List<InventoryItem> it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        // sortedWith returns a new list, so the caller's list keeps its order. With null names
        // first, ["b", null, "a"] becomes [null, "a", "b"].
        fragment.getMAvailableAdapter().updateData(CollectionsKt.sortedWith((Iterable)it, (Comparator)(new ItemNameSortComparator())));
    }

    @Override
    public Object invoke(Object o) {
        invoke((List) o);
        return Unit.INSTANCE;
    }

    public SortedAvailableCallback(OutOfStockDishFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
