package app.outofstock.dish;

import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter.ViewHolderFactory;

import app.adapter.ItemViewHolder;

/**
 * Builds the rows for the available list. Every row gets the mark-sold-out listener.
 */
public final class OutOfStockViewHolderFactory implements ViewHolderFactory {
    public final OutOfStockDishFragment fragment;

    public OutOfStockViewHolderFactory(OutOfStockDishFragment outOfStockDishFragment) {
        this.fragment = outOfStockDishFragment;
    }

    @Override
    @NotNull
    public final ItemViewHolder viewHolderForType(ViewGroup viewGroup, int i2) {
        ItemViewHolder.Companion companion = ItemViewHolder.Companion;
        Intrinsics.checkNotNullExpressionValue(viewGroup, "parent");
        ItemViewHolder create = companion.create(viewGroup);
        create.setListener(new MarkSoldOutCallback(this));
        return create;
    }
}
