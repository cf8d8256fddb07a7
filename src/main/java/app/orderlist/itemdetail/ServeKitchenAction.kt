/*
 * Serves a kitchen group from a group header row by handing the tapped view's DetailGroupByKitchen
 * tag to serveItem.
 */
package app.orderlist.itemdetail

import android.view.View
import kotlinx.coroutines.CoroutineScope
import vn.com.cyretro.qlnh.obnodex.model.DetailGroupByKitchen
import vn.com.cyretro.qlnh.obnodex.ui.orderlist.viewholder.IItemDetailActionHandler

internal class ServeKitchenAction(
    private val holder: GroupHeaderItemsViewHolder,
    private val actionHandler: IItemDetailActionHandler
) : suspend (CoroutineScope, View?) -> Unit {
    /**
     * Unlike the item actions, the data comes from the view argument, so a null view or a tag of
     * another type does nothing.
     */
    override suspend fun invoke(scope: CoroutineScope, view: View?) {
        (view?.tag as? DetailGroupByKitchen)?.let { wrapper ->
            actionHandler.serveItem(holder.adapterPosition, wrapper, holder.dataProvider.provideOrderItem())
        }
    }
}
