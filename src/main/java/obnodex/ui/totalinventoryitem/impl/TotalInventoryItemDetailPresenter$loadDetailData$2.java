/*
 * Rx success consumer that forwards the loaded detail list to the result function supplied by
 * loadDetailData.
 */
package obnodex.ui.totalinventoryitem.impl;

import io.reactivex.functions.Consumer;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import vn.com.cyretro.qlnh.obnodex.model.TotalInventoryItemDetail;

public final class TotalInventoryItemDetailPresenter$loadDetailData$2<T> implements Consumer<List<TotalInventoryItemDetail>> {
    public final TotalInventoryItemDetailPresenter presenter;
    public final Function1 result;

    @Override
    public final void accept(List<TotalInventoryItemDetail> list) {
        // The result is dropped once no view is attached
        if (TotalInventoryItemDetailPresenter.getViewOf(presenter) != null) {
            Function1 result = this.result;
            Intrinsics.checkExpressionValueIsNotNull(list, "it");
            result.invoke(list);
        }
    }

    public TotalInventoryItemDetailPresenter$loadDetailData$2(TotalInventoryItemDetailPresenter presenter, Function1 result) {
        this.presenter = presenter;
        this.result = result;
    }
}
