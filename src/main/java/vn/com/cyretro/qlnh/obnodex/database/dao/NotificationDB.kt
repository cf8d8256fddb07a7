/*
 * Configures the Notification table for AbstractDao. Alongside the standard update and delete
 * strategies, it exposes three public condition builders that match on NotificationID, ISMACID or
 * ObjectID, which callers can choose from. The update strategy matches one notification by its ID,
 * but the delete strategy matches by ObjectID. createContent serializes entities with text dates,
 * and getInstance returns a shared DAO.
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
import vn.com.cyretro.qlnh.obnodex.database.entities.NotificationBase

class NotificationDB : AbstractDao<NotificationBase>() {
    /**
     * These three fields have no initializer, so Kotlin requires the init block to assign them
     * before construction finishes.
     */
    @JvmField
    var updateByID: ClauseStragory<NotificationBase>
    @JvmField
    var updateBySMACID: ClauseStragory<NotificationBase>
    @JvmField
    var updateByObjectID: ClauseStragory<NotificationBase>

    override fun getClassType(): Class<NotificationBase> {
        return NotificationBase::class.java
    }

    override fun getClassTypeList(): Class<Array<NotificationBase>> {
        return Array<NotificationBase>::class.java
    }

    companion object {
        @JvmField
        var instance: NotificationDB? = null

        @JvmStatic
        @NonNull
        fun getInstance(): NotificationDB {
            if (instance == null) {
                instance = NotificationDB()
            }
            return instance as NotificationDB
        }
    }

    init {
        // The square brackets are part of the name string. SQLite reads a bracketed name as a
        // quoted identifier.
        TB_Name = "[Notification]"
        updateByID = object : ClauseStragory<NotificationBase> {
            override fun getClause(base: NotificationBase): String {
                return "NotificationID=" + DatabaseUtils.sqlEscapeString("${base.notificationID}")
            }
        }
        updateBySMACID = object : ClauseStragory<NotificationBase> {
            override fun getClause(base: NotificationBase): String {
                // This matches on ISMACID, so it covers every notification row sharing that value
                // rather than a single notification.
                return "ISMACID=" + DatabaseUtils.sqlEscapeString("${base.ISMACID}")
            }
        }
        updateByObjectID = object : ClauseStragory<NotificationBase> {
            override fun getClause(base: NotificationBase): String {
                return "ObjectID=" + DatabaseUtils.sqlEscapeString("${base.objectID}")
            }
        }
        updateClauseStragory = object : ClauseStragory<NotificationBase> {
            override fun getClause(base: NotificationBase): String {
                // This is identical to updateByID, so the default update targets exactly one
                // notification by its ID.
                return "NotificationID=" + DatabaseUtils.sqlEscapeString("${base.notificationID}")
            }
        }
        deleteClauseStragory = object : ClauseStragory<NotificationBase> {
            override fun getClause(base: NotificationBase): String {
                // Deletion matches on ObjectID, not NotificationID. Every row whose ObjectID
                // equals the entity's objectID matches, for example all notifications with
                // ObjectID='42'.
                return "ObjectID=" + DatabaseUtils.sqlEscapeString("${base.objectID}")
            }
        }
    }

    override fun createContent(base: NotificationBase?): ContentValues {
        return genericContentValues(base, object : IParserDateString {
            override fun parserStringToDateTime(date: Date): String {
                // The formatter renders Date values as 24-hour text with seconds, the same pattern
                // the other DAOs here use.
                return DateUtilsKt.formatDate(date, "yyyy-MM-dd HH:mm:ss")
            }
        })
    }


}
