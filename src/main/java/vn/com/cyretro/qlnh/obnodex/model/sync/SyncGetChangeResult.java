/*
 * Reply listing the group IDs that have changed, along with the Success flag, an integer ErrorType
 * and a Message. Unlike SyncDownloadQueue, the flag's getter is getSuccess rather than isSuccess.
 */
package vn.com.cyretro.qlnh.obnodex.model.sync;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class SyncGetChangeResult {
    @SerializedName("ErrorType")
    public int errorType;
    /**
     * Holds boxed Integers, so unboxing an element that the JSON gave as null throws
     * NullPointerException. An absent key leaves the whole list null, not empty.
     */
    @SerializedName("ListChangeGroupID")
    @Nullable
    public List<Integer> listChangeGroupID;
    @SerializedName("Message")
    @Nullable
    public String message;
    /**
     * A missing Success key leaves this false, the primitive default.
     */
    @SerializedName("Success")
    public boolean success;

    public final int getErrorType() {
        return this.errorType;
    }

    @Nullable
    public final List<Integer> getListChangeGroupID() {
        return this.listChangeGroupID;
    }

    @Nullable
    public final String getMessage() {
        return this.message;
    }

    public final boolean getSuccess() {
        return this.success;
    }

    public final void setErrorType(int errorType) {
        this.errorType = errorType;
    }

    public final void setListChangeGroupID(@Nullable List<Integer> listChangeGroupID) {
        this.listChangeGroupID = listChangeGroupID;
    }

    public final void setMessage(@Nullable String message) {
        this.message = message;
    }

    public final void setSuccess(boolean success) {
        this.success = success;
    }
}
