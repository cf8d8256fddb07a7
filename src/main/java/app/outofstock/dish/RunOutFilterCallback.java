package app.outofstock.dish;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import vn.com.cyretro.qlnh.obnodex.model.InventoryItem;

/**
 * Passes the filter result to the run-out adapter as is. SortedRunOutFilterCallback runs it
 * through CollectionsKt.sortedWith with a comparator first.
 */
public final class RunOutFilterCallback extends Lambda implements Function1 {
    public final RunOutSearchConsumer consumer;

    public final void invoke(@NotNull List<InventoryItem> it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        consumer.fragment.getMRunOutAdapter().updateData(it);
    }

    @Override
    public Object invoke(Object o) {
        invoke((List) o);
        return Unit.INSTANCE;
    }

    public RunOutFilterCallback(RunOutSearchConsumer consumer) {
        super(1);
        this.consumer = consumer;
    }
}
