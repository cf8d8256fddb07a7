/*
 * Callback receiving a view holder, a data item and its position.
 */
package vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter;

import app.adapter.ItemViewHolder;

public interface OnItemBindListener {
    void onItemBind(ItemViewHolder viewHolder, Object data, int position);
}
