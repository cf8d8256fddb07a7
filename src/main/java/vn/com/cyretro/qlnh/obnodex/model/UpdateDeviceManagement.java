/*
 * Carries a device's identity and product details for Gson, with each field bound by
 * @SerializedName to a JSON key whose spelling and case differ from the field name, such as
 * "IPAddress" for iPAddress. The public fields and the getter/setter pairs read and write the same
 * values.
 */
package vn.com.cyretro.qlnh.obnodex.model;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

public final class UpdateDeviceManagement {
    /**
     * A primitive, so it reads 0 when the JSON omits the key and is always written out, whereas
     * null string fields are left out of Gson's output by default.
     */
    @SerializedName("DeviceType")
    public int deviceType;
    @SerializedName("HardwareID")
    @Nullable
    public String hardwareID;
    @SerializedName("IPAddress")
    @Nullable
    public String iPAddress;
    @SerializedName("IMEI")
    @Nullable
    public String imei;
    @SerializedName("MACAddress")
    @Nullable
    public String mACAddress;
    /**
     * Like deviceType, defaults to 0 rather than null when not set.
     */
    @SerializedName("ProductType")
    public int productType;
    @SerializedName("ProductVersionInfo")
    @Nullable
    public String productVersionInfo;
    @SerializedName("SerialNr")
    @Nullable
    public String serialNr;

    public final int getDeviceType() {
        return this.deviceType;
    }

    public final void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    @Nullable
    public final String getHardwareID() {
        return this.hardwareID;
    }

    public final void setHardwareID(@Nullable String hardwareID) {
        this.hardwareID = hardwareID;
    }

    /**
     * Reads the same field that Gson fills from the "IPAddress" key.
     */
    @Nullable
    public final String getIPAddress() {
        return this.iPAddress;
    }

    public final void setIPAddress(@Nullable String iPAddress) {
        this.iPAddress = iPAddress;
    }

    @Nullable
    public final String getImei() {
        return this.imei;
    }

    public final void setImei(@Nullable String imei) {
        this.imei = imei;
    }

    @Nullable
    public final String getMACAddress() {
        return this.mACAddress;
    }

    public final void setMACAddress(@Nullable String mACAddress) {
        this.mACAddress = mACAddress;
    }

    public final int getProductType() {
        return this.productType;
    }

    public final void setProductType(int productType) {
        this.productType = productType;
    }

    @Nullable
    public final String getProductVersionInfo() {
        return this.productVersionInfo;
    }

    public final void setProductVersionInfo(@Nullable String productVersionInfo) {
        this.productVersionInfo = productVersionInfo;
    }

    @Nullable
    public final String getSerialNr() {
        return this.serialNr;
    }

    /**
     * Stores the value as given with no checks; setting null drops the "SerialNr" key from default
     * Gson output.
     */
    public final void setSerialNr(@Nullable String serialNr) {
        this.serialNr = serialNr;
    }
}
