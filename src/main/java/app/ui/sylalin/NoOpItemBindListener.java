/*
 * Item bind listener that does nothing after a row is bound, for adapters that require a listener
 * object; shared as one instance.
 */
package app.ui.sylalin;

import app.adapter.ItemViewHolder;

import vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter.OnItemBindListener;

public final class NoOpItemBindListener implements OnItemBindListener {
    @Override
    public final void onItemBind(final ItemViewHolder rawHolder, final Object model, final int position) {
    }

    public NoOpItemBindListener() {
    }

    public static final NoOpItemBindListener instance;

    static {
        instance = new NoOpItemBindListener();
    }
}
