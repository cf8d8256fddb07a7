/*
 * Long presses on master list rows are accepted and ignored; the stateless shared INSTANCE serves
 * every caller.
 */
package app.totalinventory.master;

import android.view.View;

import vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter.OnItemLongClickListener;

public final class NoOpItemLongClickListener implements OnItemLongClickListener {
	@Override
	public final void onItemLongClick(View view, Object item, int position) {
	}

	public static final NoOpItemLongClickListener INSTANCE = new NoOpItemLongClickListener();

	public NoOpItemLongClickListener() {
	}
}
