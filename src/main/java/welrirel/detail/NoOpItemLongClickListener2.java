/*
 * Long-click listener that ignores every item long click, shared through a single INSTANCE for
 * lists that have no long-press action.
 */
package welrirel.detail;

import android.view.View;

import vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter.OnItemLongClickListener;

public final class NoOpItemLongClickListener2 implements OnItemLongClickListener {
   public static final NoOpItemLongClickListener2 INSTANCE = new NoOpItemLongClickListener2();

   @Override
   public final void onItemLongClick(View view, Object data, int position) {
   }
}
