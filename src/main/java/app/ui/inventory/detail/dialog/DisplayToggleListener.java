/*
 * Reacts to a boolean toggle by storing it on the fragment as the out-of-stock flag and then
 * refreshing the report button.
 */
package app.ui.inventory.detail.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DisplayToggleListener extends Lambda implements Function1 {
    public final TotalInventoryItemDetailFragment fragment;

    public DisplayToggleListener(TotalInventoryItemDetailFragment totalInventoryItemDetailFragment) {
        super(1);
        this.fragment = totalInventoryItemDetailFragment;
    }

    @Override
    public Object invoke(Object obj) {
        invoke(((Boolean) obj).booleanValue());
        return Unit.INSTANCE;
    }

    public final void invoke(boolean enabled) {
        // The flag is stored first, so updateReportButton runs after the fragment already holds
        // the new value.
        this.fragment.setOutOfStock(enabled);
        this.fragment.updateReportButton();
    }
}
