/*
 * Item-bind callback that does nothing, for lists that need no extra binding work.
 */
package welrirel.detail;

import app.adapter.ItemViewHolder;

import vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter.OnItemBindListener;

public final class NoOpItemBindListener implements OnItemBindListener {
    public static final NoOpItemBindListener INSTANCE = new NoOpItemBindListener();

    @Override
    public final void onItemBind(ItemViewHolder holder, Object item, int position) {}
}
