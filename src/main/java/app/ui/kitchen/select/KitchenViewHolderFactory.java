/*
 * Adapter view holder factory that returns a new KitchenViewHolder for every position through the
 * shared KitchenViewHolder.factory.
 */
package app.ui.kitchen.select;

import android.view.ViewGroup;

import app.ui.kitchen.item.KitchenViewHolder;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;

import vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter.ViewHolderFactory;

public final class KitchenViewHolderFactory implements ViewHolderFactory {
    @NotNull
    @Override
    public final KitchenViewHolder viewHolderForType(final ViewGroup parent, final int viewType) {
        // viewType is ignored; a null parent throws NullPointerException here before any
        // inflation.
        return KitchenViewHolder.factory.create((ViewGroup) Objects.requireNonNull(parent));
    }

    /**
     * One shared instance; the factory keeps no state.
     */
    public static final KitchenViewHolderFactory INSTANCE;

    static {
        INSTANCE = new KitchenViewHolderFactory();
    }
}
