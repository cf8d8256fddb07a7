/*
 * Carries two string payloads, Master and Detail, with an integer RefType; the accessors only read
 * and write the public fields.
 */
package vn.com.cyretro.qlnh.obnodex.model;

import org.jetbrains.annotations.Nullable;

public final class PUPostData {

    @Nullable
    public String Master;
    @Nullable
    public String Detail;

    @Nullable
    public final String getMaster() {
        return Master;
    }

    public final void setMaster(@Nullable String str) {
        Master = str;
    }

    @Nullable
    public final String getDetail() {
        return Detail;
    }

    public final void setDetail(@Nullable String str) {
        Detail = str;
    }

    public final int getRefType() {
        return RefType;
    }

    public final void setRefType(int i) {
        RefType = i;
    }

    /**
     * Every new instance starts at 303, so a caller that needs another value must set it.
     */
    public int RefType = 303;


}
