/*
 * Item-click callback that does nothing, for lists whose rows need no click handling.
 */
package welrirel.detail;

import android.view.View;

import vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter.OnItemClickListener;

public final class NoOpItemClickListener implements OnItemClickListener {
    public static final NoOpItemClickListener INSTANCE = new NoOpItemClickListener();

    @Override
    public final void onItemClick(View view, Object item, int position) {}
}
