/*
 * Reads inventory item data by calling named stored procedures through the IDAL taken from the
 * App. Each method passes a procedure name, a parameter list and a row class (or null for the
 * scalar call) to the data layer. When db is null, no query runs: the list readers return empty
 * lists, while the purchase-request and name readers return null. getInstance shares one instance.
 */
package app.database.dl.inventory

import libraries.sqlite.IDAL
import vn.com.cyretro.qlnh.obnodex.app.App
import vn.com.cyretro.qlnh.obnodex.model.InventoryItem
import vn.com.cyretro.qlnh.obnodex.model.InventoryItemMaterial
import vn.com.cyretro.qlnh.obnodex.model.InventoryItemUnitConvert

/**
 * db is read from App.app.getDal() when the object is built, so a null there leaves this instance
 * without a data layer.
 */
class InventoryItemDal(val db: IDAL? = App.app.getDal()) {
    companion object {
        private var instance: InventoryItemDal? = null

        /**
         * The first call fixes db to whatever App.app.getDal() holds then, and every later call
         * reuses that instance.
         */
        fun getInstance(): InventoryItemDal {
            if (instance == null) {
                instance = InventoryItemDal()
            }
            return instance as InventoryItemDal
        }
    }

    @Throws(Exception::class)
    fun getInventoryItemsForPurchaseRequest(): List<InventoryItem>? {
        // Takes no parameters, and unlike the other list readers it hands back null rather than an
        // empty list when db is null.
        return db?.excuteDataTable(
            "dbo.Proc_GetInventoryItemPURequest",
            emptyList(),
            InventoryItem::class.java
        )
    }

    fun getKitchenItemName(itemID: String): String? {
        return db
            ?.excuteScalar(
                "dbo.Proc_GetInventoryItemNameForKitchenByOrderDetailID",
                listOf(itemID),
                null
            )
            .let { it as? String }
    }

    @Throws(Exception::class)
    fun getUnitConvertsByItemId(itemId: String): MutableList<InventoryItemUnitConvert> {
        var inventoryItems = db?.excuteDataTable(
            "dbo.Proc_GetUnitConvertByItemID",
            listOf(itemId),
            InventoryItemUnitConvert::class.java
        )
        // A null db and an empty result both give a new mutable ArrayList, so callers can always
        // add to the returned list.
        if (inventoryItems.isNullOrEmpty()) {
            return ArrayList()
        }

        return inventoryItems
    }

    fun getMaterialsByInventoryItemId(inventoryItemID: String): List<InventoryItemMaterial> {
        var items = db?.excuteDataTable(
            "dbo.Proc_GetChildInventoryItemListByInventoryItemID",
            listOf(inventoryItemID),
            InventoryItemMaterial::class.java
        )
        // Collapses a null db or an empty result into one empty list.
        if (items.isNullOrEmpty())
            return emptyList()

        return items
    }

    fun getInventoryItemsByMaterialId(materialID: String): List<InventoryItem> {
        var items = db?.excuteDataTable(
            "dbo.GetInventoryItemByMaterialID",
            listOf(materialID),
            InventoryItem::class.java
        )
        // As above, a null db or an empty result becomes an empty list, never null.
        if (items.isNullOrEmpty()) {
            return emptyList()
        }

        return items
    }
}
