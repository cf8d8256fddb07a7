/*
 * Wraps the detail query result: Gson maps Success to a boolean and Data to a list of
 * QuantityInventoryItemFromKitchenDetail. The list stays null when Data is absent, so callers
 * should check both isSuccess and null before iterating it.
 */
package vn.com.cyretro.qlnh.obnodex.model.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class ResponseDataDetailQuantityInventoryItemFromKitchen {
    @SerializedName("Success")
    public boolean isSuccess;
    @SerializedName("Data")
    @Nullable
    public List<QuantityInventoryItemFromKitchenDetail> quantityInventoryItemFromKitchenDetails;
    @Nullable
    public final List<QuantityInventoryItemFromKitchenDetail> getQuantityInventoryItemFromKitchenDetails() {
        return quantityInventoryItemFromKitchenDetails;
    }
    /**
     * The method shares its name with the field isSuccess; Java keeps method and field names
     * apart, so they do not clash.
     */
    public final boolean isSuccess() {
        return isSuccess;
    }
    public final void setQuantityInventoryItemFromKitchenDetails(@Nullable List<QuantityInventoryItemFromKitchenDetail> quantityInventoryItemFromKitchenDetails) {
        this.quantityInventoryItemFromKitchenDetails = quantityInventoryItemFromKitchenDetails;
    }
    public final void setSuccess(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }
}
