/*
 * Reads the roles linked to a user through a stored procedure that takes the user ID as its only
 * parameter, and formats their role IDs as text, from one lazily created shared instance.
 */
package vn.com.cyretro.qlnh.obnodex.database.dl

import androidx.annotation.Keep
import libraries.sqlite.IDAL
import vn.com.cyretro.qlnh.obnodex.app.App
import vn.com.cyretro.qlnh.obnodex.database.entities.MSC_UserJoinRoleBase

class DLUserRole(val dal: IDAL? = App.app.getDal()) {
    companion object{
        private var sharedInstance: DLUserRole? = null
        @JvmStatic
        @Keep
        fun getInstance(): DLUserRole {
            if (sharedInstance == null) {
                sharedInstance = DLUserRole()
            }
            return sharedInstance as DLUserRole
        }
    }

    fun getUserJoinRoles(userID: String): MutableList<MSC_UserJoinRoleBase>? {
        return dal?.excuteDataTable("dbo.Proc_GetUserJoinRoleByUserID", listOf(userID), MSC_UserJoinRoleBase::class.java)
    }

    fun getUserRoleNames(userID: String): String {
        val lstUserRole = getUserJoinRoles(userID)
        if (lstUserRole.isNullOrEmpty()) return ""
        // Sorted by role ID and joined with the default ", " separator, e.g. role IDs 3 and 1 give
        // "1, 3"; no rows or a null dal give an empty string.
        return lstUserRole.sortedWith(compareBy { it.roleID }).joinToString { it.roleID.toString() }
    }
}
