/*
 * Builds view holders for the available-items list and wires each card's listener so that a
 * selected item is routed, through ItemSelectCallback, to the fragment's deleteOutOfStockItem.
 */
package app.outofstock.material;

import android.view.ViewGroup;

import org.jetbrains.annotations.NotNull;

import app.inventory.report.AvailableItemViewHolder;
import vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter.ViewHolderFactory;

/**
 * Card Holder Factory
 */
public final class CardHolderFactory implements ViewHolderFactory {
    public final OutOfStockMaterialFragment host;

    @Override
    @NotNull
    public final AvailableItemViewHolder viewHolderForType(ViewGroup parent, int type) {
        AvailableItemViewHolder.Factory companion = AvailableItemViewHolder.Factory;
        AvailableItemViewHolder holder = companion.create(parent);
        holder.setListener(new ItemSelectCallback(this));
        return holder;
    }

    public CardHolderFactory(OutOfStockMaterialFragment host) {
        this.host = host;
    }
}
