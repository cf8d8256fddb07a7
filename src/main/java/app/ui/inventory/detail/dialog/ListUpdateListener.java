/*
 * Forwards a detail list to the fragment to be shown unchanged. Its body matches
 * ListRefreshListener's line for line.
 */
package app.ui.inventory.detail.dialog;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import vn.com.cyretro.qlnh.obnodex.model.TotalInventoryItemDetail;

public final class ListUpdateListener extends Lambda implements Function1 {
    public final TotalInventoryItemDetailFragment fragment;

    public ListUpdateListener(TotalInventoryItemDetailFragment totalInventoryItemDetailFragment) {
        super(1);
        this.fragment = totalInventoryItemDetailFragment;
    }

    @Override
    public Object invoke(Object obj) {
        invoke((List) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull List<TotalInventoryItemDetail> list) {
        // The non-null check throws for a null list, so the fragment only ever receives a real
        // list from here.
        Intrinsics.checkParameterIsNotNull(list, "it");
        this.fragment.showDetailList(list);
    }
}
