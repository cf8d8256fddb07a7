/*
 * Wraps one nullable string, param, with a getter and setter that do no checking; a new instance
 * holds null.
 */
package vn.com.cyretro.qlnh.obnodex.model.request;

import org.jetbrains.annotations.Nullable;

public final class UpdateDeviceManagementParam {
   @Nullable
   public String param;

   @Nullable
   public final String getParam() {
      return this.param;
   }

   public final void setParam(@Nullable String param) {
      this.param = param;
   }
}
