/*
 * Wrapper-based counterpart of the recipe-or-serve action: it takes the wrapper from
 * wrapperProvider and, if the wrapper's orderDetail has a non-empty recipe, opens the recipe
 * dialog for that detail. Otherwise, unless the national setting is GERMANY, it serves an item
 * through serveItem.
 */
package app.orderlist.itemdetail

import android.view.View
import android.widget.LinearLayout
import app.res.ids.Id
import app.PermissionManager
import app.kitchen.enums.Language2
import kotlinx.coroutines.CoroutineScope
import vn.com.cyretro.qlnh.obnodex.model.OrderDetailItemWrapper
import vn.com.cyretro.qlnh.obnodex.ui.orderlist.viewholder.IItemDetailActionHandler

internal class RecipeOrServeWrapperAction(
    private val holder: ItemDetailViewHolder,
    private val wrapperProvider: ItemWrapperProvider,
    private val actionHandler: IItemDetailActionHandler
) : suspend (CoroutineScope, View?) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, view: View?) {
        // A null wrapper or a null orderDetail skips both branches.
        wrapperProvider()?.let { wrapper ->
            wrapper.orderDetail?.apply {
                val recipeLink = this.recipe
                if (!recipeLink.isNullOrEmpty())
                    actionHandler.openRecipeDialog(this)
                else
                    if (PermissionManager.getInstance().getNational() != Language2.GERMANY)
                        // The served object is the lnRootView tag cast to OrderDetailItemWrapper,
                        // not the provider's result; a missing or differently typed tag serves
                        // nothing. The inner wrapper parameter shadows the outer one.
                        holder.itemView!!.findViewById<LinearLayout>(Id.lnRootView).tag
                            .let { it as? OrderDetailItemWrapper }
                            ?.let { wrapper ->
                                actionHandler.serveItem(holder.adapterPosition, wrapper, holder.dataProvider.provideOrderItem())
                            }
            }
        }
    }
}
