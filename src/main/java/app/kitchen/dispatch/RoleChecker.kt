package app.kitchen.dispatch

import app.AppController
import app.PermissionManager
import app.kitchen.enums.RoleType
import app.kitchen.enums.ServiceType

/**
 * Permission and role checks.
 */
object RoleChecker {

    /**
     * Whether the user has role ADMIN, QL, QLCHUOI or RETURN_ORDER
     * and the restaurant type is FASTFOOD or SERVING_BAR.
     */
    fun hasKitchenAccess(): Boolean {
        // The role is checked first, so the service type is read only for users holding one of
        // these roles.
        val hasRole = PermissionManager.getInstance().hasRole(
            RoleType.ADMIN, RoleType.QL, RoleType.QLCHUOI, RoleType.RETURN_ORDER
        )
        if (!hasRole) return false
        // A null dbOption gives a null restaurant type, which is not in the list, so the result is
        // false.
        val isSupportedService = AppController.getInstance().dataMemoryStore.dbOption?.restaurantType in listOf(
            ServiceType.FASTFOOD.type, ServiceType.SERVING_BAR.type
        )
        return isSupportedService
    }

    /**
     * Whether the comma-separated role string (UserInfo.listRole) contains RETURN_ORDER.
     */
    fun hasReturnOrderRole(strUserRole: String): Boolean {
        val roleItems = strUserRole.split(",")
        return roleItems.any {
            // Entries are trimmed, and any entry that is not an integer is ignored. An empty
            // string yields false.
            it.trim().toIntOrNull() == RoleType.RETURN_ORDER.type
        }
    }

}
