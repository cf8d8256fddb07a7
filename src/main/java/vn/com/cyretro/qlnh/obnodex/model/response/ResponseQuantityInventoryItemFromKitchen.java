/*
 * Wraps the kitchen quantity summary: Gson fills Success, ErrorType and Data, the last as one
 * DataQuantityInventoryItemFromKitchen object. Values are stored exactly as received. Nothing here
 * reads errorType or ties it to isSuccess, and data stays null when the key is absent.
 */
package vn.com.cyretro.qlnh.obnodex.model.response;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

public final class ResponseQuantityInventoryItemFromKitchen {
    @SerializedName("Data")
    @Nullable
    public DataQuantityInventoryItemFromKitchen data;
    @SerializedName("ErrorType")
    public int errorType;
    @SerializedName("Success")
    public boolean isSuccess;
    @Nullable
    public final DataQuantityInventoryItemFromKitchen getData() {
        return data;
    }
    public final int getErrorType() {
        return errorType;
    }
    public final boolean isSuccess() {
        return isSuccess;
    }
    public final void setData(@Nullable DataQuantityInventoryItemFromKitchen data) {
        this.data = data;
    }
    public final void setErrorType(int errorType) {
        this.errorType = errorType;
    }
    public final void setSuccess(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }
}
