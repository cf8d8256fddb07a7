/*
 * Holds two nullable reference strings, RefDetail and RefMaster, as public fields with plain
 * getters and setters. Nothing validates or defaults them, so both stay null until set, and the
 * fields and accessors write to the same storage.
 */
package vn.com.cyretro.qlnh.obnodex.model.sync;

import org.jetbrains.annotations.Nullable;

public final class ActionHistoryData {

    @Nullable
    public String RefDetail;

    @Nullable
    public String RefMaster;

    @Nullable
    public final String getRefDetail() {
        return this.RefDetail;
    }

    @Nullable
    public final String getRefMaster() {
        return this.RefMaster;
    }

    public final void setRefDetail(@Nullable String refDetail) {
        this.RefDetail = refDetail;
    }

    public final void setRefMaster(@Nullable String refMaster) {
        this.RefMaster = refMaster;
    }
}
