/*
 * Serves the child combo or material item tagged on the row's lnRootView, passing the holder's
 * adapter position and the current order to the action handler.
 */
package app.orderlist.itemdetail

import android.view.View
import android.widget.LinearLayout
import app.res.ids.Id
import kotlinx.coroutines.CoroutineScope
import vn.com.cyretro.qlnh.obnodex.model.OrderDetailItem
import vn.com.cyretro.qlnh.obnodex.ui.orderlist.viewholder.IItemDetailActionHandler

internal class ServeChildComboOrMaterialAction(
    private val holder: ChildItemViewHolder,
    private val actionHandler: IItemDetailActionHandler
) : suspend (CoroutineScope, View?) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, view: View?) {
        // There is no national, serve-mode or status check here; a missing or mistyped tag is the
        // only thing that skips the call.
        val detailData = holder.itemView!!.findViewById<LinearLayout>(Id.lnRootView).tag as? OrderDetailItem
        detailData?.let { item ->
            actionHandler.serveChildComboOrMaterialItem(holder.adapterPosition, item, holder.dataProvider.provideOrderItem())
        }
    }
}
