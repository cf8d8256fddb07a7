/*
 * Holds one nullable string in data, starting as null, with a plain getter and setter and no
 * checks.
 */
package vn.com.cyretro.qlnh.obnodex.model;

import org.jetbrains.annotations.Nullable;

public final class GetWelriRelItemParamWrapper {
    @Nullable
    public String data;

    @Nullable
    public final String getData() {
        return this.data;
    }

    public final void setData(@Nullable String str) {
        this.data = str;
    }
}
