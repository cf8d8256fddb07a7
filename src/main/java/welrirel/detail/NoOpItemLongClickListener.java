/*
 * Long-click callback that does nothing, for lists whose rows ignore long presses.
 */
package welrirel.detail;

import android.view.View;

import vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter.OnItemLongClickListener;

public final class NoOpItemLongClickListener implements OnItemLongClickListener {
    public static final NoOpItemLongClickListener INSTANCE = new NoOpItemLongClickListener();

    @Override
    public final void onItemLongClick(View view, Object item, int position) {}
}
