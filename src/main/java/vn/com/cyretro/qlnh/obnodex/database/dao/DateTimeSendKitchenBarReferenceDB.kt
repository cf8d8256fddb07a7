/*
 * Gives AbstractDao what it needs for the DateTimeSendKitchenBarReference table: its name, one
 * ID-based match text shared by update and delete, a ContentValues builder whose dates are written
 * as text, and the entity and array class objects. The class getters are needed because generic
 * type arguments are erased at runtime, so the base class cannot find these types on its own. One
 * object is reused through getInstance.
 */
package vn.com.cyretro.qlnh.obnodex.database.dao

import android.content.ContentValues
import androidx.annotation.NonNull
import app.format.DateUtilsKt
import java.util.Date
import vn.com.cyretro.qlnh.obnodex.database.base.AbstractDao
import vn.com.cyretro.qlnh.obnodex.database.base.ClauseStragory
import vn.com.cyretro.qlnh.obnodex.database.base.IParserDateString
import vn.com.cyretro.qlnh.obnodex.database.entities.DateTimeSendKitchenBarReferenceBase

class DateTimeSendKitchenBarReferenceDB : AbstractDao<DateTimeSendKitchenBarReferenceBase>(){
    companion object{
        @JvmField
        var instance: DateTimeSendKitchenBarReferenceDB? = null
        @NonNull
        @JvmStatic fun getInstance(): DateTimeSendKitchenBarReferenceDB {
            // The first call stores a new object, and later calls return that same object until
            // instance is reset.
            if(instance == null) instance = DateTimeSendKitchenBarReferenceDB()
            return instance as DateTimeSendKitchenBarReferenceDB
        }
    }

    init {
        TB_Name = "DateTimeSendKitchenBarReference"
        updateClauseStragory = object : ClauseStragory<DateTimeSendKitchenBarReferenceBase>{
            override fun getClause(base: DateTimeSendKitchenBarReferenceBase): String {
                return "DateTimeSendKitchenBarRefID='${base.dateTimeSendKitchenBarRefID}'"
            }
        }
        deleteClauseStragory = object : ClauseStragory<DateTimeSendKitchenBarReferenceBase>{
            override fun getClause(base: DateTimeSendKitchenBarReferenceBase): String {
                return "DateTimeSendKitchenBarRefID='${base.dateTimeSendKitchenBarRefID}'"
            }
        }
    }
    override fun createContent(base: DateTimeSendKitchenBarReferenceBase?): ContentValues {
        return genericContentValues(base, object : IParserDateString {
            // Formats each Date with a 24-hour clock, seconds included, in year-month-day order.
            override fun parserStringToDateTime(date: Date?): String = (DateUtilsKt.formatDate(date, "yyyy-MM-dd HH:mm:ss"))
        })
    }

    override fun getClassType(): Class<DateTimeSendKitchenBarReferenceBase> { return DateTimeSendKitchenBarReferenceBase::class.java }

    override fun getClassTypeList(): Class<Array<DateTimeSendKitchenBarReferenceBase>> { return Array<DateTimeSendKitchenBarReferenceBase>::class.java }

}
