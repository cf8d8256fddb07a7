/*
 * Immutable request body carrying an online order ID, a branch ID, a device ID, an integer confirm
 * status and a web-confirm flag, each under the key in its SerializedName. The constructor fixes
 * every value, and only getters read them back.
 */
package vn.com.cyretro.qlnh.obnodex.model.request;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class UpdateOrderOnlineStatusParam {
   @SerializedName(
      value = "OrderOnlineID"
   )
   @NotNull
   public final String OrderOnlineID;
   /**
    * This is the one ID the constructor does not check. Under Gson's default settings, a null
    * branch is omitted from the JSON rather than sent as null.
    */
   @SerializedName(
      value = "BranchID"
   )
   @Nullable
   public final String BranchID;
   @SerializedName(
      value = "DeviceID"
   )
   @NotNull
   public final String DeviceID;
   @SerializedName(
      value = "ConfirmStatus"
   )
   public final int ConfirmStatus;
   @SerializedName(
      value = "IsConfirmOrderWeb"
   )
   public final boolean IsConfirmOrderWeb;

   /**
    * The order ID is checked before the device ID, so when both are null the order ID fails first.
    * The confirm status is stored without any range check.
    */
   public UpdateOrderOnlineStatusParam(@NotNull String orderOnlineID, @Nullable String branchID, @NotNull String deviceID, int confirmStatus, boolean isConfirmOrderWeb) {
      Intrinsics.checkNotNullParameter(orderOnlineID, "OrderOnlineID");
      Intrinsics.checkNotNullParameter(deviceID, "DeviceID");
      this.OrderOnlineID = orderOnlineID;
      this.BranchID = branchID;
      this.DeviceID = deviceID;
      this.ConfirmStatus = confirmStatus;
      this.IsConfirmOrderWeb = isConfirmOrderWeb;
   }

   @Nullable
   public final String getBranchID() {
      return this.BranchID;
   }

   public final int getConfirmStatus() {
      return this.ConfirmStatus;
   }

   @NotNull
   public final String getDeviceID() {
      return this.DeviceID;
   }

   public final boolean getIsConfirmOrderWeb() {
      return this.IsConfirmOrderWeb;
   }

   @NotNull
   public final String getOrderOnlineID() {
      return this.OrderOnlineID;
   }
}
