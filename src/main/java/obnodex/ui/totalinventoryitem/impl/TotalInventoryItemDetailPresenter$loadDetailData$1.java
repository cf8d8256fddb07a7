/*
 * Rx map step for detail loading. When the flag given at construction is set, the loaded list is
 * merged through OrderItemMerger; otherwise the same list object is passed on unchanged.
 */
package obnodex.ui.totalinventoryitem.impl;

import io.reactivex.functions.Function;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import app.kitchen.dispatch.OrderItemMerger;
import vn.com.cyretro.qlnh.obnodex.model.TotalInventoryItemDetail;

public final class TotalInventoryItemDetailPresenter$loadDetailData$1<T, R> implements Function {
    public final boolean merge;

    // Merges the loaded items only when requested
    @NotNull
    public final List<TotalInventoryItemDetail> apply(@NotNull List<TotalInventoryItemDetail> it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return merge ? OrderItemMerger.INSTANCE.mergeInventoryDetails(it) : it;
    }

    @Override
    public Object apply(Object obj) {
        // The untyped override casts to List, so a value that is not a list fails here with a
        // ClassCastException.
        return apply((List) obj);
    }

    public TotalInventoryItemDetailPresenter$loadDetailData$1(boolean merge) {
        this.merge = merge;
    }
}
