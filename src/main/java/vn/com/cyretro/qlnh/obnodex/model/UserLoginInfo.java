/*
 * Holds a company code, login credentials and a nested UserInfo for Gson, with fields bound to
 * capitalised JSON keys. The three-argument constructor sets the company code, user name and
 * password, and the masked constructor fills in a null user name before delegating to it. Neither
 * constructor sets userInfo, which is filled through its setter, direct field access or Gson.
 */
package vn.com.cyretro.qlnh.obnodex.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.Nullable;

public final class UserLoginInfo {
    @SerializedName("CompanyCode")
    @Nullable
    public String companyCode;
    @SerializedName("Password")
    @Nullable
    public String password;
    /**
     * Filled by Gson from a nested "UserInfo" object using UserInfo's own key mapping.
     */
    @SerializedName("UserInfo")
    @Nullable
    public UserInfo userInfo;
    @SerializedName("UserName")
    @Nullable
    public String userName;

    @Nullable
    public final String getCompanyCode() {
        return this.companyCode;
    }

    public final void setCompanyCode(@Nullable String companyCode) {
        this.companyCode = companyCode;
    }

    @Nullable
    public final String getPassword() {
        return this.password;
    }

    public final void setPassword(@Nullable String password) {
        this.password = password;
    }

    @Nullable
    public final UserInfo getUserInfo() {
        return this.userInfo;
    }

    public final void setUserInfo(@Nullable UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    @Nullable
    public final String getUserName() {
        return this.userName;
    }

    public final void setUserName(@Nullable String userName) {
        this.userName = userName;
    }

    // Bit 2 of the mask means the user name was left out and defaults to null
    public UserLoginInfo(String companyCode, String userName, String password, int mask, DefaultConstructorMarker marker) {
        // For example, mask 2 with userName "x" passes null, while mask 0 passes "x"; other bits
        // are ignored and marker is never read.
        this(companyCode, (mask & 2) != 0 ? null : userName, password);
    }

    public UserLoginInfo(@Nullable String companyCode, @Nullable String userName, @Nullable String password) {
        super();
        this.companyCode = companyCode;
        this.userName = userName;
        this.password = password;
    }
}
