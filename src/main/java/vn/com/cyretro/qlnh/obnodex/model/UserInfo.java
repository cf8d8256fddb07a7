/*
 * Holds a user's profile as read or written by Gson, each field bound to a capitalised JSON key by
 * @SerializedName and reachable both directly and through its getter and setter; UserLoginInfo
 * nests one under its "UserInfo" key.
 */
package vn.com.cyretro.qlnh.obnodex.model;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

public final class UserInfo {
    /**
     * The JSON key must match "AvartarURL" exactly for Gson to fill this field.
     */
    @SerializedName("AvartarURL")
    @Nullable
    public String avartarURL;
    @SerializedName("Email")
    @Nullable
    public String email;
    @SerializedName("EmployeeID")
    @Nullable
    public String employeeID;
    @SerializedName("FullName")
    @Nullable
    public String fullName;
    /**
     * Held as one String, so a JSON array under "ListRole" cannot be read into it.
     */
    @SerializedName("ListRole")
    @Nullable
    public String listRole;

    @Nullable
    public final String getAvartarURL() {
        return this.avartarURL;
    }

    public final void setAvartarURL(@Nullable String avartarURL) {
        this.avartarURL = avartarURL;
    }

    @Nullable
    public final String getEmail() {
        return this.email;
    }

    public final void setEmail(@Nullable String email) {
        this.email = email;
    }

    @Nullable
    public final String getEmployeeID() {
        return this.employeeID;
    }

    public final void setEmployeeID(@Nullable String employeeID) {
        this.employeeID = employeeID;
    }

    @Nullable
    public final String getFullName() {
        return this.fullName;
    }

    public final void setFullName(@Nullable String fullName) {
        this.fullName = fullName;
    }

    @Nullable
    public final String getListRole() {
        return this.listRole;
    }

    public final void setListRole(@Nullable String listRole) {
        this.listRole = listRole;
    }
}
