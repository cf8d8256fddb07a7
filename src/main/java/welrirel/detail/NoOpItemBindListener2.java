/*
 * Bind listener whose callback does nothing, shared through INSTANCE, for lists that need no extra
 * per-row work at bind time.
 */
package welrirel.detail;

import app.adapter.ItemViewHolder;

import vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter.OnItemBindListener;

public final class NoOpItemBindListener2 implements OnItemBindListener {
   public static final NoOpItemBindListener2 INSTANCE = new NoOpItemBindListener2();

   @Override
   public final void onItemBind(ItemViewHolder holder, Object data, int position) {
   }
}
