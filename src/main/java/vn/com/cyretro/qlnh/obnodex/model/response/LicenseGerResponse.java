/*
 * Response envelope whose payload is a single raw string, Data, alongside a success flag, a total
 * count, a message, error details and two HTML content fields, each read from the key in its
 * SerializedName. Apart from Data, its keys are the service response class's keys minus IsServer
 * and DeviceID. It is a separate final class, not a subclass of that one.
 */
package vn.com.cyretro.qlnh.obnodex.model.response;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

public final class LicenseGerResponse {
   @SerializedName(
      value = "CodeField"
   )
   @Nullable
   public String codeField;
   @SerializedName(
      value = "Data"
   )
   @Nullable
   public String data;
   @SerializedName(
      value = "ErrorMessage"
   )
   @Nullable
   public String errorMessage;
   /**
    * ErrorType, Total and Success are primitives. When their keys are absent they read as 0 or
    * false, never null, so a response without Success looks like a failure.
    */
   @SerializedName(
      value = "ErrorType"
   )
   public int errorType;
   /**
    * Parsed by Gson as a nested object from the "Exception" key; stays null when the key is
    * absent.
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
   @SerializedName(
      value = "Message"
   )
   @Nullable
   public String message;
   /**
    * Its getter is named getSuccess, not isSuccess as in the service response class, so code
    * handling both must use the matching name.
    */
   @SerializedName(
      value = "Success"
   )
   public boolean success;
   @SerializedName(
      value = "Total"
   )
   public int total;

   @Nullable
   public final String getCodeField() {
      return this.codeField;
   }

   @Nullable
   public final String getData() {
      return this.data;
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

   public final boolean getSuccess() {
      return this.success;
   }

   public final int getTotal() {
      return this.total;
   }

   public final void setCodeField(@Nullable String codeField) {
      this.codeField = codeField;
   }

   public final void setData(@Nullable String data) {
      this.data = data;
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

   public final void setSuccess(boolean success) {
      this.success = success;
   }

   public final void setTotal(int total) {
      this.total = total;
   }
}
