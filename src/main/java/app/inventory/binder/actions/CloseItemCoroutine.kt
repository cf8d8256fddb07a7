/*
 * Suspend click handler that reports a close tap on an inventory row to the view holder's
 * listener.
 */
package app.inventory.binder.actions

import android.view.View
import kotlinx.coroutines.CoroutineScope

class CloseItemCoroutine(
    private val viewHolder: InventoryItemMaterialViewHolder
) : suspend (CoroutineScope, View?) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, view: View?) {
        val listener = viewHolder.listener
        // With no listener set, the tap is ignored.
        listener?.onClickClose(
            viewHolder.wrapper.inventoryItem.inventoryItemID,
            viewHolder.adapterPosition)
    }
}
