/*
 * Manages out-of-stock state for inventory items, for materials and for the references between
 * them. Reads go through the nullable dal by stored procedure name, and several list readers turn
 * a null or empty result into an empty list. Writes copy each model into a fresh Base entity with
 * OrderDetailMapper, then pick insert, update or delete from the entity's editMode through the
 * matching DAO singleton. Batch saves and deletes wrap those per-item writes in a DatabaseManager
 * transaction, stop at the first false and end the transaction in finally through
 * endTransactionAndNotify. The WithTransaction variants let a caller that already holds a
 * transaction skip opening one.
 */
package vn.com.cyretro.qlnh.obnodex.database.dl

import androidx.annotation.Keep
import kotlin.jvm.JvmStatic

import database.update.DatabaseManager
import app.kitchen.enums.EditMode
import app.util.DeviceHelper
import app.util.OrderDetailMapper

import libraries.sqlite.IDAL

import vn.com.cyretro.qlnh.obnodex.app.App
import vn.com.cyretro.qlnh.obnodex.database.dao.InventoryItemMaterialOutOfStockDB
import vn.com.cyretro.qlnh.obnodex.database.dao.InventoryItemMaterialOutOfStockReferenceDB
import vn.com.cyretro.qlnh.obnodex.database.dao.InventoryItemOutOfStockDB
import vn.com.cyretro.qlnh.obnodex.database.entities.InventoryItemMaterialOutOfStockBase
import vn.com.cyretro.qlnh.obnodex.database.entities.InventoryItemMaterialOutOfStockReferenceBase
import vn.com.cyretro.qlnh.obnodex.database.entities.InventoryItemOutOfStockBase
import vn.com.cyretro.qlnh.obnodex.model.InventoryItem
import vn.com.cyretro.qlnh.obnodex.model.InventoryItemMaterialOutOfStock
import vn.com.cyretro.qlnh.obnodex.model.InventoryItemMaterialOutOfStockReference
import vn.com.cyretro.qlnh.obnodex.model.InventoryItemOutOfStock

class DLOutOfStock constructor(val dal: IDAL? = App.app.getDal()) {

    /**
     * The edit mode is read from the copied entity, so it is whatever OrderDetailMapper carried
     * over from the model. ADD, EDIT and DELETE map to insert, update and delete, and the DAO
     * result is returned as is. Any other value returns false without touching the database.
     */
    fun saveInventoryItemOutOfStock(inventoryItemOutOfStock: InventoryItemOutOfStock): Boolean {
        val itemOutOfStock = InventoryItemOutOfStockBase()
        OrderDetailMapper.copyProperties(itemOutOfStock, inventoryItemOutOfStock)
        return when (itemOutOfStock.editMode) {
            EditMode.ADD.getValue() -> {
                InventoryItemOutOfStockDB.getInstance().insert(itemOutOfStock)
            }
            EditMode.EDIT.getValue() -> {
                InventoryItemOutOfStockDB.getInstance().update(itemOutOfStock)
            }
            EditMode.DELETE.getValue() -> {
                InventoryItemOutOfStockDB.getInstance().delete(itemOutOfStock)
            }
            else -> {
                false
            }
        }
    }

    /**
     * The transaction is opened even for an empty list, which then commits with nothing written
     * and returns true. A false from any item returns at once, so setTransactionSuccessful is
     * skipped and the finally block ends the transaction unmarked. An exception is logged and
     * yields false.
     */
    fun saveInventoryItemMaterialOutOfStockList(inventoryItemOutOfStockList: List<InventoryItemMaterialOutOfStock>): Boolean {
        var result = false
        try {
            DatabaseManager.getInstance().database.beginTransaction()
            for (itemMaterial in inventoryItemOutOfStockList) {
                result = saveInventoryItemMaterialOutOfStock(itemMaterial)
                if (result == false) {
                    return false
                }
            }
            DatabaseManager.getInstance().database.setTransactionSuccessful()
            return true
        } catch (ex: Exception) {
            DeviceHelper.logException(ex)
            result = false
        } finally {
            DatabaseManager.getInstance().endTransactionAndNotify()
        }
        return result
    }

    fun getAllInventoryNotOutOfStock(): List<InventoryItem>? {
        // Passes null as the parameter list, whereas getAllInventoryOutOfStock passes an empty
        // list.
        return dal?.excuteDataTable("dbo.Proc_GetAllInventoryNotOutOfStockAllKitChen", null, InventoryItem::class.java)
    }

    fun getAllInventoryOutOfStock(): List<InventoryItem>? {
        return dal?.excuteDataTable("dbo.Proc_GetAllInventoryOutOfStockAllKitChen", emptyList(), InventoryItem::class.java)
    }

    fun getMaterialOutOfStockByMaterialID(strMaterialIDList: String): List<InventoryItemMaterialOutOfStockReference> {
        val inventoryItemMaterialOutOfStockReferenceList = dal?.excuteDataTable("dbo.Proc_GetInventoryItemMaterialOutOfStockByMaterialID", listOf(strMaterialIDList), InventoryItemMaterialOutOfStockReference::class.java)
        // A null result, from an absent dal or from the DAL itself, and an empty result both
        // become emptyList(), so callers never see null.
        if (inventoryItemMaterialOutOfStockReferenceList == null || inventoryItemMaterialOutOfStockReferenceList.isEmpty()) {
            return emptyList()
        }
        return inventoryItemMaterialOutOfStockReferenceList
    }

    fun getInventoryItemOutOfStockByID(ID: String?): InventoryItemOutOfStock? {
        // The ID may be null and is passed on inside the list. Only the first row is kept, so null
        // means no row came back or dal is absent.
        val inventoryList = dal?.excuteDataTable("dbo.Proc_GetInventoryItemOutOfStockByInventoryID", listOf(ID), InventoryItemOutOfStock::class.java)
        return inventoryList?.firstOrNull()
    }

    fun getInventoryItemOutOfStockListByID(strInventoryItemIDList: String): List<InventoryItemOutOfStock> {
        // Calls the same procedure as getInventoryItemOutOfStockByID but keeps every row, with the
        // IDs sent as one string parameter.
        val inventoryItemOutOfStockList = dal?.excuteDataTable("dbo.Proc_GetInventoryItemOutOfStockByInventoryID", listOf(strInventoryItemIDList), InventoryItemOutOfStock::class.java)
        if (inventoryItemOutOfStockList == null || inventoryItemOutOfStockList.isEmpty()) {
            return emptyList()
        }
        return inventoryItemOutOfStockList
    }

    fun saveInventoryItemMaterialOutOfStock(inventoryItemOutOfStock: InventoryItemMaterialOutOfStock): Boolean {
        val itemOutOfStock = InventoryItemMaterialOutOfStockBase()
        OrderDetailMapper.copyProperties(itemOutOfStock, inventoryItemOutOfStock)
        // Same dispatch as saveInventoryItemOutOfStock, but for material records through
        // InventoryItemMaterialOutOfStockDB. An unknown editMode returns false.
        return when (itemOutOfStock.editMode) {
            EditMode.ADD.getValue() -> {
                InventoryItemMaterialOutOfStockDB.getInstance().insert(itemOutOfStock)
            }
            EditMode.EDIT.getValue() -> {
                InventoryItemMaterialOutOfStockDB.getInstance().update(itemOutOfStock)
            }
            EditMode.DELETE.getValue() -> {
                InventoryItemMaterialOutOfStockDB.getInstance().delete(itemOutOfStock)
            }
            else -> {
                false
            }
        }
    }

    fun getInventoryItemMaterialOutOfStockByInventoryID(strInventoryItemIDList: String): List<InventoryItemMaterialOutOfStock> {
        val inventoryItemMaterialOutOfStockList = dal?.excuteDataTable("dbo.Proc_GetInventoryItemMaterialOutOfStockByInventoryID", listOf(strInventoryItemIDList), InventoryItemMaterialOutOfStock::class.java)
        if (inventoryItemMaterialOutOfStockList == null || inventoryItemMaterialOutOfStockList.isEmpty()) {
            return emptyList()
        }
        return inventoryItemMaterialOutOfStockList
    }

    fun getInventoryItemMaterialOutOfStockRefByInventoryItemID(strInventoryItemIDList: String): List<InventoryItemMaterialOutOfStockReference> {
        val result = dal?.excuteDataTable("dbo.Proc_GetInventoryItemMaterialOutOfStockRefByInventoryItemID", listOf(strInventoryItemIDList), InventoryItemMaterialOutOfStockReference::class.java)
        if (result == null || result.isEmpty()) {
            return emptyList()
        }
        return result
    }

    /**
     * With isBeginTransaction false, the method opens, commits and ends nothing, so every write
     * joins whatever transaction the caller holds and the caller decides whether to commit. With
     * it true, the pattern matches saveInventoryItemMaterialOutOfStockList, including true for an
     * empty list. An exception from a write is caught and logged here and comes back as false
     * rather than reaching the caller.
     */
    fun saveInventoryItemOutOfStockListWithTransaction(isBeginTransaction: Boolean, inventoryItemOutOfStockList: List<InventoryItemOutOfStock>): Boolean {
        var result = false
        try {
            if (isBeginTransaction) {
                DatabaseManager.getInstance().database.beginTransaction()
            }
            for (item in inventoryItemOutOfStockList) {
                result = saveInventoryItemOutOfStock(item)
                if (result == false) {
                    return false
                }
            }
            if (isBeginTransaction) {
                DatabaseManager.getInstance().database.setTransactionSuccessful()
            }
            return true
        } catch (ex: Exception) {
            DeviceHelper.logException(ex)
            result = false
        } finally {
            if (isBeginTransaction) {
                DatabaseManager.getInstance().endTransactionAndNotify()
            }
        }
        return result
    }

    fun getInventoryItemMaterialOutOfStock(): List<InventoryItem>? {
        return dal?.excuteDataTable("dbo.Proc_GetInventoryItemMaterialOutOfStock", null, InventoryItem::class.java)
    }

    /**
     * Same transaction handling as saveInventoryItemOutOfStockListWithTransaction, applied to
     * reference records through saveInventoryItemMaterialOutOfStockReference.
     */
    fun saveMaterialOutOfStockReferenceListWithTransaction(isBeginTransaction: Boolean, inventoryItemOutOfStockList: List<InventoryItemMaterialOutOfStockReference>): Boolean {
        var result = false
        try {
            if (isBeginTransaction) {
                DatabaseManager.getInstance().database.beginTransaction()
            }
            for (item in inventoryItemOutOfStockList) {
                result = saveInventoryItemMaterialOutOfStockReference(item)
                if (result == false) {
                    return false
                }
            }
            if (isBeginTransaction) {
                DatabaseManager.getInstance().database.setTransactionSuccessful()
            }
            return true
        } catch (ex: Exception) {
            DeviceHelper.logException(ex)
            result = false
        } finally {
            if (isBeginTransaction) {
                DatabaseManager.getInstance().endTransactionAndNotify()
            }
        }
        return result
    }

    // branchId is not passed on to the procedure
    fun getMaterialAvailable(branchId: String?): List<InventoryItem>? {
        return dal?.excuteDataTable("dbo.Proc_GetInventoryItemMaterialAvaiable", emptyList(), InventoryItem::class.java)
    }

    fun saveInventoryItemMaterialOutOfStockReference(inventoryItemOutOfStock: InventoryItemMaterialOutOfStockReference): Boolean {
        val itemOutOfStock = InventoryItemMaterialOutOfStockReferenceBase()
        OrderDetailMapper.copyProperties(itemOutOfStock, inventoryItemOutOfStock)
        // Dispatches on the copied editMode to InventoryItemMaterialOutOfStockReferenceDB. Values
        // other than ADD, EDIT and DELETE return false.
        return when (itemOutOfStock.editMode) {
            EditMode.ADD.getValue() -> {
                InventoryItemMaterialOutOfStockReferenceDB.getInstance().insert(itemOutOfStock)
            }
            EditMode.EDIT.getValue() -> {
                InventoryItemMaterialOutOfStockReferenceDB.getInstance().update(itemOutOfStock)
            }
            EditMode.DELETE.getValue() -> {
                InventoryItemMaterialOutOfStockReferenceDB.getInstance().delete(itemOutOfStock)
            }
            else -> {
                false
            }
        }
    }

    fun saveMaterialOutOfStockReference(outOfStock: InventoryItemMaterialOutOfStockReference): Boolean {
        return saveInventoryItemMaterialOutOfStockReference(outOfStock)
    }

    fun saveMaterialOutOfStockReferenceList(outOfStockList: List<InventoryItemMaterialOutOfStockReference>): Boolean {
        // result starts false and is only set inside the loop, so an empty list opens no
        // transaction and returns false. The WithTransaction variant returns true in that case. A
        // failed item returns false before setTransactionSuccessful, leaving the transaction
        // unmarked when finally ends it.
        var result = false
        try {
            if (outOfStockList.isNotEmpty()) {
                DatabaseManager.getInstance().database.beginTransaction()
                for (item in outOfStockList) {
                    result = saveMaterialOutOfStockReference(item)
                    if (result == false) {
                        return false
                    }
                }
                DatabaseManager.getInstance().database.setTransactionSuccessful()
            }
        } catch (ex: Exception) {
            DeviceHelper.logException(ex)
            result = false
        } finally {
            DatabaseManager.getInstance().endTransactionAndNotify()
        }
        return result
    }

    fun saveInventoryItemOutOfStockItems(outOfStockList: List<InventoryItemOutOfStock>): Boolean {
        // Same shape as saveMaterialOutOfStockReferenceList, applied to item records. It returns
        // false for an empty list, on the first failed save or on an exception.
        var result = false
        try {
            if (outOfStockList.isNotEmpty()) {
                DatabaseManager.getInstance().database.beginTransaction()
                for (item in outOfStockList) {
                    result = saveInventoryItemOutOfStockItem(item)
                    if (result == false) {
                        return false
                    }
                }
                DatabaseManager.getInstance().database.setTransactionSuccessful()
            }
        } catch (ex: Exception) {
            DeviceHelper.logException(ex)
            result = false
        } finally {
            DatabaseManager.getInstance().endTransactionAndNotify()
        }
        return result
    }

    fun saveInventoryItemOutOfStockItem(outOfStock: InventoryItemOutOfStock): Boolean {
        return saveInventoryItemOutOfStock(outOfStock)
    }

    fun getMaterialOutOfStockForReset(branchID: String, startTime: String): List<InventoryItemMaterialOutOfStockReference> {
        // The branch ID is sent before the start time. Null and empty results both become an empty
        // list.
        val list = dal?.excuteDataTable("dbo.Proc_GetInventoryItemMaterialOutOfStockRefListForReset", listOf(branchID, startTime), InventoryItemMaterialOutOfStockReference::class.java)
        if (list == null || list.isEmpty()) {
            return emptyList()
        }
        return list
    }

    /**
     * Looks the record up by ID first and deletes a copy of what was found. If nothing is found,
     * result stays false and no transaction is opened. isTransactionBegun makes finally end a
     * transaction only when one was begun. The transaction is marked successful whatever delete
     * returns, and that delete result is what the method returns.
     */
    fun deleteInventoryItemOutOfStock(inventoryItemID: String): Boolean {
        var result = false
        var isTransactionBegun = false
        try {
            val inventoryOutOfStock = getInventoryItemOutOfStockByID(inventoryItemID)
            if (inventoryOutOfStock != null) {
                val itemOutOfStock = InventoryItemOutOfStockBase()
                OrderDetailMapper.copyProperties(itemOutOfStock, inventoryOutOfStock)
                DatabaseManager.getInstance().database.beginTransaction()
                isTransactionBegun = true
                result = InventoryItemOutOfStockDB.getInstance().delete(itemOutOfStock)
                DatabaseManager.getInstance().database.setTransactionSuccessful()
            }
        } catch (ex: Exception) {
            DeviceHelper.logException(ex)
        } finally {
            if (isTransactionBegun) {
                DatabaseManager.getInstance().endTransactionAndNotify()
            }
        }

        return result
    }

    fun hasInventoryItemOutOfStock(ID: String?): Boolean {
        // True when the lookup returns a row. A missing dal also gives false.
        return getInventoryItemOutOfStockByID(ID) != null
    }

    fun getAvailableMaterialInventory(): List<InventoryItem>? {
        // Same procedure as getMaterialAvailable, here with a null parameter list instead of an
        // empty one.
        return dal?.excuteDataTable("dbo.Proc_GetInventoryItemMaterialAvaiable", null, InventoryItem::class.java)
    }

    /**
     * Items that use the material and are not out of stock. A null ID is passed on as a null
     * parameter.
     */
    fun getAllInventoryAvailableFromMaterialID(materialID: String?): List<InventoryItem>? {
        return dal?.excuteDataTable("dbo.Proc_GetAllInventoryAvailableFromMaterialID", listOf(materialID), InventoryItem::class.java)
    }

    fun deleteInventoryItemOutOfStockList(list: List<InventoryItemOutOfStock>): Boolean =
        deleteAllInTransaction(list) {
            // Inside the lambda, each model is copied into a new Base entity before
            // InventoryItemOutOfStockDB deletes it.
            InventoryItemOutOfStockDB.getInstance().delete(InventoryItemOutOfStockBase().apply { OrderDetailMapper.copyProperties(this, it) })
        }

    fun deleteInventoryItemMaterialOutOfStockRefList(list: List<InventoryItemMaterialOutOfStockReference>): Boolean =
        deleteAllInTransaction(list) {
            // Same copy-then-delete step, applied to reference records.
            InventoryItemMaterialOutOfStockReferenceDB.getInstance().delete(InventoryItemMaterialOutOfStockReferenceBase().apply { OrderDetailMapper.copyProperties(this, it) })
        }

    /**
     * Deletes every item in one transaction, committed only if each delete succeeds; the first
     * failure stops the batch. An empty list returns true.
     */
    private fun <T> deleteAllInTransaction(list: List<T>, delete: (T) -> Boolean): Boolean {
        try {
            DatabaseManager.getInstance().database.beginTransaction()
            // all stops at the first delete that returns false, so later items are not attempted.
            // Returning here skips setTransactionSuccessful, and the finally block ends the
            // transaction unmarked.
            if (!list.all(delete)) {
                return false
            }
            DatabaseManager.getInstance().database.setTransactionSuccessful()
            return true
        } catch (ex: Exception) {
            // An exception is logged and falls through to the false below, and the transaction is
            // still ended in finally.
            DeviceHelper.logException(ex)
        } finally {
            DatabaseManager.getInstance().endTransactionAndNotify()
        }
        return false
    }

    companion object {
        private var instance: DLOutOfStock? = null

        @JvmStatic
        @Keep
        fun getInstance(): DLOutOfStock {
            if (instance == null) {
                instance = DLOutOfStock()
            }
            return instance as DLOutOfStock
        }
    }
}
