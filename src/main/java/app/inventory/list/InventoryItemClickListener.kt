/*
 * Handles clicks in the inventory list by moving the clicked item into the host activity's
 * selection and removing it from the list.
 */
package app.inventory.list

import android.view.View
import vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter.OnItemClickListener
import vn.com.cyretro.qlnh.obnodex.model.InventoryItem
import vn.com.cyretro.qlnh.obnodex.ui.valvazo.ValvaZoActivity

class InventoryItemClickListener(private val fragment: InventoryItemListFragment) : OnItemClickListener {
    override fun onItemClick(view: View, data: Any?, position: Int) {
        // Only inventory items clicked inside an ValvaZoActivity are handled; other
        // clicks do nothing.
        if (data is InventoryItem && fragment.activity is ValvaZoActivity) {
            (fragment.activity as ValvaZoActivity).addSelectedItem(data)
            // The fragment's backing list and the adapter drop the same position, so the indexes
            // stay aligned for later clicks.
            fragment.mCurrentDataInAdapter.removeAt(position)
            fragment.adapter?.removeItem(position)
            // Tells the adapter that one row was removed at this position.
            fragment.adapter?.notifyItemRangeRemoved(position, 1)
        }
    }
}
