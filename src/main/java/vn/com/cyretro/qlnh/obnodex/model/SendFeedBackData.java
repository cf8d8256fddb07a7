/*
 * Holds one feedback submission as a flat set of customer, product and feedback fields. Each field
 * can be used directly as a public field or through a getter, and all but the two int fields have
 * a setter that guards against null. Every field carries the same key string in IFieldAnnotation
 * and in Gson's SerializedName, so the stored name and the JSON name stay identical unless one
 * annotation is edited alone. String fields start as empty strings rather than null. The two int
 * fields take any value; feedbackType starts at 0 and customerRating at 1.
 */
package vn.com.cyretro.qlnh.obnodex.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import libraries.sqlite.IFieldAnnotation;

import org.jetbrains.annotations.NotNull;

/**
 * Has only the implicit no-argument constructor, so every starting value comes from the field
 * initializers below.
 */
public final class SendFeedBackData {

	/**
	 * The key is not derived from the Java field name (CustomerJobRole versus customerJobRole), so
	 * renaming a key means editing both annotations by hand.
	 */
	@IFieldAnnotation(value = "CustomerJobRole")
	@SerializedName(value = "CustomerJobRole")
	@NotNull
	public String customerJobRole = "";

	@IFieldAnnotation(value = "CustomerCompany")
	@SerializedName(value = "CustomerCompany")
	@NotNull
	public String customerCompany = "";
	@IFieldAnnotation(value = "CustomerTel")
	@SerializedName(value = "CustomerTel")
	@NotNull
	public String customerTel = "";
	@IFieldAnnotation(value = "CustomerDomain")
	@SerializedName(value = "CustomerDomain")
	@NotNull
	public String customerDomain = "";
	@IFieldAnnotation(value = "CustomerFullName")
	@SerializedName(value = "CustomerFullName")
	@NotNull
	public String customerFullName = "";
	@IFieldAnnotation(value = "Version")
	@SerializedName(value = "Version")
	@NotNull
	public String version = "";
	@IFieldAnnotation(value = "CustomerName")
	@SerializedName(value = "CustomerName")
	@NotNull
	public String customerName = "";
	@IFieldAnnotation(value = "SubSystem")
	@SerializedName(value = "SubSystem")
	@NotNull
	public String subSystem = "";
	@IFieldAnnotation(value = "FeedbackDetail")
	@SerializedName(value = "FeedbackDetail")
	@NotNull
	public String feedbackDetail = "";
	@IFieldAnnotation(value = "FeedbackScreen")
	@SerializedName(value = "FeedbackScreen")
	@NotNull
	public String feedbackScreen = "";
	@IFieldAnnotation(value = "ProjectName")
	@SerializedName(value = "ProjectName")
	@NotNull
	public String projectName = "";
	@IFieldAnnotation(value = "UserAgentInfo")
	@SerializedName(value = "UserAgentInfo")
	@NotNull
	public String userAgentInfo = "";
	@IFieldAnnotation(value = "CustomerEmail")
	@SerializedName(value = "CustomerEmail")
	@NotNull
	public String customerEmail = "";
	/**
	 * Has no initializer, so a new instance has feedbackType 0, and Gson writes it as a JSON
	 * number rather than a string; no range is checked here or in setFeedbackType.
	 */
	@IFieldAnnotation(value = "FeedbackType")
	@SerializedName(value = "FeedbackType")
	public int feedbackType;
	/**
	 * Starts at 1, not 0, so an untouched instance reports a rating of 1; setCustomerRating stores
	 * any int, including 0 or negatives, without clamping.
	 */
	@IFieldAnnotation(value = "CustomerRating")
	@SerializedName(value = "CustomerRating")
	public int customerRating = 1;

	/**
	 * Getters return the field itself; because String is immutable, callers cannot alter the
	 * stored value through the result.
	 */
	@NotNull
	public final String getCustomerCompany() {
		return this.customerCompany;
	}

	@NotNull
	public final String getCustomerDomain() {
		return this.customerDomain;
	}

	@NotNull
	public final String getCustomerEmail() {
		return this.customerEmail;
	}

	@NotNull
	public final String getCustomerFullName() {
		return this.customerFullName;
	}

	@NotNull
	public final String getCustomerJobRole() {
		return this.customerJobRole;
	}

	@NotNull
	public final String getCustomerName() {
		return this.customerName;
	}

	public final int getCustomerRating() {
		return this.customerRating;
	}

	@NotNull
	public final String getCustomerTel() {
		return this.customerTel;
	}

	@NotNull
	public final String getFeedbackDetail() {
		return this.feedbackDetail;
	}

	@NotNull
	public final String getFeedbackScreen() {
		return this.feedbackScreen;
	}

	public final int getFeedbackType() {
		return this.feedbackType;
	}

	@NotNull
	public final String getProjectName() {
		return this.projectName;
	}

	@NotNull
	public final String getSubSystem() {
		return this.subSystem;
	}

	@NotNull
	public final String getUserAgentInfo() {
		return this.userAgentInfo;
	}

	@NotNull
	public final String getVersion() {
		return this.version;
	}

	public final void setCustomerCompany(@NotNull String customerCompany) {
		Intrinsics.checkParameterIsNotNull(customerCompany, "<set-?>");
		this.customerCompany = customerCompany;
	}

	public final void setCustomerDomain(@NotNull String customerDomain) {
		Intrinsics.checkParameterIsNotNull(customerDomain, "<set-?>");
		this.customerDomain = customerDomain;
	}

	public final void setCustomerEmail(@NotNull String customerEmail) {
		Intrinsics.checkParameterIsNotNull(customerEmail, "<set-?>");
		this.customerEmail = customerEmail;
	}

	public final void setCustomerFullName(@NotNull String customerFullName) {
		Intrinsics.checkParameterIsNotNull(customerFullName, "<set-?>");
		this.customerFullName = customerFullName;
	}

	public final void setCustomerJobRole(@NotNull String customerJobRole) {
		Intrinsics.checkParameterIsNotNull(customerJobRole, "<set-?>");
		this.customerJobRole = customerJobRole;
	}

	public final void setCustomerName(@NotNull String customerName) {
		Intrinsics.checkParameterIsNotNull(customerName, "<set-?>");
		this.customerName = customerName;
	}

	public final void setCustomerRating(int customerRating) {
		this.customerRating = customerRating;
	}

	public final void setCustomerTel(@NotNull String customerTel) {
		Intrinsics.checkParameterIsNotNull(customerTel, "<set-?>");
		this.customerTel = customerTel;
	}

	public final void setFeedbackDetail(@NotNull String feedbackDetail) {
		Intrinsics.checkParameterIsNotNull(feedbackDetail, "<set-?>");
		this.feedbackDetail = feedbackDetail;
	}

	public final void setFeedbackScreen(@NotNull String feedbackScreen) {
		Intrinsics.checkParameterIsNotNull(feedbackScreen, "<set-?>");
		this.feedbackScreen = feedbackScreen;
	}

	public final void setFeedbackType(int feedbackType) {
		this.feedbackType = feedbackType;
	}

	public final void setProjectName(@NotNull String projectName) {
		Intrinsics.checkParameterIsNotNull(projectName, "<set-?>");
		this.projectName = projectName;
	}

	public final void setSubSystem(@NotNull String subSystem) {
		Intrinsics.checkParameterIsNotNull(subSystem, "<set-?>");
		this.subSystem = subSystem;
	}
	public final void setUserAgentInfo(@NotNull String userAgentInfo) {
		Intrinsics.checkParameterIsNotNull(userAgentInfo, "<set-?>");
		this.userAgentInfo = userAgentInfo;
	}
	public final void setVersion(@NotNull String version) {
		Intrinsics.checkParameterIsNotNull(version, "<set-?>");
		this.version = version;
	}
}
