/*
 * Holds a hardware ID and two integer type codes, all optional, with plain getters and setters and
 * no validation. No field has SerializedName, so under Gson's default naming the JSON keys are the
 * field names as written.
 */
package vn.com.cyretro.qlnh.obnodex.model.request;

import org.jetbrains.annotations.Nullable;

public final class GetLicenseObjectInfoParam {
   /**
    * The fields are boxed types, so an unset value stays null rather than becoming zero.
    */
   @Nullable
   public Integer deviceType;
   @Nullable
   public String hardwareID;
   @Nullable
   public Integer produceType;

   @Nullable
   public final Integer getDeviceType() {
      return this.deviceType;
   }

   @Nullable
   public final String getHardwareID() {
      return this.hardwareID;
   }

   @Nullable
   public final Integer getProduceType() {
      return this.produceType;
   }

   public final void setDeviceType(@Nullable Integer deviceType) {
      this.deviceType = deviceType;
   }

   public final void setHardwareID(@Nullable String hardwareID) {
      this.hardwareID = hardwareID;
   }

   public final void setProduceType(@Nullable Integer produceType) {
      this.produceType = produceType;
   }
}
