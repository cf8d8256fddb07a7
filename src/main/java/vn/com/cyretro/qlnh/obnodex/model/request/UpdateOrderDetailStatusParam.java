/*
 * Immutable pair of an order ID and an integer status, sent under the keys "OrderID" and "Status".
 * Both fields are final and have no setters.
 */
package vn.com.cyretro.qlnh.obnodex.model.request;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class UpdateOrderDetailStatusParam {
   @SerializedName(
      value = "OrderID"
   )
   @NotNull
   public final String OrderID;
   @SerializedName(
      value = "Status"
   )
   public final int Status;

   /**
    * Rejects a null order ID, while the status is stored as given with no range check.
    */
   public UpdateOrderDetailStatusParam(@NotNull String orderID, int status) {
      Intrinsics.checkNotNullParameter(orderID, "OrderID");
      this.OrderID = orderID;
      this.Status = status;
   }

   @NotNull
   public final String getOrderID() {
      return this.OrderID;
   }

   public final int getStatus() {
      return this.Status;
   }
}
