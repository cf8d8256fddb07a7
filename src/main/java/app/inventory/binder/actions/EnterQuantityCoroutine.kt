/*
 * Suspend click handler that asks the row's listener to start quantity entry, passing the wrapper,
 * row position and a quantity-changed callback.
 */
package app.inventory.binder.actions

import android.view.View
import kotlinx.coroutines.CoroutineScope

class EnterQuantityCoroutine(
    val viewHolder: InventoryItemMaterialViewHolder
) : suspend (CoroutineScope, View?) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, view: View?) {
        viewHolder.listener?.onClickEnterQuantity(viewHolder.wrapper, viewHolder.adapterPosition, QuantityInputLambda(this)::onQuantityChanged)
    }
}
