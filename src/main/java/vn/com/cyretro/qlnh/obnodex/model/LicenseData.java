/*
 * Holds license state decoded by Gson: restriction flags for adding, editing, deleting and logging
 * in, device and branch counts, a license type code, day counters and several link strings. Every
 * field has an explicit @SerializedName key, and each accessor only reads or writes its field.
 * When a key is absent, the field keeps the Java default: false for flags, 0 for counts and days,
 * and null for strings.
 */
package vn.com.cyretro.qlnh.obnodex.model;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

public final class LicenseData {
    /**
     * Keys start upper-case while fields start lower-case, so the annotation alone sets each JSON
     * name. Renaming a field leaves its key unchanged.
     */
    @SerializedName("AddDataRestricted")
    public boolean addDataRestricted;
    @SerializedName("DeleteDataRestricted")
    public boolean deleteDataRestricted;
    /**
     * DeviceQuantity and NumberOfBranch are plain counts. Because 0 is both the default for a
     * missing key and a valid value, the two cases cannot be told apart.
     */
    @SerializedName("DeviceQuantity")
    public int deviceQuantity;
    @SerializedName("EditDataRestricted")
    public boolean editDataRestricted;
    /**
     * The accessor pair for this flag is isDeviceManagement and setDeviceManagement, not the
     * get/set form the other fields use.
     */
    @SerializedName("IsDeviceManagement")
    public boolean isDeviceManagement;
    /**
     * The license type is an integer code with no enum or range check here.
     */
    @SerializedName("LicenseType")
    public int licenseType;
    @SerializedName("LoginRestricted")
    public boolean loginRestricted;
    @SerializedName("NotifyAllowTurnOff")
    public boolean notifyAllowTurnOff;
    @SerializedName("NumberOfBranch")
    public int numberOfBranch;
    /**
     * OverDay and RemainDay are separate ints. Nothing here derives one from the other or enforces
     * a range, so negative values pass through as sent.
     */
    @SerializedName("OverDay")
    public int overDay;
    /**
     * The link strings are stored as received and are not validated as URLs here; each may be
     * null.
     */
    @SerializedName("PaymentLink")
    @Nullable
    public String paymentLink;
    @SerializedName("ProductPackCode")
    @Nullable
    public String productPackCode;
    @SerializedName("RegisterLink")
    @Nullable
    public String registerLink;
    @SerializedName("RemainDay")
    public int remainDay;
    @SerializedName("UpgradeLink")
    @Nullable
    public String upgradeLink;

    public final boolean getAddDataRestricted() {
        return this.addDataRestricted;
    }

    public final boolean getDeleteDataRestricted() {
        return this.deleteDataRestricted;
    }

    public final int getDeviceQuantity() {
        return this.deviceQuantity;
    }

    public final boolean getEditDataRestricted() {
        return this.editDataRestricted;
    }

    public final int getLicenseType() {
        return this.licenseType;
    }

    public final boolean getLoginRestricted() {
        return this.loginRestricted;
    }

    public final boolean getNotifyAllowTurnOff() {
        return this.notifyAllowTurnOff;
    }

    public final int getNumberOfBranch() {
        return this.numberOfBranch;
    }

    public final int getOverDay() {
        return this.overDay;
    }

    @Nullable
    public final String getPaymentLink() {
        return this.paymentLink;
    }

    @Nullable
    public final String getProductPackCode() {
        return this.productPackCode;
    }

    @Nullable
    public final String getRegisterLink() {
        return this.registerLink;
    }

    public final int getRemainDay() {
        return this.remainDay;
    }

    @Nullable
    public final String getUpgradeLink() {
        return this.upgradeLink;
    }

    public final boolean isDeviceManagement() {
        return this.isDeviceManagement;
    }

    /**
     * Setters change only this object and do not apply the restriction they describe anywhere.
     */
    public final void setAddDataRestricted(boolean addDataRestricted) {
        this.addDataRestricted = addDataRestricted;
    }

    public final void setDeleteDataRestricted(boolean deleteDataRestricted) {
        this.deleteDataRestricted = deleteDataRestricted;
    }

    public final void setDeviceManagement(boolean isDeviceManagement) {
        this.isDeviceManagement = isDeviceManagement;
    }

    public final void setDeviceQuantity(int deviceQuantity) {
        this.deviceQuantity = deviceQuantity;
    }

    public final void setEditDataRestricted(boolean editDataRestricted) {
        this.editDataRestricted = editDataRestricted;
    }

    public final void setLicenseType(int licenseType) {
        this.licenseType = licenseType;
    }

    public final void setLoginRestricted(boolean loginRestricted) {
        this.loginRestricted = loginRestricted;
    }

    public final void setNotifyAllowTurnOff(boolean notifyAllowTurnOff) {
        this.notifyAllowTurnOff = notifyAllowTurnOff;
    }

    public final void setNumberOfBranch(int numberOfBranch) {
        this.numberOfBranch = numberOfBranch;
    }

    public final void setOverDay(int overDay) {
        this.overDay = overDay;
    }

    public final void setPaymentLink(@Nullable String paymentLink) {
        this.paymentLink = paymentLink;
    }

    public final void setProductPackCode(@Nullable String productPackCode) {
        this.productPackCode = productPackCode;
    }

    public final void setRegisterLink(@Nullable String registerLink) {
        this.registerLink = registerLink;
    }

    public final void setRemainDay(int remainDay) {
        this.remainDay = remainDay;
    }

    public final void setUpgradeLink(@Nullable String upgradeLink) {
        this.upgradeLink = upgradeLink;
    }
}
