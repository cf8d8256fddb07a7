/*
 * Wraps a license response read by Gson: the LicenseData object under the key LicesenObjectInfo
 * and a list of BranchWithDevice entries. Each is null when its key is absent.
 */
package vn.com.cyretro.qlnh.obnodex.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class LicenseGerData {
    /**
     * The key is spelled LicesenObjectInfo and must match the incoming JSON letter for letter,
     * because Gson matches names exactly.
     */
    @SerializedName("LicesenObjectInfo")
    @Nullable
    public LicenseData licenseData;
    @SerializedName("ListBranchWithDevice")
    @Nullable
    public List<BranchWithDevice> listBranchWithDevice;

    @Nullable
    public final LicenseData getLicenseData() {
        return this.licenseData;
    }

    @Nullable
    public final List<BranchWithDevice> getListBranchWithDevice() {
        return this.listBranchWithDevice;
    }

    public final void setLicenseData(@Nullable LicenseData licenseData) {
        this.licenseData = licenseData;
    }

    public final void setListBranchWithDevice(@Nullable List<BranchWithDevice> listBranchWithDevice) {
        this.listBranchWithDevice = listBranchWithDevice;
    }

}
