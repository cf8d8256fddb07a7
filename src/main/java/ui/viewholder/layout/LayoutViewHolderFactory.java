/*
 * ViewHolderFactory that ignores viewType and always inflates its one fixed layoutRes through
 * LayoutViewHolder's shared factory, so every holder it makes has the same layout.
 */
package ui.viewholder.layout;

import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter.ViewHolderFactory;

public final class LayoutViewHolderFactory implements ViewHolderFactory {
    public final int layoutRes;

    @Override
    @NotNull
    public final LayoutViewHolder viewHolderForType(ViewGroup parent, int viewType) {
        LayoutViewHolder.Factory factory = LayoutViewHolder.factory;
        // A null parent fails here, before any inflation.
        Intrinsics.checkNotNullExpressionValue(parent, "parent");
        return factory.create(parent, this.layoutRes);
    }

    public LayoutViewHolderFactory(int layoutRes) {
        this.layoutRes = layoutRes;
    }
}
