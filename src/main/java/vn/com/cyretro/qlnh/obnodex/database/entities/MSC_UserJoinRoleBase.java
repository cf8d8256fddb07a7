/*
 * Holds one user-to-role link: a string UserID, an int RoleID and its own key UserJoinRoleID,
 * which carries the primary-key annotation. All three fields have a getter and a setter.
 */
package vn.com.cyretro.qlnh.obnodex.database.entities;

import org.jetbrains.annotations.Nullable;

import vn.com.cyretro.qlnh.obnodex.database.base.annotation.IPrimaryKeyAnnotation;

public final class MSC_UserJoinRoleBase {
    /**
     * RoleID is a primitive int, so unlike the string IDs it reads 0 rather than null until set.
     */
    public int RoleID;
    @Nullable
    public String UserID;
    @IPrimaryKeyAnnotation(
            isPrimaryKey = true
    )
    @Nullable
    public String UserJoinRoleID;

    public final int getRoleID() {
        return this.RoleID;
    }

    @Nullable
    public final String getUserID() {
        return this.UserID;
    }

    @Nullable
    public final String getUserJoinRoleID() {
        return this.UserJoinRoleID;
    }

    public final void setRoleID(int value){
        this.RoleID = value;
    }

    public final void setUserID(@Nullable String value){
        this.UserID = value;
    }

    public final void setUserJoinRoleID(@Nullable String value){
        this.UserJoinRoleID = value;
    }
}
