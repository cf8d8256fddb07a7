/*
 * Immutable event reporting the end of a data sync: whether it was started manually, whether it
 * succeeded, and the names of the changed tables.
 */
package vn.com.cyretro.qlnh.obnodex.model;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class EventSyncDataCompleted {
    public final boolean isSyncManual;

    @NotNull
    public final List<String> mTableChangedList;

    public final boolean success;

    public EventSyncDataCompleted(boolean isSyncManual, boolean success, @NotNull List<String> mTableChangedList) {
        // Throws on a null list; the list itself is stored as passed, not copied, so later changes
        // by the caller show through getMTableChangedList.
        Intrinsics.checkParameterIsNotNull(mTableChangedList, "mTableChangedList");
        this.isSyncManual = isSyncManual;
        this.success = success;
        this.mTableChangedList = mTableChangedList;
    }

    @NotNull
    public final List<String> getMTableChangedList() {
        return this.mTableChangedList;
    }

    public final boolean getSuccess() {
        return this.success;
    }

    public final boolean isSyncManual() {
        return this.isSyncManual;
    }
}
