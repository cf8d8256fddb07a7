/*
 * Holds a user record, the selected branch and kitchen, an offline flag, the current
 * DBOptionValues and a company code in one mutable object. Fields are public and each also has a
 * get/set pair that reads or assigns the same field directly, so either path sees the same value.
 * Nothing here synchronises access or checks values.
 */
package vn.com.cyretro.qlnh.obnodex.model;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DataMemoryStore {

    @Nullable
    public UserInfo userInfo;
    //branch da chon
    @Nullable
    public Branch branchSelected;
    @Nullable
    public Kitchen kitchenSelected;
    public boolean isOfflineMode;
    @Nullable
    public DBOptionValues dbOption;
    /**
     * Has no initializer in this class, so a caller must assign it before relying on
     * getCompanyCode. It is a separate copy from DBOptionValues.CompanyCode, and nothing links the
     * two.
     */
    @NotNull
    public String companyCode;



    @Nullable
    public final UserInfo getUserInfo() {
        return userInfo;
    }

    public final void setUserInfo(@Nullable UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    @Nullable
    public final Branch getBranchSelected() {
        return branchSelected;
    }

    public final void setBranchSelected(@Nullable Branch branchSelected) {
        this.branchSelected = branchSelected;
    }

    @Nullable
    public final Kitchen getKitchenSelected() {
        return kitchenSelected;
    }

    public final void setKitchenSelected(@Nullable Kitchen kitchenSelected) {
        this.kitchenSelected = kitchenSelected;
    }

    @Nullable
    public final DBOptionValues getDbOption() {
        return dbOption;
    }

    public final void setDbOption(@Nullable DBOptionValues dbOption) {
        this.dbOption = dbOption;
    }

    @NotNull
    public final String getCompanyCode() {
        return companyCode;
    }

    public final void setCompanyCode(@NotNull String companyCode) {
        this.companyCode = companyCode;
    }

    public final boolean isOfflineMode() {
        return isOfflineMode;
    }

    public final void setOfflineMode(boolean offlineMode) {
        isOfflineMode = offlineMode;
    }
}
