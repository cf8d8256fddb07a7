/*
 * Shows a bug-report form and sends a support email built from the typed description, name and
 * phone plus device, app and branch details. initData fills in the name from cached user info and
 * wires the buttons, and the accept button runs sendBugReport. sendBugReport builds the email
 * body, then checks storage permissions before calling zipAndSendLogs. zipAndSendLogs zips the log
 * folder and hands the body to ZipHelperCallback, whose work ends in sendEmail.
 */
package app.ui.dialog

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.os.Build
import android.os.Environment
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.widget.AppCompatImageView
import app.FireBaseTracker
import app.base.BaseDialogFragment
import app.format.getWidthScreen
import app.format.onClickDisable1s
import app.net.client.AppServiceHolder
import app.util.AppCache

import app.util.DeviceHelper
import com.tbruyelle.rxpermissions2.RxPermissions
import java.io.File
import kotlin.math.roundToInt
import vn.com.cyretro.qlnh.obnodex.R
import vn.com.cyretro.qlnh.obnodex.customview.CCEditText
import vn.com.cyretro.qlnh.obnodex.model.UserInfo
import vn.com.cyretro.qlnh.obnodex.util.GsonHelper
import vn.com.cyretro.qlnh.obnodex.util.ZipHelper

class BugReportDialog : BaseDialogFragment() {
    override fun getLayoutId() = R.layout.dialog_bug_report
    override fun initView(rootView: View) {}
    override fun initListeners() {}

    override fun initData() {
        // Taps outside do not close the dialog, so typed text stays until the user cancels, closes
        // or sends.
        requireDialog().setCanceledOnTouchOutside(false)
        val userInfoStr = AppCache.getInstance().getStringOrNull("Cache_Sync_UserInfo")
        // With nothing cached under the user-info key, userInfo is null and the name field is set
        // to null.
        val userInfo = userInfoStr?.let { GsonHelper.getSharedGson().fromJson(userInfoStr,
            UserInfo::class.java) }
        view?.findViewById<CCEditText>(R.id.ccEdtFullName)?.text = userInfo?.fullName

        // Cancel and the close icon only dismiss; nothing is sent.
        view?.findViewById<Button>(R.id.btnCancelReport)
            ?.onClickDisable1s { dismiss() }
        view?.findViewById<AppCompatImageView>(R.id.ivClose)
            ?.onClickDisable1s { dismiss() }
        view?.findViewById<Button>(R.id.btnAcceptReport)
            ?.onClickDisable1s { sendBugReport() }

        activity?.let {
            FireBaseTracker.getInstance().setCurrentScreen(it, "Dialog gửi thông báo lỗi",
                "Dialog gửi thông báo lỗi")
        }
    }

    /**
     * Uses 55% of the screen width, rounded; for example, 1280 gives 704. With no activity it uses
     * 400, giving 220.
     */
    override fun getDialogWidth(): Int {
        val widthScreen = activity?.getWidthScreen()?.toDouble() ?: 400.0
        return (widthScreen * 0.55).roundToInt()
    }

    @SuppressLint("CheckResult")
    fun sendBugReport() {
        // Any exception thrown while the body is built or the permission check starts is logged
        // through DeviceHelper, and nothing is sent.
        try {
            // This is null when the fragment is detached; String.format then writes "null" for the
            // version.
            val packageInfo = activity?.packageManager?.getPackageInfo(requireActivity().packageName, 0)
            val deviceModel = "${Build.BRAND} ${Build.DEVICE}"
            val androidVersion = "Android ${Build.VERSION.RELEASE}"
            // The formatted version resource gets a fixed suffix in parentheses appended.
            val appVersion = String.format(
                getString(R.string.more_setting_log_crash_body_version),
                packageInfo?.versionName) + " ${"(R"}${"76.1.0.0"}${")"}"
            // This is null when no company code is cached; it is passed on as is.
            val branchName = AppCache.getInstance().getStringOrNull("Cache_Sync_CompanyCode")
            val restaurantName = AppServiceHolder.getInstance().getDisplayLink(branchName, null)
            val bugReportDescription = view?.findViewById<EditText>(R.id.edtBugReportDescription)?.text
                ?: ""
            val fullName = view?.findViewById<CCEditText>(R.id.ccEdtFullName)?.text ?: ""
            val phoneNumber = view?.findViewById<CCEditText>(R.id.ccEdtPhone)?.text ?: ""

            // The arguments must match the placeholders of the format resource in this order:
            // description, model, Android version, app version, restaurant name, full name, phone.
            val body = String.format(getString(R.string.more_setting_log_crash_body_content),
                bugReportDescription, deviceModel, androidVersion, appVersion, restaurantName,
                fullName, phoneNumber)

            activity!!.let {
                // Reading and zipping the log folder needs storage access
                val isHasPermission = RxPermissions(it)
                val isHasPermissionWrite = isHasPermission.isGranted(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                val isHasPermissionRead = isHasPermission.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE)

                // If either permission is missing, both are requested together.
                if (!isHasPermissionWrite || !isHasPermissionRead) {
                    // RxPermissions emits true only when every requested permission is granted; on
                    // denial nothing is sent and no message is shown.
                    isHasPermission
                        .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe { granted ->
                            if (granted) {
                                zipAndSendLogs(body)
                            }
                        }
                } else {
                    zipAndSendLogs(body)
                }
            }
        } catch (ex: Exception) {
            DeviceHelper.logException(ex)
        }
    }

    /**
     * The email is sent from ZipHelperCallback once the zip is done, with the zip attached when it
     * exists.
     */
    fun zipAndSendLogs(body: String) {
        // The zip file name comes from DeviceHelper for the current activity. The callback keeps
        // this dialog and the body so that it can finish the send later.
        ZipHelper.getInstance().zipFolder(Environment.getExternalStorageDirectory().absolutePath + "/ExampleCompany/ExampleApp",
            DeviceHelper.buildCrashLogFileName(activity as Activity),
            ZipHelperCallback(this, body))
    }

    fun sendEmail(body: String, attachments: ArrayList<File>) {
        // The company code is read from the cache again here and may be null.
        val subject = getString(R.string.more_setting_log_crash_subject,
            AppCache.getInstance().getStringOrNull("Cache_Sync_CompanyCode"))

        DeviceHelper.sendFeedbackEmail(activity, "support@mail.example", subject, body, attachments)
    }
}
