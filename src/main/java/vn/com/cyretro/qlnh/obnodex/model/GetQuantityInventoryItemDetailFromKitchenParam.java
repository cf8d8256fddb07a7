/*
 * Request values for one item: a date range as strings, company code, branch ID, token, reset
 * version and the item ID. The first constructor copies six values from a GetWelriRelItemParam, so
 * one shared object can serve many item IDs; the second takes each value directly. Both fill every
 * field, and setters can later overwrite any value except ItemID, which has none.
 */
package vn.com.cyretro.qlnh.obnodex.model;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Per-item request parameters, filled either from a shared GetWelriRelItemParam or
 * from explicit values.
 */
public final class GetQuantityInventoryItemDetailFromKitchenParam {
    @Nullable
    public String branchID;
    @Nullable
    public String companyCode;
    @Nullable
    public String fromDate;
    /**
     * Public and unannotated, with no getter or setter; within this class it is assigned only by
     * the constructors.
     */
    public String ItemID;
    public int resetVersion;
    @Nullable
    public String toDate;
    @Nullable
    public String token;

    @Nullable
    public final String getBranchID() {
        return this.branchID;
    }

    @Nullable
    public final String getCompanyCode() {
        return this.companyCode;
    }

    @Nullable
    public final String getFromDate() {
        return this.fromDate;
    }

    public final int getResetVersion() {
        return this.resetVersion;
    }

    @Nullable
    public final String getToDate() {
        return this.toDate;
    }

    @Nullable
    public final String getToken() {
        return this.token;
    }

    public final void setBranchID(@Nullable String str) {
        this.branchID = str;
    }

    public final void setCompanyCode(@Nullable String str) {
        this.companyCode = str;
    }

    public final void setFromDate(@Nullable String str) {
        this.fromDate = str;
    }

    public final void setResetVersion(int i) {
        this.resetVersion = i;
    }

    public final void setToDate(@Nullable String str) {
        this.toDate = str;
    }

    public final void setToken(@Nullable String str) {
        this.token = str;
    }

    public GetQuantityInventoryItemDetailFromKitchenParam(@NotNull GetWelriRelItemParam getWelriRelItemParam, @NotNull String itemID) {
        // Only the shared object itself is null-checked, not its fields: a null FromDate or Token
        // there is copied into this object as null.
        Intrinsics.checkParameterIsNotNull(getWelriRelItemParam, "getQuantityInventoryItemFromKitchenParam");
        Intrinsics.checkParameterIsNotNull(itemID, "itemID");
        this.fromDate = getWelriRelItemParam.getFromDate();
        this.toDate = getWelriRelItemParam.getToDate();
        this.companyCode = getWelriRelItemParam.getCompanyCode();
        this.branchID = getWelriRelItemParam.getBranchID();
        this.token = getWelriRelItemParam.getToken();
        // The int is copied by value and the strings are immutable, so a later setter call on the
        // shared object does not change this one.
        this.resetVersion = getWelriRelItemParam.getResetVersion();
        this.ItemID = itemID;
    }

    public GetQuantityInventoryItemDetailFromKitchenParam(@NotNull String fromDate, @NotNull String toDate, @NotNull String companyCode, @NotNull String branchID, @NotNull String token, int resetVersion, @NotNull String itemID) {
        // Each string argument is checked and the first null throws, so an object built this way
        // starts with no null fields.
        Intrinsics.checkParameterIsNotNull(fromDate, "fromDate");
        Intrinsics.checkParameterIsNotNull(toDate, "toDate");
        Intrinsics.checkParameterIsNotNull(companyCode, "companyCode");
        Intrinsics.checkParameterIsNotNull(branchID, "branchID");
        Intrinsics.checkParameterIsNotNull(token, "token");
        Intrinsics.checkParameterIsNotNull(itemID, "itemID");
        this.fromDate = fromDate;
        this.toDate = toDate;
        this.companyCode = companyCode;
        this.branchID = branchID;
        this.token = token;
        this.resetVersion = resetVersion;
        this.ItemID = itemID;
    }
}
