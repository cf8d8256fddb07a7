/*
 * Final step after RunOutSearchFilterCallback filters a new run-out list: the items are sorted by
 * name with RunOutNameComparator, and the sorted copy is set on the fragment's run-out adapter.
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
 * Run Out Sorted Callback
 */
public final class RunOutSortedCallback extends Lambda implements Function1 {
    public final RunOutSearchFilterCallback owner;

    public final void invoke(@NotNull List<InventoryItem> inventoryItems) {
        // sortedWith copies before sorting and is stable, so the presenter's list is not reordered
        // and items with the same name stay in filter order.
        owner.host.getRunOutAdapter().setData(CollectionsKt.sortedWith((Iterable) inventoryItems, (Comparator) new RunOutNameComparator()));
    }

    @Override
    public Object invoke(Object o) {
        invoke((List) o);
        return Unit.INSTANCE;
    }

    public RunOutSortedCallback(RunOutSearchFilterCallback owner) {
        super(1);
        this.owner = owner;
    }
}
