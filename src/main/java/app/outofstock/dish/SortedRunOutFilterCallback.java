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
 * Last step of RunOutListCallback. The filtered run-out result goes through
 * CollectionsKt.sortedWith with AvailableNameSortComparator before this callback hands it to the
 * run-out adapter.
 */
public final class SortedRunOutFilterCallback extends Lambda implements Function1 {
    public final RunOutListCallback callback;

    public final void invoke(@NotNull List<InventoryItem> it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        callback.fragment.getMRunOutAdapter().updateData(CollectionsKt.sortedWith((Iterable)it, (Comparator)(new AvailableNameSortComparator())));
    }

    @Override
    public Object invoke(Object o) {
        invoke((List) o);
        return Unit.INSTANCE;
    }

    public SortedRunOutFilterCallback(RunOutListCallback callback) {
        super(1);
        this.callback = callback;
    }
}
