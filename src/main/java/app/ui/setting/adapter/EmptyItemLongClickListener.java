/*
 * Long-click listener that does nothing. It is shared as one instance, so setting list items can
 * be given a listener with no long-press behavior.
 */
package app.ui.setting.adapter;

import android.view.View;

import vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter.OnItemLongClickListener;

public final class EmptyItemLongClickListener implements OnItemLongClickListener {
    @Override
    public final void onItemLongClick(View view, Object item, int position) {
    }


    public static final EmptyItemLongClickListener INSTANCE;

    static {
        EmptyItemLongClickListener instance = new EmptyItemLongClickListener();
        INSTANCE = instance;
    }
}
