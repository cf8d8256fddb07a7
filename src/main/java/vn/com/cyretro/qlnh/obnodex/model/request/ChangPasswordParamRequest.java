/*
 * Carries an old and a new password as a JSON body, with Gson mapping each field to the key in its
 * SerializedName. Both fields start as empty strings, so a freshly built instance holds no null.
 */
package vn.com.cyretro.qlnh.obnodex.model.request;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import libraries.sqlite.IFieldAnnotation;

import org.jetbrains.annotations.NotNull;

public final class ChangPasswordParamRequest {
   @SerializedName(
      value = "oldPassword"
   )
   @IFieldAnnotation(
      value = "oldPassword"
   )
   @NotNull
   public String oldPassword = "";
   @SerializedName(
      value = "newPassword"
   )
   @IFieldAnnotation(
      value = "newPassword"
   )
   @NotNull
   public String newPassword = "";

   @NotNull
   public final String getNewPassword() {
      return this.newPassword;
   }

   @NotNull
   public final String getOldPassword() {
      return this.oldPassword;
   }

   /**
    * The Kotlin runtime check throws on null before assigning. The field can then hold null only
    * if something like Gson writes it directly.
    */
   public final void setNewPassword(@NotNull String newPassword) {
      Intrinsics.checkNotNullParameter(newPassword, "<set-?>");
      this.newPassword = newPassword;
   }

   public final void setOldPassword(@NotNull String oldPassword) {
      Intrinsics.checkNotNullParameter(oldPassword, "<set-?>");
      this.oldPassword = oldPassword;
   }
}
