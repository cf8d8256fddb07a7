/*
 * Parsed result of a download. It holds a list of per-table SyncDownloadData entries, the success
 * flag, an error type, a message and error text, and the LastSynDate string for the next request.
 * The class is open so SyncDownloadQueueWrapper can add group fields onto the same JSON object.
 * The lastSynDate field is declared @NotNull, yet nothing sets it before parsing, so reading it
 * depends on the JSON having supplied it.
 */
package vn.com.cyretro.qlnh.obnodex.model.sync;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class SyncDownloadQueue<T> {
    @SerializedName("Data")
    @Nullable
    public List<SyncDownloadData<T>> data;
    @SerializedName("DataError")
    @Nullable
    public String dataError;
    @SerializedName("ErrorType")
    public int errorType;
    /**
     * Gson writes this field directly and never calls the checked setter. A response without
     * LastSynDate, or with a null value for it, leaves the field null.
     */
    @SerializedName("LastSynDate")
    @NotNull
    public String lastSynDate;
    @SerializedName("Message")
    @Nullable
    public String message;
    @SerializedName("Success")
    public boolean isSuccess;

    @Nullable
    public final List<SyncDownloadData<T>> getData() {
        return this.data;
    }

    @Nullable
    public final String getDataError() {
        return this.dataError;
    }

    public final int getErrorType() {
        return this.errorType;
    }

    @NotNull
    public final String getLastSynDate() {
        // If the field is still null, Kotlin's UninitializedPropertyAccessException naming
        // lastSynDate is thrown. The throw null after that call is never reached, because the call
        // always throws.
        String lastSynDate = this.lastSynDate;
        if (lastSynDate != null) {
            return lastSynDate;
        }
        Intrinsics.throwUninitializedPropertyAccessException("lastSynDate");
        throw null;
    }

    @Nullable
    public final String getMessage() {
        return this.message;
    }

    public final boolean isSuccess() {
        return this.isSuccess;
    }

    public final void setData(@Nullable List<SyncDownloadData<T>> data) {
        this.data = data;
    }

    public final void setDataError(@Nullable String dataError) {
        this.dataError = dataError;
    }

    public final void setErrorType(int errorType) {
        this.errorType = errorType;
    }

    public final void setLastSynDate(@NotNull String lastSynDate) {
        // The setter rejects null up front with an exception, so code can only reach a null value
        // here by writing the public field or through reflective parsing.
        Intrinsics.checkParameterIsNotNull(lastSynDate, "<set-?>");
        this.lastSynDate = lastSynDate;
    }

    public final void setMessage(@Nullable String message) {
        this.message = message;
    }

    public final void setSuccess(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }
}
