/*
 * Immutable bundle of login form input: a connection mode, a company code, and a URL given both as
 * prefix and suffix parts and as a full string. All five fields are final and set once in the
 * constructor.
 */
package vn.com.cyretro.qlnh.obnodex.model;

import app.kitchen.enums.ConnectionMode2;

import org.jetbrains.annotations.NotNull;

public final class LoginFormData {
    @NotNull public final ConnectionMode2 eLoginMode;
    @NotNull public final String companyCode;
    @NotNull public final String prefixUrl;
    @NotNull public final String suffixUrl;
    @NotNull public final String fullUrl;

    @NotNull
    public final ConnectionMode2 getELoginMode() {
        return this.eLoginMode;
    }

    @NotNull
    public final String getCompanyCode() {
        return this.companyCode;
    }

    @NotNull
    public final String getPrefixUrl() {
        return this.prefixUrl;
    }

    @NotNull
    public final String getSuffixUrl() {
        return this.suffixUrl;
    }

    @NotNull
    public final String getFullUrl() {
        return this.fullUrl;
    }

    /**
     * fullUrl is stored as passed and is not built from prefixUrl and suffixUrl. The caller must
     * keep the three consistent.
     */
    public LoginFormData(@NotNull ConnectionMode2 eLoginMode, @NotNull String companyCode, @NotNull String prefixUrl, @NotNull String suffixUrl, @NotNull String fullUrl) {
        this.eLoginMode = eLoginMode;
        this.companyCode = companyCode;
        this.prefixUrl = prefixUrl;
        this.suffixUrl = suffixUrl;
        this.fullUrl = fullUrl;
    }
}
