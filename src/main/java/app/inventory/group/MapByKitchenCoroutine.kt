/*
 * Wraps one presenter.buildKitchenWrapper call as an invokable object, producing the wrapper for a
 * single kitchen pairing.
 */
package app.inventory.group

import android.util.Log
import vn.com.cyretro.qlnh.obnodex.model.Kitchen
import vn.com.cyretro.qlnh.obnodex.model.TotalInventoryItem
import vn.com.cyretro.qlnh.obnodex.model.TotalInventoryItemByKitchenWrapper

internal class MapByKitchenCoroutine(
    val kitchen: Kitchen,
    private val mapper: TotalInventoryItemMasterPresenter,
    val otherKitchen: Kitchen,
    val inventoryItems: List<TotalInventoryItem>,
    private val flags: Int
) {
    suspend operator fun invoke(): TotalInventoryItemByKitchenWrapper {
        Log.d("===========", "groupForKitchenManagerV2: async mapInventoryItemByKitchen")
        // otherKitchen is passed before kitchen, so the presenter receives them in the reverse of
        // this class's constructor order; flags goes through unchanged.
        return mapper.buildKitchenWrapper(otherKitchen, kitchen, inventoryItems, flags)
    }
}
