/*
 * Adapts the generic AbstractDao to the Booking table: the init block names the table and sets the
 * text that picks a row for updates and deletes, createContent turns an entity into ContentValues
 * with dates as text, and the class getters give the base class the runtime types. Callers share
 * one object through getInstance.
 */
package vn.com.cyretro.qlnh.obnodex.database.dao

import android.content.ContentValues
import androidx.annotation.NonNull
import app.format.DateUtilsKt
import java.util.Date
import vn.com.cyretro.qlnh.obnodex.database.base.AbstractDao
import vn.com.cyretro.qlnh.obnodex.database.base.ClauseStragory
import vn.com.cyretro.qlnh.obnodex.database.base.IParserDateString
import vn.com.cyretro.qlnh.obnodex.database.entities.BookingBase

class BookingDB : AbstractDao<BookingBase>(){
    companion object{
        @JvmField
        var instance: BookingDB? = null
        @NonNull
        @JvmStatic fun getInstance(): BookingDB {
            // Built on the first call; since instance is a public field, clearing it to null makes
            // the next call create a new object.
            if(instance == null) instance = BookingDB()
            return instance as BookingDB
        }
    }

    init {
        TB_Name = "Booking"
        updateClauseStragory = object : ClauseStragory<BookingBase>{
            override fun getClause(base: BookingBase): String {
                // A bookingID of B7 gives BookingID='B7'.
                return "BookingID='${base.bookingID}'"
            }
        }
        deleteClauseStragory = object : ClauseStragory<BookingBase>{
            override fun getClause(base: BookingBase): String {
                return "BookingID='${base.bookingID}'"
            }
        }
    }
    override fun createContent(base: BookingBase?): ContentValues {
        return genericContentValues(base, object : IParserDateString {
            override fun parserStringToDateTime(date: Date?): String = (DateUtilsKt.formatDate(date, "yyyy-MM-dd HH:mm:ss"))
        })
    }

    override fun getClassType(): Class<BookingBase> { return BookingBase::class.java }

    override fun getClassTypeList(): Class<Array<BookingBase>> { return Array<BookingBase>::class.java }

}
