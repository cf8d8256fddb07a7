/*
 * Binds the InventoryItemMaterialOutOfStock table to AbstractDao. Construction sets the table name
 * and an ID-equality clause used by both update and delete. createContent builds ContentValues
 * from an entity through genericContentValues, passing a formatter that writes dates as text. The
 * class getters report the entity and array types the base class works with. Access goes through
 * the lazily built object from getInstance, which is also marked to survive code shrinking.
 */
package vn.com.cyretro.qlnh.obnodex.database.dao

import android.content.ContentValues
import androidx.annotation.Keep
import androidx.annotation.NonNull
import app.format.DateUtilsKt
import java.util.Date
import vn.com.cyretro.qlnh.obnodex.database.base.AbstractDao
import vn.com.cyretro.qlnh.obnodex.database.base.ClauseStragory
import vn.com.cyretro.qlnh.obnodex.database.base.IParserDateString
import vn.com.cyretro.qlnh.obnodex.database.entities.InventoryItemMaterialOutOfStockBase

class InventoryItemMaterialOutOfStockDB : AbstractDao<InventoryItemMaterialOutOfStockBase>(){
    companion object{
        @JvmField
        var instance: InventoryItemMaterialOutOfStockDB? = null
        @Keep
        @NonNull
        @JvmStatic fun getInstance(): InventoryItemMaterialOutOfStockDB {
            if(instance == null) instance = InventoryItemMaterialOutOfStockDB()
            return instance as InventoryItemMaterialOutOfStockDB
        }
    }

    init {
        TB_Name = "InventoryItemMaterialOutOfStock"
        updateClauseStragory = object : ClauseStragory<InventoryItemMaterialOutOfStockBase>{
            // An inventoryItemMaterialOutOfStockID of S2 gives
            // InventoryItemMaterialOutOfStockID='S2'.
            override fun getClause(base: InventoryItemMaterialOutOfStockBase): String {
                return "InventoryItemMaterialOutOfStockID='${base.inventoryItemMaterialOutOfStockID}'"
            }
        }
        deleteClauseStragory = object : ClauseStragory<InventoryItemMaterialOutOfStockBase>{
            override fun getClause(base: InventoryItemMaterialOutOfStockBase): String {
                return "InventoryItemMaterialOutOfStockID='${base.inventoryItemMaterialOutOfStockID}'"
            }
        }
    }
    override fun createContent(base: InventoryItemMaterialOutOfStockBase?): ContentValues {
        return genericContentValues(base, object : IParserDateString {
            override fun parserStringToDateTime(date: Date?): String = (DateUtilsKt.formatDate(date, "yyyy-MM-dd HH:mm:ss"))
        })
    }

    override fun getClassType(): Class<InventoryItemMaterialOutOfStockBase> { return InventoryItemMaterialOutOfStockBase::class.java }

    override fun getClassTypeList(): Class<Array<InventoryItemMaterialOutOfStockBase>> { return Array<InventoryItemMaterialOutOfStockBase>::class.java }

}
