/*
 * Routes a boolean outcome to the fragment. True calls its out-of-stock success handler; false
 * calls its out-of-stock failure handler.
 */
package app.ui.inventory.detail.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SelectionToggleListener extends Lambda implements Function1 {
    public final TotalInventoryItemDetailFragment fragment;

    public SelectionToggleListener(TotalInventoryItemDetailFragment totalInventoryItemDetailFragment) {
        super(1);
        this.fragment = totalInventoryItemDetailFragment;
    }

    @Override
    public Object invoke(Object obj) {
        // The Boolean is unboxed here, so a null value throws before the branch below is reached.
        invoke(((Boolean) obj).booleanValue());
        return Unit.INSTANCE;
    }

    public final void invoke(boolean success) {
        if (success) {
            this.fragment.onMarkOutOfStockSucceeded();
        } else {
            this.fragment.onMarkOutOfStockFailed();
        }
    }
}
