/*
 * Response envelope carrying a success flag, a server flag, a total count, a device ID, a message,
 * error details and two HTML content fields, each read from the JSON key in its SerializedName. It
 * has no payload field of its own. Unlike the other classes here it is not final, so a subclass
 * can add a payload beside these shared keys. Every accessor is final, so subclasses cannot
 * override them.
 */
package vn.com.cyretro.qlnh.obnodex.model.response;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

public class MISAServiceResponse {
   /**
    * The field is named isSuccess but read from the key "Success". Its getter is isSuccess() and
    * its setter setSuccess, so key, field and accessors are spelled differently.
    */
   @SerializedName(
      value = "Success"
   )
   public boolean isSuccess;
   /**
    * Same pattern for "IsServer": the getter is isServer() and the setter setServer.
    */
   @SerializedName(
      value = "IsServer"
   )
   public boolean isServer;
   /**
    * total and errorType default to 0, and the two flags to false, when the JSON omits their keys.
    * A response missing "Success" therefore reads as unsuccessful.
    */
   @SerializedName(
      value = "Total"
   )
   public int total;
   /**
    * Nullable, and set only if the server sends "DeviceID" or code calls the setter.
    */
   @SerializedName(
      value = "DeviceID"
   )
   @Nullable
   public String deviceID;
   @SerializedName(
      value = "CodeField"
   )
   @Nullable
   public String codeField;
   @SerializedName(
      value = "Message"
   )
   @Nullable
   public String message;
   @SerializedName(
      value = "ErrorMessage"
   )
   @Nullable
   public String errorMessage;
   @SerializedName(
      value = "ErrorType"
   )
   public int errorType;
   /**
    * Parsed as a nested object from the "Exception" key; stays null when the key is absent or
    * null.
    */
   @SerializedName(
      value = "Exception"
   )
   @Nullable
   public MISAException exception;
   @SerializedName(
      value = "HtmlContent"
   )
   @Nullable
   public String htmlContent;
   @SerializedName(
      value = "HtmlContent2"
   )
   @Nullable
   public String htmlContent2;

   @Nullable
   public final String getCodeField() {
      return this.codeField;
   }

   @Nullable
   public final String getDeviceID() {
      return this.deviceID;
   }

   @Nullable
   public final String getErrorMessage() {
      return this.errorMessage;
   }

   public final int getErrorType() {
      return this.errorType;
   }

   @Nullable
   public final MISAException getException() {
      return this.exception;
   }

   @Nullable
   public final String getHtmlContent() {
      return this.htmlContent;
   }

   @Nullable
   public final String getHtmlContent2() {
      return this.htmlContent2;
   }

   @Nullable
   public final String getMessage() {
      return this.message;
   }

   public final int getTotal() {
      return this.total;
   }

   public final boolean isServer() {
      return this.isServer;
   }

   public final boolean isSuccess() {
      return this.isSuccess;
   }

   public final void setCodeField(@Nullable String codeField) {
      this.codeField = codeField;
   }

   public final void setDeviceID(@Nullable String deviceID) {
      this.deviceID = deviceID;
   }

   public final void setErrorMessage(@Nullable String errorMessage) {
      this.errorMessage = errorMessage;
   }

   public final void setErrorType(int errorType) {
      this.errorType = errorType;
   }

   public final void setException(@Nullable MISAException exception) {
      this.exception = exception;
   }

   public final void setHtmlContent(@Nullable String htmlContent) {
      this.htmlContent = htmlContent;
   }

   public final void setHtmlContent2(@Nullable String htmlContent2) {
      this.htmlContent2 = htmlContent2;
   }

   public final void setMessage(@Nullable String message) {
      this.message = message;
   }

   public final void setServer(boolean isServer) {
      this.isServer = isServer;
   }

   public final void setSuccess(boolean isSuccess) {
      this.isSuccess = isSuccess;
   }

   public final void setTotal(int total) {
      this.total = total;
   }
}
