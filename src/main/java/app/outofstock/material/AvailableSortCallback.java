/*
 * Sorts a list of available items by name with AvailableSortComparator and puts the sorted copy
 * into the fragment's available adapter. Unlike AvailableSearchFilterCallback, it applies no
 * search-text filtering.
 */
package app.outofstock.material;

import java.util.Comparator;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import vn.com.cyretro.qlnh.obnodex.model.InventoryItem;

/**
 * Available Sort Callback
 */
public final class AvailableSortCallback extends Lambda implements Function1 {
    public final OutOfStockMaterialFragment host;

    public final void invoke(@NotNull List<InventoryItem> availableItems) {
        // sortedWith returns a new, stably sorted list, so the caller's list keeps its order and
        // items with equal names keep their relative order.
        host.getAvailableAdapter().setData(CollectionsKt.sortedWith((Iterable) availableItems, (Comparator) new AvailableSortComparator()));
    }

    @Override
    public Object invoke(Object o) {
        invoke((List) o);
        return Unit.INSTANCE;
    }

    public AvailableSortCallback(OutOfStockMaterialFragment host) {
        super(1);
        this.host = host;
    }
}
