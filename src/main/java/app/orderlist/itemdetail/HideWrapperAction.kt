/*
 * Hides the wrapper returned by wrapperProvider through the action handler, together with the
 * row's adapter position and the order from the holder's data provider.
 */
package app.orderlist.itemdetail

import android.view.View
import kotlinx.coroutines.CoroutineScope
import vn.com.cyretro.qlnh.obnodex.ui.orderlist.viewholder.IItemDetailActionHandler

internal class HideWrapperAction(
    private val holder: ItemDetailViewHolder,
    private val wrapperProvider: ItemWrapperProvider,
    private val actionHandler: IItemDetailActionHandler
) : suspend (CoroutineScope, View?) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, view: View?) {
        // A null wrapper skips the call entirely.
        wrapperProvider()?.let { wrapper ->
            actionHandler.hideItem(holder.adapterPosition, wrapper, holder.dataProvider.provideOrderItem())
        }
    }
}
