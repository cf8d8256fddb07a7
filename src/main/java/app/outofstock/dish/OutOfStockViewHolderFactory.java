/*
 * Creates the row holders for the available list. Each RunOutItemViewHolder gets a
 * MarkSoldOutCallback bound to this factory, and that callback reaches the fragment through the
 * fragment field to save the item as out of stock. The view type argument is ignored, so every row
 * is built the same way.
 */
package app.outofstock.dish;

import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter.ViewHolderFactory;

import app.inventory.report.RunOutItemViewHolder;

public final class OutOfStockViewHolderFactory implements ViewHolderFactory {
    public final OutOfStockDishFragment fragment;

    public OutOfStockViewHolderFactory(OutOfStockDishFragment outOfStockDishFragment) {
        this.fragment = outOfStockDishFragment;
    }

    @Override
    @NotNull
    public final RunOutItemViewHolder viewHolderForType(ViewGroup viewGroup, int i2) {
        Intrinsics.checkNotNullExpressionValue(viewGroup, "parent");
        RunOutItemViewHolder create = RunOutItemViewHolder.Factory.create(viewGroup);
        create.setListener(new MarkSoldOutCallback(this));
        return create;
    }
}
