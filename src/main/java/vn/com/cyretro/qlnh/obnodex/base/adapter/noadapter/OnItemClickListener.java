/*
 * Callback for a click on an item view, with its data and position.
 */
package vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter;

import android.view.View;

public interface OnItemClickListener {

    void onItemClick(View view, Object data, int position);
}
