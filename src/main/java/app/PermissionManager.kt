/*
 * Holds the signed-in user's role codes and language through a shared instance. On creation it
 * reads the cached user info JSON, splits its comma-separated role list, and sorts it from largest
 * to smallest. It then keeps the entries that parse as integers. hasRole reports whether any given
 * RoleType's code is among them. getNational resolves the language from the stored national record
 * once and keeps it. reset drops the shared instance, so the next getInstance reloads the roles.
 */
package app

import app.kitchen.enums.Language2
import app.kitchen.enums.RoleType
import app.util.AppCache

import vn.com.cyretro.qlnh.obnodex.database.dl.DLNational
import vn.com.cyretro.qlnh.obnodex.model.UserInfo
import vn.com.cyretro.qlnh.obnodex.util.GsonHelper

class PermissionManager {

    private var national: Language2? = null
    private val cache = mutableMapOf<Language2, MutableList<Any>>()
    private var roleTypes: MutableList<Int> = mutableListOf()

    companion object {
        private var instance: PermissionManager? = null
        fun getInstance(): PermissionManager {
            if (instance == null) {
                instance = PermissionManager()
            }
            return instance as PermissionManager
        }
    }

    init {
        var userInfo: UserInfo? = null
        val userInfoOriginString = AppCache.getInstance().getStringOrNull("Cache_Sync_UserInfo")
        userInfoOriginString?.let {
            userInfo = GsonHelper.getSharedGson().fromJson(it, UserInfo::class.java)
        }
        userInfo?.let {
            val roles = it.listRole?.split(",")?.toMutableList() ?: mutableListOf()
            if (roles.isNotEmpty()) {
                // With "2, 10,x" this gives 10, 2, x. The entry x cannot parse, so it sorts last
                // and is skipped below.
                roles.sortWith(NumericStringComparator())
                roleTypes.clear()
                roles.forEach { str ->
                    val type = str.trim().toIntOrNull()
                    type?.let { type ->
                        roleTypes.add(type)
                    }
                }
            }
        }
    }

    fun reset() {
        national = null
        cache.clear()
        instance = null
    }

    fun getNational(): Language2 {
        if (national == null) {
            national = Language2.VIETNAM
            national = Language2.Companion().fromLanguageCode(DLNational.getInstance().getNational()?.language)
        }
        return national as Language2
    }

    fun hasRole(vararg role: RoleType): Boolean {
        var result = false
        role.forEach {
            if (roleTypes.contains(it.type)) {
                result = true
                return result
            }
        }
        return result
    }
}
