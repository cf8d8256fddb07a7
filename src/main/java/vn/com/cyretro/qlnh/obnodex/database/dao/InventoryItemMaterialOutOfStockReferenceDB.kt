/*
 * Ties the InventoryItemMaterialOutOfStockReference table to its entity class on top of
 * AbstractDao. The init block sets the table name and two condition builders that each pick out
 * one row by its escaped ID. The two class getters give the entity type and the entity-array type.
 * createContent turns an entity into ContentValues through genericContentValues with a fixed date
 * pattern, and getInstance hands out one shared DAO.
 */
package vn.com.cyretro.qlnh.obnodex.database.dao

import android.content.ContentValues
import android.database.DatabaseUtils
import androidx.annotation.Keep
import androidx.annotation.NonNull
import app.format.DateUtilsKt
import java.util.Date
import vn.com.cyretro.qlnh.obnodex.database.base.AbstractDao
import vn.com.cyretro.qlnh.obnodex.database.base.ClauseStragory
import vn.com.cyretro.qlnh.obnodex.database.base.IParserDateString
import vn.com.cyretro.qlnh.obnodex.database.entities.InventoryItemMaterialOutOfStockReferenceBase

class InventoryItemMaterialOutOfStockReferenceDB : AbstractDao<InventoryItemMaterialOutOfStockReferenceBase>() {
    init {
        TB_Name = "InventoryItemMaterialOutOfStockReference"
        updateClauseStragory =
            object : ClauseStragory<InventoryItemMaterialOutOfStockReferenceBase> {
                override fun getClause(base: InventoryItemMaterialOutOfStockReferenceBase): String {
                    // sqlEscapeString wraps the ID text in single quotes and doubles any quote
                    // inside it, so an ID of ab'c yields
                    // InventoryItemMaterialOutOfStockReferenceID='ab''c'. A null ID is turned into
                    // the text null by the string template, giving ='null'.
                    return "InventoryItemMaterialOutOfStockReferenceID=" + DatabaseUtils.sqlEscapeString("${base.inventoryItemMaterialOutOfStockReferenceID}")
                }

            }
        deleteClauseStragory =
            object : ClauseStragory<InventoryItemMaterialOutOfStockReferenceBase> {
                override fun getClause(base: InventoryItemMaterialOutOfStockReferenceBase): String {
                    // This is built the same way as the update condition, so both strategies match
                    // the same row for a given entity.
                    return "InventoryItemMaterialOutOfStockReferenceID=" + DatabaseUtils.sqlEscapeString("${base.inventoryItemMaterialOutOfStockReferenceID}")
                }
            }
    }

    override fun getClassType(): Class<InventoryItemMaterialOutOfStockReferenceBase> {
        return InventoryItemMaterialOutOfStockReferenceBase::class.java
    }

    override fun getClassTypeList(): Class<Array<InventoryItemMaterialOutOfStockReferenceBase>> {
        return Array<InventoryItemMaterialOutOfStockReferenceBase>::class.java
    }

    override fun createContent(base: InventoryItemMaterialOutOfStockReferenceBase?): ContentValues {
        return genericContentValues(base, object : IParserDateString {
            override fun parserStringToDateTime(date: Date): String {
                // The formatter passed to genericContentValues renders a Date as 24-hour
                // year-month-day hour:minute:second text.
                return DateUtilsKt.formatDate(date, "yyyy-MM-dd HH:mm:ss")
            }
        })
    }

    companion object {
        @JvmField
        var instance: InventoryItemMaterialOutOfStockReferenceDB? = null

        @JvmStatic
        @Keep
        @NonNull
        fun getInstance(): InventoryItemMaterialOutOfStockReferenceDB {
            // The DAO is created on the first call and reused after that. Because instance is a
            // public field, later calls return whatever is stored there, and setting it to null
            // makes the next call build a new DAO.
            if (instance == null) {
                instance = InventoryItemMaterialOutOfStockReferenceDB()
            }
            return instance as InventoryItemMaterialOutOfStockReferenceDB
        }
    }
}
