/*
 * Callback for a long click on an item view, with its data and position.
 */
package vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter;

import android.view.View;

public interface OnItemLongClickListener {

    void onItemLongClick(View view, Object data, int position);
}
