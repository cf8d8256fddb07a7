/*
 * Builds the row view holders for the available-dish list. Each holder gets a new
 * ReportAvailableCallback that points back to this factory, so a report tap on a row reaches the
 * fragment's deleteOutOfStockItem.
 */
package app.outofstock.dish;

import android.view.ViewGroup;

import org.jetbrains.annotations.NotNull;

import app.inventory.report.AvailableItemViewHolder;
import vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter.ViewHolderFactory;
import kotlin.jvm.internal.Intrinsics;

public final class AvailableItemFactory implements ViewHolderFactory {
    public final OutOfStockDishFragment fragment;

    /**
     * The view type is ignored, so every row gets the same kind of holder. A null parent fails the
     * not-null check before any holder is created.
     */
    @Override
    @NotNull
    public final AvailableItemViewHolder viewHolderForType(ViewGroup group, int viewType) {
        Intrinsics.checkNotNullExpressionValue(group, "parent");
        AvailableItemViewHolder viewHolder = AvailableItemViewHolder.Factory.create(group);
        viewHolder.setListener(new ReportAvailableCallback(this));
        return viewHolder;
    }


    public AvailableItemFactory(OutOfStockDishFragment fragment) {
        this.fragment = fragment;
    }
}
