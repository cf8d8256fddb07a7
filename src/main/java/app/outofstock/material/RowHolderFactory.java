/*
 * Builds view holders for the run-out list, giving each row its own AddOutOfStockClickListener,
 * which holds this factory and, through its host field, the fragment.
 */
package app.outofstock.material;

import android.view.ViewGroup;

import org.jetbrains.annotations.NotNull;

import app.inventory.report.RunOutItemViewHolder;
import vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter.ViewHolderFactory;

/**
 * Row Holder Factory
 */
public final class RowHolderFactory implements ViewHolderFactory {
    public final OutOfStockMaterialFragment host;

    @Override
    @NotNull
    public final RunOutItemViewHolder viewHolderForType(ViewGroup parent, int type) {
        RunOutItemViewHolder.Factory companion = RunOutItemViewHolder.Factory;
        RunOutItemViewHolder holder = companion.create(parent);
        holder.setListener(new AddOutOfStockClickListener(this));
        return holder;
    }

    public RowHolderFactory(OutOfStockMaterialFragment host) {
        this.host = host;
    }
}
