/*
 * Stateless singleton giving ICustomPrimary the fixed primary name "UserJoinRoleID"; every call
 * returns that same constant string.
 */
package app.kds.sync;

import org.jetbrains.annotations.NotNull;

import vn.com.cyretro.qlnh.obnodex.database.base.ICustomPrimary;

public final class UserJoinRoleKey implements ICustomPrimary {
    public static final UserJoinRoleKey INSTANCE = new UserJoinRoleKey();

    @Override
    @NotNull
    public final String getPrimaryName() {
        return "UserJoinRoleID";
    }
}
