/*
 * Routes a boolean outcome to the fragment. True calls its mark-available success handler; false
 * calls its mark-out-of-stock failure handler.
 */
package app.ui.inventory.detail.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ExpandCollapseListener extends Lambda implements Function1 {
    public final TotalInventoryItemDetailFragment fragment;

    public ExpandCollapseListener(TotalInventoryItemDetailFragment totalInventoryItemDetailFragment) {
        super(1);
        this.fragment = totalInventoryItemDetailFragment;
    }

    @Override
    public Object invoke(Object obj) {
        invoke(((Boolean) obj).booleanValue());
        return Unit.INSTANCE;
    }

    public final void invoke(boolean success) {
        // This listener and SelectionToggleListener share the same failure handler; only the
        // success branch differs.
        if (success) {
            this.fragment.onMarkAvailableSucceeded();
        } else {
            this.fragment.onMarkOutOfStockFailed();
        }
    }
}
