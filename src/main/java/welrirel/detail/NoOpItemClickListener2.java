/*
 * Click listener that ignores every item click, shared through a single INSTANCE for lists whose
 * rows need no tap handling.
 */
package welrirel.detail;

import android.view.View;

import vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter.OnItemClickListener;

public final class NoOpItemClickListener2 implements OnItemClickListener {
   public static final NoOpItemClickListener2 INSTANCE = new NoOpItemClickListener2();

   @Override
   public final void onItemClick(View view, Object data, int position) {
   }
}
