/*
 * Drives the feedback screen. It loads history, and it validates, builds and sends a feedback form
 * through the model, reporting progress and errors back to the view. Sending first shows loading.
 * It then either stops with an error code from validateInput, or builds the request from cached
 * login data, app package info and device info and hands it to the model. Each returned Disposable
 * is added to disposables. The view and model are nullable here, so every call on them is skipped
 * when either is absent.
 */
package app.feedback.impl

import android.os.Build
import app.base.BasePresenter
import app.format.isValidEmail
import app.format.isValidPhoneNumber
import app.util.AppCache

import app.util.DeviceHelper

import com.google.gson.reflect.TypeToken
import vn.com.cyretro.qlnh.obnodex.R
import vn.com.cyretro.qlnh.obnodex.app.App
import vn.com.cyretro.qlnh.obnodex.model.SendFeedBackData
import vn.com.cyretro.qlnh.obnodex.model.UserLoginInfo
import vn.com.cyretro.qlnh.obnodex.model.request.SendFeedBackParamRequest
import vn.com.cyretro.qlnh.obnodex.ui.feedback.IFeedBackContract
import vn.com.cyretro.qlnh.obnodex.util.GsonHelper

class FeedBackPresenter : BasePresenter<IFeedBackContract.IView, IFeedBackContract.IModel>,
    IFeedBackContract.IPresenter {
    /**
     * Loading stays shown until HandlerCallbackImpl hides it on success or error.
     */
    override fun loadHistoryFeedback() {
        view?.showLoading()
        model?.loadHistoryFeedback(HandlerCallbackImpl(this))
            ?.let { disposables.add(it) }
    }

    /**
     * The concrete model is handed straight to BasePresenter's constructor.
     */
    constructor(modelImpl: FeedBackModelImpl) : super(modelImpl)

    override fun sendFeedback(
        name: String,
        phone: String,
        email: String,
        feedbackType: Int,
        description: String
    ) {
        // Exceptions are logged and shown as a send failure, not rethrown.
        try {
            view?.showLoading()
            // On a validation failure only loading is hidden here; validateInput has already
            // reported which field failed.
            if (validateInput(name, phone, email, description)) {
                // buildFeedbackRequest runs before sendFeedBack is called, so if it throws, the
                // catch below shows the send error and nothing is sent.
                model?.sendFeedBack(
                    buildFeedbackRequest(name, phone, email, feedbackType, description),
                    FeedBackCallBack(this)
                )
                    ?.let { disposables.add(it) }
            } else {
                view?.hideLoading()
            }
        } catch (ex: Exception) {
            DeviceHelper.logException(ex)
            view?.hideLoading()
            view?.showSendFeedBackError()
        }
    }

    /**
     * Runs the checks in a fixed order, all emptiness checks before the format checks, and reports
     * only the first failure as a code: 1 name, 2 phone empty, 4 email empty, 6 detail empty, 3
     * phone format, 5 email format. Example: phone "" with email "x" reports 2 only, and the email
     * format is never checked.
     */
    fun validateInput(
        fullName: String,
        phone: String,
        email: String,
        feedbackDetail: String
    ): Boolean {
        // The name is not trimmed here, so a whitespace-only name passes, although it is trimmed
        // when stored.
        if (fullName.isEmpty()) {
            // check họ và tên
            view?.showErrorInfo(1)
            return false
        } else if (phone.isEmpty()) {
            // check phone number
            view?.showErrorInfo(2)
            return false
        } else if (email.isEmpty()) {
            // check email
            view?.showErrorInfo(4)
            return false
        } else if (feedbackDetail.isEmpty()) {
            // check nội dung góp ý
            view?.showErrorInfo(6)
            return false
        } else if (!phone.isValidPhoneNumber()) {
            // check định dạng phone
            view?.showErrorInfo(3)
            return false
        } else if (!email.isValidEmail()) {
            // check định dạng email
            view?.showErrorInfo(5)
            return false
        }
        return true
    }

    /**
     * Fills a SendFeedBackData from the form fields, the first cached login, the company code, the
     * app package info and a device string, then wraps it in a new request.
     */
    fun buildFeedbackRequest(
        fullName: String,
        phone: String,
        email: String,
        feedbackType: Int,
        feedbackDetail: String
    ): SendFeedBackParamRequest {
        val sendFeedBackParamRequest = SendFeedBackParamRequest()
        // Every step below sits inside this try. Any exception is logged and rethrown, so no
        // request is returned.
        try {
            // get thông tin user login
            val userLoginJSON =
                AppCache.getInstance().getStringOrNull("Cache_Sync_UserLogin")
            // A missing login entry makes this cast throw, and the catch below logs and rethrows
            // it.
            val userLogins = userLoginJSON?.let {
                GsonHelper.getSharedGson()
                    .fromJson<ArrayList<UserLoginInfo>>(
                        it,
                        object : TypeToken<ArrayList<UserLoginInfo?>?>() {}.type
                    )
            } as ArrayList<UserLoginInfo>
            val companyCode =
                AppCache.getInstance().getStringOrNull("Cache_Sync_CompanyCode")
            // xây dựng dữ liệu góp ý của khách hàng
            val sendFeedBackData = SendFeedBackData()
            val application = App.appContext
            val packageInfo = application.packageManager.getPackageInfo(
                application.packageName,
                0
            )
            // Only the first cached login is used. An empty list throws, and the catch below
            // logs and rethrows it.
            sendFeedBackData.customerName = userLogins[0].userName.toString() // username
            sendFeedBackData.customerFullName = fullName.trim() // họ và tên
            sendFeedBackData.customerEmail = email // email
            // Company and domain get the same string; a null company code becomes the text "null"
            // before the suffix.
            sendFeedBackData.customerCompany = companyCode + ".restaurant.example"
            sendFeedBackData.customerTel = phone // sdt
            sendFeedBackData.customerDomain = companyCode + ".restaurant.example"
            // The rating is always 1; it does not come from the form.
            sendFeedBackData.customerRating = 1
            sendFeedBackData.projectName = application.getString(R.string.app_name)
            sendFeedBackData.subSystem = application.getString(R.string.feedback_label_subsystem)
            // The !! throws if the package has no versionName, and that exception is logged and
            // rethrown below.
            sendFeedBackData.version = packageInfo.versionName!!
            sendFeedBackData.feedbackScreen = application.getString(R.string.feedback_label_fbscreen)
            // This is an empty string when formatting failed, because buildUserAgentInfo swallows
            // its own exceptions.
            val userAgentInfo = buildUserAgentInfo()
            sendFeedBackData.userAgentInfo = userAgentInfo
            sendFeedBackData.feedbackType = feedbackType
            sendFeedBackData.feedbackDetail = feedbackDetail.trim()
            sendFeedBackParamRequest.feedbackCust = sendFeedBackData
        } catch (ex: Exception) {
            DeviceHelper.logException(ex)
            throw ex
        }
        return sendFeedBackParamRequest
    }

    /**
     * Formats the manufacturer, model and SDK level into the app's user-agent template. Any
     * exception is logged and an empty string is returned instead, so a failure here does not stop
     * the send.
     */
    fun buildUserAgentInfo(): String {
        var userAgentInfo = ""
        try {
            val currentOs = String.format(
                App.appContext
                    .getString(R.string.feedback_string_user_agent_info), Build.MANUFACTURER,
                Build.MODEL, Build.VERSION.SDK_INT.toString()
            )
            userAgentInfo += currentOs
        } catch (e: Exception) {
            DeviceHelper.logException(e)
        }
        return userAgentInfo
    }
}
