/*
 * Hands the header-interleaved list produced by GroupByDescriptionFunction in
 * groupDetailByItemAddition to the caller's result callback. If the presenter no longer has a
 * view, the list is dropped and the callback is not invoked.
 */
package app.ui.inventory.outofstock;

import java.util.List;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import vn.com.cyretro.qlnh.obnodex.model.TotalInventoryItemDetail;

public final class GroupedDetailsConsumer<T> implements Consumer<List<? extends TotalInventoryItemDetail>> {
    public final InventoryDetailPresenter this$0;
    public final Function1 $result;

    public GroupedDetailsConsumer(InventoryDetailPresenter inventoryDetailPresenter, Function1 result) {
        this.this$0 = inventoryDetailPresenter;
        this.$result = result;
    }

    @Override
    public final void accept(List<? extends TotalInventoryItemDetail> it) {
        if (InventoryDetailPresenter.access$getView(this.this$0) != null) {
            Function1 function1 = this.$result;
            Intrinsics.checkExpressionValueIsNotNull(it, "it");
            function1.invoke(it);
        }
    }
}
