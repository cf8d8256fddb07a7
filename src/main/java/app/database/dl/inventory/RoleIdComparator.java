/*
 * Sorts user-role links by role ID from highest to lowest. Each element must be an
 * MSC_UserJoinRoleBase, or the cast throws ClassCastException.
 */
package app.database.dl.inventory;

import java.util.Comparator;

import vn.com.cyretro.qlnh.obnodex.database.entities.MSC_UserJoinRoleBase;

/**
 * Orders user-role links by role ID, highest first.
 */
public final class RoleIdComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T first, T second) {
        int roleId = ((MSC_UserJoinRoleBase) second).getRoleID();
        Integer secondRoleId = roleId;
        roleId = ((MSC_UserJoinRoleBase) first).getRoleID();
        Integer firstRoleId = roleId;
        // The arguments are deliberately swapped: for role IDs 2 and 5, compareValues(5, 2) is
        // positive, so 5 is ordered first.
        return kotlin.comparisons.ComparisonsKt.compareValues(secondRoleId, firstRoleId);
    }
}
