/*
 * Finishes an available-list refresh. It reaches the fragment only through the
 * AvailableListCallback that created it, so results go to that callback's fragment.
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
 * Last step of AvailableListCallback. The filtered result goes through CollectionsKt.sortedWith
 * with NameSortComparator before this callback hands it to the available adapter.
 */
public final class SortedAvailableFilterCallback extends Lambda implements Function1 {
    public final AvailableListCallback callback;

    public final void invoke(@NotNull List<InventoryItem> it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        // sortedWith builds a sorted copy and leaves the presenter's list untouched. The sort is
        // stable, so items with equal names keep their filtered order.
        callback.fragment.getMAvailableAdapter().updateData(CollectionsKt.sortedWith((Iterable)it, (Comparator)(new NameSortComparator())));
    }

    /**
     * Kotlin callers use this untyped entry point. It casts to List, so a wrong type throws
     * ClassCastException, and it returns Unit.
     */
    @Override
    public Object invoke(Object o) {
        invoke((List) o);
        return Unit.INSTANCE;
    }

    public SortedAvailableFilterCallback(AvailableListCallback callback) {
        super(1);
        this.callback = callback;
    }
}
