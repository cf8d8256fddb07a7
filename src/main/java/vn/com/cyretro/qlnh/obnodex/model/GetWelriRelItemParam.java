/*
 * Mutable shared set of request values: company code, branch ID, token, from and to dates as
 * strings, and a reset version, each with a plain getter and setter.
 * GetQuantityInventoryItemDetailFromKitchenParam reads all six when built from it.
 */
package vn.com.cyretro.qlnh.obnodex.model;

import org.jetbrains.annotations.Nullable;

public final class GetWelriRelItemParam {
    @Nullable
    public String BranchID;
    @Nullable
    public String CompanyCode;
    @Nullable
    public String FromDate;
    /**
     * Starts at 0 unless set; as an int it cannot be absent, unlike the string fields.
     */
    public int ResetVersion;
    @Nullable
    public String ToDate;
    @Nullable
    public String Token;

    @Nullable
    public final String getBranchID() {
        return this.BranchID;
    }

    @Nullable
    public final String getCompanyCode() {
        return this.CompanyCode;
    }

    @Nullable
    public final String getFromDate() {
        return this.FromDate;
    }

    public final int getResetVersion() {
        return this.ResetVersion;
    }

    @Nullable
    public final String getToDate() {
        return this.ToDate;
    }

    @Nullable
    public final String getToken() {
        return this.Token;
    }

    public final void setBranchID(@Nullable String str) {
        this.BranchID = str;
    }

    public final void setCompanyCode(@Nullable String str) {
        this.CompanyCode = str;
    }

    public final void setFromDate(@Nullable String str) {
        this.FromDate = str;
    }

    public final void setResetVersion(int i) {
        this.ResetVersion = i;
    }

    public final void setToDate(@Nullable String str) {
        this.ToDate = str;
    }

    public final void setToken(@Nullable String str) {
        this.Token = str;
    }
}
