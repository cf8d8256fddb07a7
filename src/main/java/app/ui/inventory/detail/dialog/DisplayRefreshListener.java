package app.ui.inventory.detail.dialog;

import androidx.appcompat.widget.SwitchCompat;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.android.synthetic.main.fragment_total_inventory_item_detail.FragmentTotalInventoryItemDetailSyntheticsKt;
import vn.com.cyretro.qlnh.obnodex.model.TotalInventoryItemDetail;

/**
 * Refreshes the detail rows from a new list. The stored items and the grouping step below take
 * the same filtered input.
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
        // The stored items go through filterComparedDetails, and the grouping call below receives the
        // same filtered list.
        List<TotalInventoryItemDetail> filtered = this.fragment.filterComparedDetails(list);
        this.fragment.setDetailList(filtered);
        SwitchCompat switchR = FragmentTotalInventoryItemDetailSyntheticsKt.getSwDisplay(this.fragment);
        Intrinsics.checkExpressionValueIsNotNull(switchR, "swDisplay");
        // Checked: group from the new list. Unchecked: regroup from what the fragment already
        // holds.
        if (switchR.isChecked()) {
            this.fragment.groupDetailByItem(filtered);
        } else {
            this.fragment.regroupDetailList();
        }
    }
}
