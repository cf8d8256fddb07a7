/*
 * Receives a filtered inventory list and puts it unchanged into the fragment's available-items
 * adapter, reaching the fragment through the AvailableSearchObserver that created it. No sort is
 * applied, so the display order is whatever the filter returned.
 */
package app.outofstock.material;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import vn.com.cyretro.qlnh.obnodex.model.InventoryItem;

/**
 * Available List Callback
 */
public final class AvailableListCallback extends Lambda implements Function1 {
    public final AvailableSearchObserver owner;

    public final void invoke(@NotNull List<InventoryItem> inventoryItems) {
        owner.host.getAvailableAdapter().setData(inventoryItems);
    }

    @Override
    public Object invoke(Object o) {
        // Bridge for the untyped Function1 signature: a non-List argument fails this cast with
        // ClassCastException, and Unit is returned as Kotlin expects.
        invoke((List) o);
        return Unit.INSTANCE;
    }

    public AvailableListCallback(AvailableSearchObserver owner) {
        super(1);
        this.owner = owner;
    }
}
