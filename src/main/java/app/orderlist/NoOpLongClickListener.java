/*
 * Long-click listener that does nothing, so long presses on items have no effect; one shared
 * INSTANCE is enough because it holds no state.
 */
package app.orderlist;

import android.view.View;

import vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter.OnItemLongClickListener;

public final class NoOpLongClickListener implements OnItemLongClickListener {
    public static final NoOpLongClickListener INSTANCE = new NoOpLongClickListener();

    @Override
    public final void onItemLongClick(View view, Object obj, int i) {
    }
}
