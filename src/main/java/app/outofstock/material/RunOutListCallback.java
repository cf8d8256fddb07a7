/*
 * Receives a run-out list filtered by a search keyword and puts it straight into the fragment's
 * run-out adapter through the owning RunOutSearchObserver. It does not sort, so the display order
 * is whatever the presenter's filter returns.
 */
package app.outofstock.material;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import vn.com.cyretro.qlnh.obnodex.model.InventoryItem;

/**
 * Run Out List Callback
 */
public final class RunOutListCallback extends Lambda implements Function1 {
    public final RunOutSearchObserver owner;

    public final void invoke(@NotNull List<InventoryItem> inventoryItems) {
        owner.host.getRunOutAdapter().setData(inventoryItems);
    }

    @Override
    public Object invoke(Object o) {
        invoke((List) o);
        return Unit.INSTANCE;
    }

    public RunOutListCallback(RunOutSearchObserver owner) {
        super(1);
        this.owner = owner;
    }
}
