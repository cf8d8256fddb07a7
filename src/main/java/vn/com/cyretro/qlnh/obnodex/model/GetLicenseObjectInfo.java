/*
 * Mutable holder for a hardware ID plus a device type and produce type, each with a plain getter
 * and setter.
 */
package vn.com.cyretro.qlnh.obnodex.model;

import org.jetbrains.annotations.Nullable;

public final class GetLicenseObjectInfo {
    /**
     * Boxed Integer rather than int, so null can mean the value was never set, distinct from 0;
     * both type fields start as null.
     */
    @Nullable
    public Integer deviceType;
    @Nullable
    public String hardwareID;
    @Nullable
    public Integer produceType;

    @Nullable
    public final Integer getDeviceType() {
        return this.deviceType;
    }

    @Nullable
    public final String getHardwareID() {
        return this.hardwareID;
    }

    @Nullable
    public final Integer getProduceType() {
        return this.produceType;
    }

    public final void setDeviceType(@Nullable Integer num) {
        this.deviceType = num;
    }

    public final void setHardwareID(@Nullable String str) {
        this.hardwareID = str;
    }

    public final void setProduceType(@Nullable Integer num) {
        this.produceType = num;
    }
}
