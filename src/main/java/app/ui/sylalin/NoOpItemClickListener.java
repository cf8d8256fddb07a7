/*
 * Item click listener that ignores every click, for adapters that require one; one stateless
 * instance is shared by all users.
 */
package app.ui.sylalin;

import android.view.View;

import vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter.OnItemClickListener;

public final class NoOpItemClickListener implements OnItemClickListener {
    @Override
    public final void onItemClick(final View view, final Object model, final int position) {
    }

    public NoOpItemClickListener() {
    }

    public static final NoOpItemClickListener instance;

    static {
        instance = new NoOpItemClickListener();
    }
}
