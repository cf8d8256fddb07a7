/*
 * Wraps a single nullable string, data, with a getter and setter that do no checking; a new
 * instance holds null.
 */
package vn.com.cyretro.qlnh.obnodex.model.request;

import org.jetbrains.annotations.Nullable;

public final class RegisterDeviceInfoParam {
   @Nullable
   public String data;

   @Nullable
   public final String getData() {
      return this.data;
   }

   public final void setData(@Nullable String data) {
      this.data = data;
   }
}
