/*
 * Item long-click listener that ignores every long press, for adapters that require one; one
 * stateless instance is shared by all users.
 */
package app.ui.sylalin;

import android.view.View;

import vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter.OnItemLongClickListener;

public final class NoOpItemLongClickListener implements OnItemLongClickListener {
    @Override
    public final void onItemLongClick(final View view, final Object model, final int position) {
    }

    public NoOpItemLongClickListener() {
    }

    public static final NoOpItemLongClickListener instance;

    static {
        instance = new NoOpItemLongClickListener();
    }
}
