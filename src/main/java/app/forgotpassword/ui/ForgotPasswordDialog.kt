/*
 * Shows a dialog for resetting a password, acting as the view of an MVP pair whose presenter is
 * built in createPresenter with a new ForgotPasswordModel and whose view is the dialog itself.
 * initView wires the reset button to ForgotPasswordClickListener, the close icon to
 * DismissClickListener and the company code field to focus handling. The loading and result
 * methods are the view callbacks that the contract asks the dialog to provide. validateFields is
 * public so other code can check the two inputs before sending a request.
 */
package app.forgotpassword.ui

import android.view.View
import app.base.MvpDialogFragment
import app.format.getWidthScreen
import app.format.showKeyboard
import app.forgotpassword.service.ForgotPasswordModel
import app.forgotpassword.service.ForgotPasswordPresenter
import app.ui.progress.LoadingProgressDialog
import app.util.DeviceHelper
import app.util.InfoToast
import kotlinx.android.synthetic.main.dialog_forgot_password.*
import kotlinx.android.synthetic.main.dialog_forgot_password.view.*
import org.jetbrains.anko.sdk27.coroutines.onFocusChange
import vn.com.cyretro.qlnh.obnodex.R
import vn.com.cyretro.qlnh.obnodex.app.App
import vn.com.cyretro.qlnh.obnodex.ui.forgotpassword.IForgotPasswordContract
import kotlin.math.roundToInt

class ForgotPasswordDialog : MvpDialogFragment<IForgotPasswordContract.IView, IForgotPasswordContract.IPresenter>(),
    IForgotPasswordContract.IView {

    private var loadingDialog: LoadingProgressDialog? = null

    /**
     * Uses 55% of the screen width, rounded, or 220 when no activity is attached (400 * 0.55); a
     * 1080-pixel screen gives 594.
     */
    override fun getDialogWidth(): Int {
        return ((activity?.getWidthScreen() ?: 400) * 0.55).roundToInt()
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_forgot_password
    }

    override fun hideLoading() {
        // Any exception from dismiss is logged instead of thrown.
        try {
            loadingDialog?.dismiss()
        } catch (e: Exception) {
            DeviceHelper.logException(e)
        }
    }

    override fun initData() {

    }

    override fun initListeners() {

    }

    override fun createView(): IForgotPasswordContract.IView {
        return this
    }

    override fun showLoading() {
        // Built once and reused by later calls; it is not cancelable, so neither the back button
        // nor an outside touch can close it.
        if (loadingDialog == null) {
            loadingDialog = LoadingProgressDialog(context)
            loadingDialog?.updateMessage(null)
            loadingDialog?.setCancelable(false)
            loadingDialog?.setCanceledOnTouchOutside(false)
        }

        // Failures from show are logged instead of thrown.
        try {
            loadingDialog?.show()
        } catch (e: Exception) {
            DeviceHelper.logException(e)
        }
    }

    override fun showResetPasswordError(message: String) {
        InfoToast(App.app, getString(R.string.common_msg_something_were_wrong)).show()
    }

    override fun showResetPasswordSuccess() {
        InfoToast(App.app, getString(R.string.forget_pass_msg_reset_pass_success)).show()
    }

    override fun createPresenter(): IForgotPasswordContract.IPresenter {
        return ForgotPasswordPresenter(ForgotPasswordModel())
    }

    override fun initView(rootView: View) {
        rootView.btnResetPassword?.setOnClickListener(ForgotPasswordClickListener(this))

        rootView.ivClose?.setOnClickListener(DismissClickListener(this))

        // Gaining focus opens the keyboard. Losing focus passes the current text to the
        // presenter's validateDomainFormat and writes the result back into the field.
        rootView.edCompanyCode.onFocusChange { _, hasFocus ->
            when (hasFocus) {
                true -> {
                    edCompanyCode.showKeyboard()
                }

                else -> {
                    getPresenter()?.validateDomainFormat(edCompanyCode.text)
                        .let { edCompanyCode.setText(it) }
                }
            }
        }
    }

    /**
     * Checks the company domain first and then the user name, treating null as empty. The first
     * empty field gets a toast and focus, and false is returned. For example, ("", "admin") shows
     * the address message, focuses edCompanyCode and returns false.
     */
    fun validateFields(
        companyDomain: String?,
        userName: String?
    ): Boolean {
        return when {
            companyDomain == null || companyDomain.isEmpty() -> {
                InfoToast(
                    App.app,
                    resources.getString(R.string.login_msg_error_address_required)
                ).show()
                edCompanyCode.requestFocus()
                false
            }
            userName == null || userName.isEmpty() -> {
                InfoToast(
                    App.app,
                    resources.getString(R.string.login_msg_error_user_name_required)
                ).show()
                edUserName.requestFocus()
                false
            }
            else -> true
        }
    }
}
