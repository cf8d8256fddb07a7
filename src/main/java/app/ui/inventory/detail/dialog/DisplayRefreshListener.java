package app.ui.inventory.detail.dialog;

import android.widget.Switch;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.kds.bar.client.core.ViewIds;
import vn.com.cyretro.qlnh.obnodex.model.TotalInventoryItemDetail;

/**
 * Refreshes the detail rows from a new list. The stored items and the grouping step below take
 * different inputs.
 */
public final class DisplayRefreshListener extends Lambda implements Function1 {
    public final TotalInventoryItemDetailFragment fragment;

    public DisplayRefreshListener(TotalInventoryItemDetailFragment totalInventoryItemDetailFragment) {
        super(1);
        this.fragment = totalInventoryItemDetailFragment;
    }

    @Override
    public Object invoke(Object obj) {
        invoke((List) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull List<TotalInventoryItemDetail> list) {
        Intrinsics.checkParameterIsNotNull(list, "it");
        // The stored items go through applyDiffFilter, but the grouping call below receives the
        // list as passed in.
        this.fragment.setDetailItems(TotalInventoryItemDetailFragment.applyDiffFilter(this.fragment, list));
        Switch switchR = (Switch) this.fragment.findViewCached(ViewIds.swDisplay);
        Intrinsics.checkExpressionValueIsNotNull(switchR, "swDisplay");
        // Checked: group from the new list. Unchecked: regroup from what the fragment already
        // holds.
        if (switchR.isChecked()) {
            TotalInventoryItemDetailFragment.invokeGroupDetailsFrom(this.fragment, list);
        } else {
            TotalInventoryItemDetailFragment.invokeRegroupDetailList(this.fragment);
        }
    }
}
