/*
 * Serves the wrapper returned by wrapperProvider through the action handler's serveItem, with the
 * row's adapter position and the order from the holder's data provider.
 */
package app.orderlist.itemdetail

import android.view.View
import kotlinx.coroutines.CoroutineScope
import vn.com.cyretro.qlnh.obnodex.ui.orderlist.viewholder.IItemDetailActionHandler

internal class ServeWrapperAction(
    private val holder: ItemDetailViewHolder,
    private val wrapperProvider: ItemWrapperProvider,
    private val actionHandler: IItemDetailActionHandler
) : suspend (CoroutineScope, View?) -> Unit {
    /**
     * A null provider result means no call, and there is no national or serve-mode check here.
     */
    override suspend fun invoke(scope: CoroutineScope, view: View?) {
        wrapperProvider()?.let { wrapper ->
            actionHandler.serveItem(holder.adapterPosition, wrapper, holder.dataProvider.provideOrderItem())
        }
    }
}
