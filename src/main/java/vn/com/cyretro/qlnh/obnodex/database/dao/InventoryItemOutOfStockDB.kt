/*
 * Maps the InventoryItemOutOfStock table to InventoryItemOutOfStockBase for AbstractDao. The
 * update and delete conditions both match a single row on InventoryItemOutOfStockID. createContent
 * converts an entity to ContentValues, with dates written as formatted text. getInstance supplies
 * one lazily created shared DAO.
 */
package vn.com.cyretro.qlnh.obnodex.database.dao

import android.content.ContentValues
import android.database.DatabaseUtils
import androidx.annotation.NonNull
import app.format.DateUtilsKt
import java.util.Date
import vn.com.cyretro.qlnh.obnodex.database.base.AbstractDao
import vn.com.cyretro.qlnh.obnodex.database.base.ClauseStragory
import vn.com.cyretro.qlnh.obnodex.database.base.IParserDateString
import vn.com.cyretro.qlnh.obnodex.database.entities.InventoryItemOutOfStockBase

class InventoryItemOutOfStockDB : AbstractDao<InventoryItemOutOfStockBase>() {
    init {
        TB_Name = "InventoryItemOutOfStock"
        updateClauseStragory = object : ClauseStragory<InventoryItemOutOfStockBase> {
            override fun getClause(base: InventoryItemOutOfStockBase): String {
                // The ID is quoted and escaped before being joined to the column name, so an
                // embedded quote stays inside the literal. For example, x'1 gives
                // InventoryItemOutOfStockID='x''1'.
                return "InventoryItemOutOfStockID=" + DatabaseUtils.sqlEscapeString("${base.inventoryItemOutOfStockID}")
            }
        }
        deleteClauseStragory = object : ClauseStragory<InventoryItemOutOfStockBase> {
            override fun getClause(base: InventoryItemOutOfStockBase): String {
                // Delete matches on the same column and value as update, so both act on the
                // entity's own row.
                return "InventoryItemOutOfStockID=" + DatabaseUtils.sqlEscapeString("${base.inventoryItemOutOfStockID}")
            }
        }
    }

    companion object {
        @JvmField
        var instance: InventoryItemOutOfStockDB? = null

        @JvmStatic
        @NonNull
        fun getInstance(): InventoryItemOutOfStockDB {
            // The DAO is built only when instance is null. Any DAO a caller stores in the public
            // field is returned as is.
            if (instance == null) {
                instance = InventoryItemOutOfStockDB()
            }
            return instance as InventoryItemOutOfStockDB
        }
    }

    override fun getClassType(): Class<InventoryItemOutOfStockBase> {
        return InventoryItemOutOfStockBase::class.java
    }

    override fun getClassTypeList(): Class<Array<InventoryItemOutOfStockBase>> {
        return Array<InventoryItemOutOfStockBase>::class.java
    }

    override fun createContent(base: InventoryItemOutOfStockBase?): ContentValues {
        return genericContentValues(base, object : IParserDateString {
            override fun parserStringToDateTime(date: Date): String {
                // The pattern is 24-hour with seconds, so midnight and noon produce different hour
                // text (00 versus 12).
                return DateUtilsKt.formatDate(date, "yyyy-MM-dd HH:mm:ss")
            }
        })
    }

}
