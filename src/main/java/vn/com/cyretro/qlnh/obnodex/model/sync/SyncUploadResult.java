/*
 * Reply to an upload: a success flag, an integer error type, a message and a list of SyncError
 * entries. The constructor and the two object setters reject a null message or dataError before
 * any field is written. There is no no-argument constructor, so Gson builds instances without
 * running this one. A reply missing Message or DataError then leaves that field null despite
 * @NotNull.
 */
package vn.com.cyretro.qlnh.obnodex.model.sync;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class SyncUploadResult {

    @SerializedName("DataError")
    @NotNull
    public List<SyncError> dataError;

    @SerializedName("ErrorType")
    public int errorType;

    @SerializedName("Message")
    @NotNull
    public String message;

    @SerializedName("Success")
    public boolean success;

    /**
     * Checks message first and then dataError, so when both are null the failure names message.
     */
    public SyncUploadResult(boolean success, @NotNull String message, int errorType, @NotNull List<SyncError> dataError) {
        Intrinsics.checkParameterIsNotNull(message, "message");
        Intrinsics.checkParameterIsNotNull(dataError, "dataError");
        this.success = success;
        this.message = message;
        this.errorType = errorType;
        this.dataError = dataError;
    }

    @NotNull
    public final List<SyncError> getDataError() {
        return this.dataError;
    }

    public final int getErrorType() {
        return this.errorType;
    }

    @NotNull
    public final String getMessage() {
        return this.message;
    }

    public final boolean getSuccess() {
        return this.success;
    }

    public final void setDataError(@NotNull List<SyncError> dataError) {
        // Kotlin's Intrinsics check throws on null here, so dataError never becomes null through
        // this setter.
        Intrinsics.checkParameterIsNotNull(dataError, "<set-?>");
        this.dataError = dataError;
    }

    public final void setErrorType(int errorType) {
        this.errorType = errorType;
    }

    public final void setMessage(@NotNull String message) {
        // Same null check as the constructor's; an empty string is accepted.
        Intrinsics.checkParameterIsNotNull(message, "<set-?>");
        this.message = message;
    }

    public final void setSuccess(boolean success) {
        this.success = success;
    }
}
