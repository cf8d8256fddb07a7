/*
 * Configures AbstractDao for InventoryItemMaterial entities: init sets the table name and the
 * clauses that select a record by inventoryItemMaterialID, and createContent hands the entity to
 * genericContentValues together with a Date-to-text formatter. The two getters supply the element
 * class and its array class. A single object is obtained through getInstance.
 */
package vn.com.cyretro.qlnh.obnodex.database.dao

import android.content.ContentValues
import androidx.annotation.NonNull
import app.format.DateUtilsKt
import java.util.Date
import vn.com.cyretro.qlnh.obnodex.database.base.AbstractDao
import vn.com.cyretro.qlnh.obnodex.database.base.ClauseStragory
import vn.com.cyretro.qlnh.obnodex.database.base.IParserDateString
import vn.com.cyretro.qlnh.obnodex.database.entities.InventoryItemMaterialBase

class InventoryItemMaterialDB : AbstractDao<InventoryItemMaterialBase>(){
    companion object{
        @JvmField
        var instance: InventoryItemMaterialDB? = null
        @NonNull
        @JvmStatic fun getInstance(): InventoryItemMaterialDB {
            if(instance == null) instance = InventoryItemMaterialDB()
            return instance as InventoryItemMaterialDB
        }
    }

    init {
        TB_Name = "InventoryItemMaterial"
        // Update and delete use identical text, so both select by the same ID; an
        // inventoryItemMaterialID of M1 gives InventoryItemMaterialID='M1'.
        updateClauseStragory = object : ClauseStragory<InventoryItemMaterialBase>{
            override fun getClause(base: InventoryItemMaterialBase): String {
                return "InventoryItemMaterialID='${base.inventoryItemMaterialID}'"
            }
        }
        deleteClauseStragory = object : ClauseStragory<InventoryItemMaterialBase>{
            override fun getClause(base: InventoryItemMaterialBase): String {
                return "InventoryItemMaterialID='${base.inventoryItemMaterialID}'"
            }
        }
    }
    override fun createContent(base: InventoryItemMaterialBase?): ContentValues {
        return genericContentValues(base, object : IParserDateString {
            // Dates go out as yyyy-MM-dd HH:mm:ss, whose zero-padded fixed-width fields make text
            // order follow time order for four-digit years.
            override fun parserStringToDateTime(date: Date?): String = (DateUtilsKt.formatDate(date, "yyyy-MM-dd HH:mm:ss"))
        })
    }

    override fun getClassType(): Class<InventoryItemMaterialBase> { return InventoryItemMaterialBase::class.java }

    override fun getClassTypeList(): Class<Array<InventoryItemMaterialBase>> { return Array<InventoryItemMaterialBase>::class.java }

}
