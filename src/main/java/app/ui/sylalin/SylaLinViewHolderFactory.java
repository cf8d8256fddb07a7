/*
 * View holder factory that builds a SylaLinViewHolder through its Companion.create for every
 * position.
 */
package app.ui.sylalin;

import android.view.ViewGroup;

import app.sylalin.view.SylaLinViewHolder;

import org.jetbrains.annotations.NotNull;

import vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter.ViewHolderFactory;

public final class SylaLinViewHolderFactory implements ViewHolderFactory {
    @NotNull
    @Override
    public final SylaLinViewHolder viewHolderForType(final ViewGroup parent, final int viewType) {
        // viewType is ignored, so every row gets the same kind of holder.
        return SylaLinViewHolder.Companion.create(parent);
    }

    public static final SylaLinViewHolderFactory instance;

    static {
        instance = new SylaLinViewHolderFactory();
    }
}
