/*
 * Carries one user name under the JSON key "userName". The constructor and setter both reject null
 * through the Kotlin runtime check, so an instance built in code always has a name, though it may
 * be empty.
 */
package vn.com.cyretro.qlnh.obnodex.model.request;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ResetPasswordRequest {
   @SerializedName(
      value = "userName"
   )
   @NotNull
   public String userName;

   public ResetPasswordRequest(@NotNull String userName) {
      Intrinsics.checkNotNullParameter(userName, "userName");
      this.userName = userName;
   }

   @NotNull
   public final String getUserName() {
      return this.userName;
   }

   public final void setUserName(@NotNull String userName) {
      Intrinsics.checkNotNullParameter(userName, "<set-?>");
      this.userName = userName;
   }
}
