/*
 * Kitchen ID and name pair with nullable fields and no SerializedName. Under Gson's default naming
 * the JSON keys are the field names as written, and a new instance holds null in both.
 */
package vn.com.cyretro.qlnh.obnodex.model.response;

import org.jetbrains.annotations.Nullable;

public final class ListKitchen {
   @Nullable
   public String kitchenID;
   @Nullable
   public String kitchenName;

   @Nullable
   public final String getKitchenID() {
      return this.kitchenID;
   }

   @Nullable
   public final String getKitchenName() {
      return this.kitchenName;
   }

   public final void setKitchenID(@Nullable String kitchenID) {
      this.kitchenID = kitchenID;
   }

   public final void setKitchenName(@Nullable String kitchenName) {
      this.kitchenName = kitchenName;
   }
}
