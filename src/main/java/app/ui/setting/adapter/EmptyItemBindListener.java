/*
 * Bind listener that ignores every bind call. Its single shared instance stands in where the
 * adapter needs a listener but the items need no extra binding.
 */
package app.ui.setting.adapter;

import app.adapter.ItemViewHolder;

import vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter.OnItemBindListener;

public final class EmptyItemBindListener implements OnItemBindListener {
    @Override
    public final void onItemBind(ItemViewHolder viewHolder, Object item, int position) {
    }


    public static final EmptyItemBindListener INSTANCE;

    static {
        EmptyItemBindListener instance = new EmptyItemBindListener();
        INSTANCE = instance;
    }
}
