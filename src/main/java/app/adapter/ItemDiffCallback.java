/*
 * DiffCallback whose identity check and contents check are both oldItem.equals(newItem), so an
 * item that changes under equals is treated as a different item rather than an updated one.
 * Instances of exactly this class are equal and hash to 0, since it holds no state.
 */
package app.adapter;

import vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter.DiffCallback;

public class ItemDiffCallback implements DiffCallback {
  @Override
  public boolean areItemsTheSame(Object oldItem, Object newItem) {
    return oldItem.equals(newItem);
  }

  @Override
  public boolean areContentsTheSame(Object oldItem, Object newItem) {
    return oldItem.equals(newItem);
  }

  @Override
  public boolean equals(Object obj) {
    if(this==obj)return true;
    if(obj ==null || ItemDiffCallback.class != obj.getClass())return false;
    return true;
  }

  @Override
  public int hashCode() {
    return 0;
  }
}
