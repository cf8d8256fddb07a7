/*
 * Turns a list of inventory items into the list shown on screen, then hands it to
 * consumer.onSuccess on the main thread. When the selected kitchen's kitchenAllType is anything
 * but StationFilter.NONE, the presenter builds deferred per-kitchen wrappers, each is awaited, and
 * collectWrappersAsync flattens them back into items. Otherwise LoadInventoryCoroutine filters and
 * recalculates the list in one synchronous step.
 */
package app.inventory.group

import android.util.Log
import app.kitchen.enums.StationFilter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import vn.com.cyretro.qlnh.obnodex.model.TotalInventoryItem
import vn.com.cyretro.qlnh.obnodex.model.TotalInventoryItemByKitchenWrapper

internal class GroupInventoryCoroutine(
    private val consumer: InventoryLaunchingConsumer<*>,
    private val inventoryItemList: List<TotalInventoryItem>
) {
    suspend operator fun invoke() {
        // If there is no model or no selected kitchen, this returns early and onSuccess is never
        // called.
        val kitchen = consumer.presenter.getModel()?.getKitchenSelected() ?: return
        val isGroupByKitchen: Boolean = kitchen.kitchenAllType != StationFilter.NONE

        if (isGroupByKitchen) {
            Log.d("===========", "groupForKitchenManagerV2: launch")
            val result = mutableListOf<TotalInventoryItemByKitchenWrapper>()
            // The deferreds are awaited one by one in list order, so result keeps the order that
            // groupForKitchenManagerV2 returned them in, whatever their completion order.
            val deferredParentList = consumer.presenter.groupForKitchenManagerV2(
                kitchen, inventoryItemList,
                consumer.sortType
            )
            for (deferred in deferredParentList) {
                Log.d("===========", "groupForKitchenManagerV2: await mapInventoryItemByKitchen")
                val totalInventory = deferred.await()
                result.add(totalInventory)
            }
            val list = consumer.presenter.collectWrappersAsync(result.toMutableList()).await()
            deliver(list)
        } else {
            // Runs on the calling coroutine's context; only deliver switches to Dispatchers.Main.
            val list = LoadInventoryCoroutine(consumer.presenter, inventoryItemList, kitchen)()
            deliver(list)
        }
    }

    // Hands the list to onSuccess on the main thread, only while the presenter still has a view.
    private suspend fun deliver(list: List<TotalInventoryItem>) = withContext(Dispatchers.Main) {
        if (consumer.presenter.getView() != null) consumer.onSuccess.invoke(list)
    }
}
