/*
 * Success callback for a detail load. When the loaded detail list arrives, it posts a serve event
 * through the fragment and then hands the original inventory item to the caller's callback. The
 * three fields carry that context from the request to the reply.
 */
package app.ui.inventory.rx;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import vn.com.cyretro.qlnh.obnodex.model.TotalInventoryItem;
import vn.com.cyretro.qlnh.obnodex.model.TotalInventoryItemDetail;

public final class TotalInventoryDetailCallback extends Lambda implements Function1 {
    public final void onDetailLoaded(@NotNull List<TotalInventoryItemDetail> it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        // A null quantity is passed. An empty list posts nothing, but the caller is still
        // notified.
        TotalInventoryItemFragment.forwardServe(this.outer, null, it);
        this.callback.invoke(this.item);
    }

    @Override
    public Object invoke(Object result) {
        this.onDetailLoaded((List) result);
        return Unit.INSTANCE;
    }

    public TotalInventoryDetailCallback(TotalInventoryItemFragment outer, Function1 callback, TotalInventoryItem item) {
        super(1);
        this.outer = outer;
        this.callback = callback;
        this.item = item;
    }

    public final TotalInventoryItemFragment outer;
    public final Function1 callback;
    public final TotalInventoryItem item;
}
