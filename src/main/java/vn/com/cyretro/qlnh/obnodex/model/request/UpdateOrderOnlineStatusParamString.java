/*
 * Wraps one string under the JSON key "data", fixed at construction. The constructor rejects null
 * and there is no setter, so an instance built in code keeps that non-null string.
 */
package vn.com.cyretro.qlnh.obnodex.model.request;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class UpdateOrderOnlineStatusParamString {
   @SerializedName(
      value = "data"
   )
   @NotNull
   public final String data;

   public UpdateOrderOnlineStatusParamString(@NotNull String data) {
      Intrinsics.checkNotNullParameter(data, "data");
      this.data = data;
   }

   @NotNull
   public final String getData() {
      return this.data;
   }
}
