/*
 * Wraps one nullable feedback object under the JSON key "feedbackCust". Gson writes the nested
 * object's fields inside that key, and under Gson's default settings a null value is left out
 * entirely.
 */
package vn.com.cyretro.qlnh.obnodex.model.request;

import com.google.gson.annotations.SerializedName;

import libraries.sqlite.IFieldAnnotation;

import org.jetbrains.annotations.Nullable;

import vn.com.cyretro.qlnh.obnodex.model.SendFeedBackData;

public final class SendFeedBackParamRequest {
   @SerializedName(
      value = "feedbackCust"
   )
   @IFieldAnnotation(
      value = "feedbackCust"
   )
   @Nullable
   public SendFeedBackData feedbackCust;

   @Nullable
   public final SendFeedBackData getFeedbackCust() {
      return this.feedbackCust;
   }

   public final void setFeedbackCust(@Nullable SendFeedBackData feedbackCust) {
      this.feedbackCust = feedbackCust;
   }
}
