package app.orderlist.itemdetail

import android.view.View
import kotlinx.coroutines.CoroutineScope

/**
 * Opens the recipe dialog for the bound item when it has a recipe.
 */

suspend fun CoroutineScope.openRecipeCoroutine(v: View, presenter: OrderItemDetailViewHolder) {
    // Does nothing when no item is bound or the item's recipe is null or empty.
    presenter.item?.let {
        if (!it.recipe.isNullOrEmpty()) {
            presenter.actionHandler.openRecipeDialog(it)
        }
    }
}
