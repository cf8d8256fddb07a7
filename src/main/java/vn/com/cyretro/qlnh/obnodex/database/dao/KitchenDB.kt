/*
 * Sets up the Kitchen table for AbstractDao. It supplies the table name and one KitchenID equality
 * condition, used for both the update and delete strategies. It also supplies the entity and array
 * class types and a ContentValues builder that formats dates as text. getInstance returns a single
 * shared DAO.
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
import vn.com.cyretro.qlnh.obnodex.database.entities.KitchenBase

class KitchenDB : AbstractDao<KitchenBase>() {
    init {
        // The single quotes are part of the stored name, so every statement built from TB_Name
        // carries the quoted form.
        TB_Name = "'Kitchen'"
        updateClauseStragory = object : ClauseStragory<KitchenBase> {
            override fun getClause(base: KitchenBase): String {
                // The escaped literal means a kitchenID of k'1 yields KitchenID='k''1'. A null
                // kitchenID yields the literal 'null'.
                return "KitchenID=" + DatabaseUtils.sqlEscapeString("${base.kitchenID}")
            }
        }
        deleteClauseStragory = object : ClauseStragory<KitchenBase> {
            override fun getClause(base: KitchenBase): String {
                return "KitchenID=" + DatabaseUtils.sqlEscapeString("${base.kitchenID}")
            }
        }
    }

    companion object {
        @JvmField
        var instance: KitchenDB? = null

        @JvmStatic
        @NonNull
        fun getInstance(): KitchenDB {
            if (instance == null) {
                instance = KitchenDB()
            }
            return instance as KitchenDB
        }
    }

    override fun getClassType(): Class<KitchenBase> {
        return KitchenBase::class.java
    }

    override fun getClassTypeList(): Class<Array<KitchenBase>> {
        return Array<KitchenBase>::class.java
    }

    /**
     * Dates are formatted as yyyy-MM-dd HH:mm:ss text before genericContentValues stores them.
     */
    override fun createContent(base: KitchenBase?): ContentValues {
        return genericContentValues(base, object : IParserDateString {
            override fun parserStringToDateTime(date: Date): String {
                return DateUtilsKt.formatDate(date, "yyyy-MM-dd HH:mm:ss")
            }
        })
    }

}
