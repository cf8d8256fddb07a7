/*
 * Extends MISAServiceResponse with a raw Data string read from JSON and a
 * CommonInfoMobileManagerData slot. Nothing here converts one into the other, so a caller fills
 * dataSerialized itself. The no-argument constructor delegates through the masked constructor so
 * that both fields start null.
 */
package vn.com.cyretro.qlnh.obnodex.model.sync;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.Nullable;

import vn.com.cyretro.qlnh.obnodex.model.response.CommonInfoMobileManagerData;
import vn.com.cyretro.qlnh.obnodex.model.response.MISAServiceResponse;

public final class LoginResponse extends MISAServiceResponse {
    @SerializedName("Data")
    @Nullable
    public String data;
    @Nullable
    public CommonInfoMobileManagerData dataSerialized;

    public LoginResponse(@Nullable String data, @Nullable CommonInfoMobileManagerData dataSerialized) {
        this.data = data;
        this.dataSerialized = dataSerialized;
    }

    @Nullable
    public final String getData() {
        return this.data;
    }

    @Nullable
    public final CommonInfoMobileManagerData getDataSerialized() {
        return this.dataSerialized;
    }

    public final void setData(@Nullable String data) {
        this.data = data;
    }

    public final void setDataSerialized(@Nullable CommonInfoMobileManagerData dataSerialized) {
        this.dataSerialized = dataSerialized;
    }

    // Each set bit in mask replaces the matching argument with null.
    public LoginResponse(String data, CommonInfoMobileManagerData dataSerialized, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : data, (mask & 2) != 0 ? null : dataSerialized);
    }

    public LoginResponse() {
        // Mask 3 has bits 1 and 2 set, so both data and dataSerialized become null whatever values
        // are passed. The marker argument is never read.
        this(null, null, 3, null);
    }
}
