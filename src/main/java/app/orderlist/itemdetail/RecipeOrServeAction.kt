/*
 * On a child item row, opens the recipe dialog when the tagged OrderDetailItem has a recipe.
 * Otherwise it serves the item as a child combo or material item, unless the national setting is
 * GERMANY.
 */
package app.orderlist.itemdetail

import android.view.View
import android.widget.LinearLayout
import app.res.ids.Id
import app.PermissionManager
import app.kitchen.enums.Language2
import kotlinx.coroutines.CoroutineScope
import vn.com.cyretro.qlnh.obnodex.model.OrderDetailItem
import vn.com.cyretro.qlnh.obnodex.ui.orderlist.viewholder.IItemDetailActionHandler

internal class RecipeOrServeAction(
    private val holder: ChildItemViewHolder,
    private val actionHandler: IItemDetailActionHandler
) : suspend (CoroutineScope, View?) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, view: View?) {
        val detailData = holder.itemView!!.findViewById<LinearLayout>(Id.lnRootView).tag as? OrderDetailItem
        detailData?.apply {
            val recipeLink = this.recipe
            // isNullOrEmpty treats a null and an empty recipe alike, so both fall through to the
            // serve branch.
            if (!recipeLink.isNullOrEmpty())
                actionHandler.openRecipeDialog(this)
            else
                if (PermissionManager.getInstance().getNational() != Language2.GERMANY)
                    // The serve branch reads and casts the lnRootView tag a second time, then
                    // calls serveChildComboOrMaterialItem with it, the adapter position and the
                    // current order.
                    holder.itemView!!.findViewById<LinearLayout>(Id.lnRootView).tag
                        .let { it as? OrderDetailItem }
                        ?.let { item ->
                            actionHandler.serveChildComboOrMaterialItem(holder.adapterPosition, item, holder.dataProvider.provideOrderItem())
                        }
        }
    }
}
