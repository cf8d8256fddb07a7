/*
 * The smallest request body here, carrying only a company code and branch ID under the keys
 * CompanyCode and BranchID. Both are null until set, and null ones are dropped under Gson's
 * default settings.
 */
package vn.com.cyretro.qlnh.obnodex.model.sync;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

public final class SyncTokenParam {
    @SerializedName("BranchID")
    @Nullable
    public String branchID;
    @SerializedName("CompanyCode")
    @Nullable
    public String companyCode;

    @Nullable
    public final String getBranchID() {
        return this.branchID;
    }

    @Nullable
    public final String getCompanyCode() {
        return this.companyCode;
    }

    public final void setBranchID(@Nullable String branchID) {
        this.branchID = branchID;
    }

    public final void setCompanyCode(@Nullable String companyCode) {
        this.companyCode = companyCode;
    }
}
