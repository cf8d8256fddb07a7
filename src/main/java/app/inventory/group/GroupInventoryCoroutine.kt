package app.inventory.group

import android.util.Log
import app.kitchen.enums.StationFilter
import vn.com.cyretro.qlnh.obnodex.model.TotalInventoryItem
import vn.com.cyretro.qlnh.obnodex.model.TotalInventoryItemByKitchenWrapper

internal class GroupInventoryCoroutine(
    private val consumer: InventoryLaunchingConsumer,
    private val inventoryItemList: List<TotalInventoryItem>
) {
    suspend operator fun invoke() {
        // If there is no model or no selected kitchen, this returns early and onLoaded is never
        // called.
        val kitchen = consumer.owner.model?.getKitchenSelected() ?: return
        val isGroupByKitchen: Boolean = kitchen.kitchenAllType != StationFilter.NONE

        if (isGroupByKitchen) {
            Log.d("===========", "groupForKitchenManagerV2: launch")
            val result = mutableListOf<TotalInventoryItemByKitchenWrapper>()
            val deferredParentList = consumer.owner.groupByKitchen(
                kitchen, inventoryItemList,
                consumer.kind
            )
            // The jobs may run at once, but awaiting in list order keeps the results in
            // groupByKitchen's order.
            for (deferred in deferredParentList) {
                Log.d("===========", "groupForKitchenManagerV2: await mapInventoryItemByKitchen")
                val totalInventory = deferred.await()
                result.add(totalInventory)
            }
            val list = consumer.owner.loadKitchenGroups(result.toMutableList()).await()
            consumer.onLoaded(list)
        } else {
            // Without a station filter, grouping runs directly, with no per-kitchen jobs.
            val list = consumer.owner.groupInventoryForKitchen(kitchen, inventoryItemList)
            consumer.onLoaded(list)
        }
    }
}
