/*
 * A long-click listener for adapter rows that ignores every event. Its single shared INSTANCE lets
 * a list register long-click handling that does nothing.
 */
package app.ui.inventory.detail.dialog;

import android.view.View;

import vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter.OnItemLongClickListener;

public final class NoOpLongClickListener implements OnItemLongClickListener {
    public static final NoOpLongClickListener INSTANCE = new NoOpLongClickListener();

    public NoOpLongClickListener() {
    }

    @Override
    public final void onItemLongClick(View view, Object obj, int i) {
    }
}
