/*
 * Takes a list of inventory details, asks the fragment's presenter to regroup it by addition, and
 * shows the result on the fragment. When there is no presenter, or the presenter returns null, an
 * empty list is shown instead.
 */
package app.ui.inventory.detail.dialog;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import vn.com.cyretro.qlnh.obnodex.model.TotalInventoryItemDetail;
import vn.com.cyretro.qlnh.obnodex.ui.totalinventoryitemdetail.ITotalInventoryItemDetailContract;

public final class AdditionGroupingListener extends Lambda implements Function1 {
    public final TotalInventoryItemDetailFragment fragment;

    public AdditionGroupingListener(TotalInventoryItemDetailFragment totalInventoryItemDetailFragment) {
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
        ITotalInventoryItemDetailContract.IPresenter presenterOf = this.fragment.getPresenter();
        // With no presenter this yields null rather than the unchanged input, so the rows are
        // cleared instead of being shown ungrouped.
        list = presenterOf != null ? presenterOf.isGroupByAddition(list, true) : null;
        if (list == null) {
            list = new ArrayList();
        }
        this.fragment.showDetailList(list);
    }
}
