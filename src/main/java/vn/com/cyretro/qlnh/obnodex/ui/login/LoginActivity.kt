/*
 * Drives the login screen: it reads the company code, user name, password and the online/offline
 * choice from mstbLoginMode, then hands them to a LoginPresenter, which answers through the
 * LoginContract.IView methods implemented here. After the presenter accepts the credentials, the
 * flow moves through branch selection, kitchen selection, a device license check and data
 * synchronization, each step reusing this layout once showKitchenSelectionLayout hides the form.
 * Listener and coroutine classes from app.login.actions receive this activity and call back into
 * its public methods, so those methods are the contract they rely on. Shared state is the selected
 * branch and kitchen, the title resource and the dialogs kept for onDestroy, while show and
 * dismiss requests for the loading and sync UI are posted to the main looper.
 */
package vn.com.cyretro.qlnh.obnodex.ui.login

import android.graphics.drawable.BitmapDrawable
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.PopupWindow
import androidx.loader.content.Loader
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.FireBaseTracker
import app.base.MvpActivity
import app.kitchen.enums.AccessPolicy
import app.kitchen.enums.ConnectionMode2
import app.kitchen.enums.LoginError
import app.kitchen.enums.NotificationEvent
import app.kds.sync.SynchronizeController
import app.ui.dialog.InputTextDialog
import app.ui.dialog.MessageDialog
import app.forgotpassword.ui.ForgotPasswordDialog
import app.login.actions.BranchClickListener
import app.login.actions.ChooseBranchCoroutine
import app.login.actions.ChooseKitchenCoroutine
import app.login.actions.ConfirmBranchCoroutine
import app.login.actions.ConfirmKitchenCoroutine
import app.login.actions.ForgotPasswordCoroutine
import app.login.actions.LoginCoroutine
import app.login.actions.CompanyCodeFocusListener
import app.login.actions.ConcurrencyDialogListener
import app.login.actions.ConcurrencyForceListener
import app.login.actions.ConcurrencyResetListener
import app.login.actions.DismissLoadingTask
import app.login.actions.KitchenClickListener
import app.login.actions.LanguageClickListener
import app.login.actions.LicenseCheckCallback
import app.login.actions.LicenseInputCallback
import app.login.actions.LoginEditorActionListener
import app.ui.kitchen.select.KitchenViewHolderFactory
import app.login.actions.LoginModeChangeListener
import app.login.actions.LoginSummaryViewHolderFactory
import app.login.actions.LoginSyncAction
import app.login.actions.ProductInfoClickListener
import app.login.actions.ScanIpClickAction
import app.login.actions.ShowDialogRunnable
import app.login.actions.ShowSyncDialogRunnable
import app.login.actions.SyncDataResultHandler
import app.ui.dialog.SyncDialog
import app.login.actions.SyncDialogClickListener
import app.login.callbacks.LoginModelImpl
import app.login.callbacks.LoginPresenter
import app.ui.progress.LoadingProgressDialog
import app.util.DeviceHelper
import app.util.InfoToast
import app.util.LanguageHandler
import app.util.AppCache

import app.format.hideKeyboard
import app.format.onClickDisable1s
import kotlinx.android.synthetic.main.activity_login.*
import org.jetbrains.anko.sdk27.coroutines.onClick
import vn.com.cyretro.qlnh.obnodex.R
import vn.com.cyretro.qlnh.obnodex.app.App
import vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter.OnlyAdapter
import vn.com.cyretro.qlnh.obnodex.model.Branch
import vn.com.cyretro.qlnh.obnodex.model.BranchWithDevice
import vn.com.cyretro.qlnh.obnodex.model.Kitchen
import vn.com.cyretro.qlnh.obnodex.model.Language
import vn.com.cyretro.qlnh.obnodex.model.LoginFormData
import vn.com.cyretro.qlnh.obnodex.model.UserLoginInfo
import vn.com.cyretro.qlnh.obnodex.model.getKitchenNameLocalize
import vn.com.cyretro.qlnh.obnodex.model.response.CommonInfoMobileManagerData
import vn.com.cyretro.qlnh.obnodex.model.response.LicenseGerResponse
import vn.com.cyretro.qlnh.obnodex.model.sync.LoginResponse
import vn.com.cyretro.qlnh.obnodex.ui.dialog.ConcurrencyDialog
import vn.com.cyretro.qlnh.obnodex.ui.login.callback.ICheckLicenseCallback

/**
 * Acts as its own MVP view; the View.OnClickListener override is empty, so clicks are handled by
 * the listener objects bound in onPresenterLoaded.
 */
class LoginActivity : MvpActivity<LoginContract.IView, LoginContract.IPresenter>(), LoginContract.IView,
    View.OnClickListener {
    /**
     * Kept in a field so onDestroy can dismiss whichever message dialog was shown last.
     */
    var infoDialog: MessageDialog? = null
    /**
     * Holds the device-name input dialog from showFormRegisterDevice so onDestroy can dismiss it.
     */
    var registerDialog: InputTextDialog? = null
    /**
     * Created by initLoadingProgress during onPresenterLoaded; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mLoadingProgress: LoadingProgressDialog
    /**
     * Saved user info for each connection mode, loaded by loadLoginInfos; either can be null if
     * the presenter returns none or is not yet attached.
     */
    var onlineLoginInfo: UserLoginInfo? = null
    var offlineLoginInfo: UserLoginInfo? = null
    /**
     * Set to the first branch by showBranchChoice; checkLicenseAndLogin reads it, so a branch
     * choice must come first or the lateinit access throws.
     */
    lateinit var mBranchSelected: Branch
    /**
     * Set to the first kitchen by showKitchenChoice before the user opens the kitchen popup.
     */
    lateinit var mKitchenSelected: Kitchen

    /**
     * Only updateTexts reads this: 0 selects the name hint, while anything else, including the -1
     * default and null, selects the URL address hint.
     */
    var serverType: Int? = -1

    /**
     * Remembered so updateTexts restores the current step's title, for example the branch title
     * after showBranchChoice, instead of the initial connection title.
     */
    var titleResId: Int = R.string.login_label_connect_with_internet
    /**
     * Makes the mode and focus defaults in onPresenterLoaded run once per activity instance, even
     * if the presenter is delivered again.
     */
    var isFirstLaunch: Boolean = true
    override fun createPresenter(): LoginContract.IPresenter {
        return LoginPresenter(LoginModelImpl())
    }

    override fun createView(): LoginContract.IView {
        return this
    }

    override fun initViews() {

    }

    override fun onClick(view: View?) {

    }

    /**
     * Binds listeners, loads saved user info, creates the loading dialog and fills the language
     * selector in that order; any exception is logged and the remaining steps are skipped.
     */
    override fun onPresenterLoaded(loader: Loader<LoginContract.IPresenter>, presenter: LoginContract.IPresenter?) {
        try {
            tvAppVersion?.let {
                val strAppVesion = getString(R.string.more_setting_product_info_label_app_version)
                it.text = strAppVesion.format("76.1.0.0")
            }
            bindCompanyCodeListeners()
            bindPasswordEditor()
            bindLoginButtons()
            loadLoginInfos()
            initLoadingProgress()
            setupLanguageSelector()

            if (isFirstLaunch) {
                isFirstLaunch = false
                // The login flag is cleared synchronously before anything else reads it, so the
                // screen starts as not logged in.
                AppCache.getInstance().putBooleanSync("Cache_Sync_Is_Login", false)
                // A missing saved login type falls back to ONLINE, so the first run shows the
                // online segment.
                val loginModeInt =
                    AppCache.getInstance().getIntOrDefault("Cache_Sync_LoginType", ConnectionMode2.ONLINE.value)
                // Segment 0 means online and 1 means offline, the same mapping getLoginMode reads
                // back; the mode listener is already registered by loadLoginInfos at this point.
                if (ConnectionMode2.fromValue(loginModeInt) == ConnectionMode2.ONLINE) {
                    mstbLoginMode.value = 0
                } else {
                    mstbLoginMode.value = 1
                }
                // Puts the cursor after any prefilled text, using 0 when a field has no text.
                edCompanyCode.setSelection(edCompanyCode.text?.length ?: 0)
                edUserName.setSelection(edUserName.text?.length ?: 0)
                edPassword.setSelection(edPassword.text?.length ?: 0)

                focusFirstEmptyField()
            }

        } catch (ex: Exception) {
            DeviceHelper.logException(ex)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_login
    }

    /**
     * Loader id under which the base activity keeps this screen's presenter.
     */
    override fun getLoaderId(): Int = 1009

    /**
     * A non-empty server message code is checked first and returns early when it matches one of
     * the four known codes; otherwise the numeric code decides. For example messageError "LG01"
     * shows the wrong-credentials toast whatever errorCodeIndex is, while an unknown message falls
     * through to the enum mapping.
     */
    override fun onLoginError(loginModeIndex: Int, errorCodeIndex: Int, messageError: String?) {
        try {
            // The loading dialog is dismissed before any message, so an error never leaves the
            // spinner on screen.
            dismissLoading()
            val loginError = LoginError.fromCode(
                    errorCodeIndex
            )
            if (messageError?.isNotEmpty() == true) {
                when (messageError) {
                    "LG00" -> { // link server không chính xác
                        InfoToast(this, getString(R.string.login_msg_web_address_incorrect)).show()
                        return
                    }
                    "LG01" -> {
                        InfoToast(this, getString(R.string.login_msg_login_information_incorrect)).show()
                        return
                    }
                    "LG02" -> {
                        InfoToast(this, getString(R.string.login_msg_access_denied)).show()
                        return
                    }
                    "LG04" -> {
                        // In online mode this shows the offline-mode message, and otherwise the
                        // online-mode message, matching the RESTAURANT_IS_OFFLINE_MODE and
                        // RESTAURANT_IS_ONLINE_MODE toasts below.
                        if (ConnectionMode2.fromValue(loginModeIndex) == ConnectionMode2.ONLINE)
                            InfoToast(this, getString(R.string.login_message_error_offline)).show()
                        else
                            InfoToast(this, getString(R.string.login_message_error_online)).show()
                        return
                    }

                }
            }
            // Three codes open a flow instead of a toast: a changed server device id resets sync
            // and asks to change device, offline out-of-sync asks to sync, and a new branch out of
            // sync opens the reset dialog.
            when (loginError) {
                LoginError.FAILED -> {
                    InfoToast(this, getString(R.string.login_msg_web_address_incorrect)).show()
                }

                LoginError.DEVICE_ID_SERVER_CHANGED -> resetSyncAndChangeDevice()

                LoginError.OFFLINE_OUT_SYNC -> showConfirmDialog()

                LoginError.NEW_BRANCH_OUT_SYNC -> showNewBrandDialog()

                LoginError.ACCESS_IS_DENIED_QUICK_SERVICE -> InfoToast(this, getString(R.string.login_msg_access_denied)).show()

                LoginError.ACCESS_IS_DENIED_QUICK_SERVICE_OFFLINE -> InfoToast(this, getString(R.string.login_msg_offline_login_failed)).show()

                LoginError.ACCESS_IS_DENIED_PERMISSION -> InfoToast(this, getString(R.string.login_msg_access_denied)).show()

                LoginError.WRONG_USERNAME_OR_PASSWORD -> InfoToast(this, getString(R.string.login_msg_login_information_incorrect)).show()

                LoginError.RESTAURANT_IS_OFFLINE_MODE -> InfoToast(this, getString(R.string.login_message_error_offline)).show()

                LoginError.RESTAURANT_IS_ONLINE_MODE -> InfoToast(this, getString(R.string.login_message_error_online)).show()

                else -> InfoToast(this, getString(R.string.login_msg_login_information_incorrect)).show()

            }
        } catch (ex: Exception) {
            // A failure while reporting the error is logged and replaced by the generic message.
            DeviceHelper.logException(ex)
            InfoToast(this, getString(R.string.common_msg_something_were_wrong)).show()
        }
    }

    /**
     * Branches are read from response.dataSerialized, not from commonData; commonData is passed on
     * to showBranchChoice for the later confirm step. A failed cast is logged and nothing is
     * shown.
     */
    override fun onNextSelectBranch(
            commonData: CommonInfoMobileManagerData,
            loginFormData: LoginFormData,
            userLogin: UserLoginInfo,
            response: LoginResponse
    ) {
        try {
            dismissLoading()
            val listBranch = (response.dataSerialized as CommonInfoMobileManagerData).listBranch as List<Branch>
            showBranchChoice(commonData, loginFormData, listBranch, userLogin, response)
        } catch (ex: Exception) {
            DeviceHelper.logException(ex)
        }
    }

    /**
     * Kitchens are looked up by branch id in the response's branch-to-kitchen map. A missing entry
     * is reported as ACCESS_IS_DENIED_PERMISSION for the current mode.
     */
    override fun onNextSelectKitchen(
            loginFormData: LoginFormData,
            userLogin: UserLoginInfo,
            response: LoginResponse,
            branchSelected: Branch) {
        val kitchens = (response.dataSerialized as CommonInfoMobileManagerData).listBranchMapKitchen?.get(branchSelected.branchID)
        if (kitchens != null) {
            // With three kitchens the picker is shown; a single kitchen skips the picker and login
            // continues with kitchens[0].
            if (kitchens.size > 1)
                showKitchenChoice(loginFormData, kitchens, userLogin, response, branchSelected)
            else
                continueLoginWithSyncDataByBranchAndKitchen(
                        loginFormData,
                        userLogin,
                        response,
                        branchSelected,
                        kitchens[0]
                )
        } else {
            onLoginError(getLoginMode().value, LoginError.ACCESS_IS_DENIED_PERMISSION.value, null)
        }
    }

    /**
     * The sync message and loading dialog are both posted to the main looper, so they appear in
     * that order after this call returns, while the presenter finishes login and starts syncing
     * for the chosen branch and kitchen.
     */
    override fun continueLoginWithSyncDataByBranchAndKitchen(
            loginFormData: LoginFormData,
            userLogin: UserLoginInfo,
            response: LoginResponse,
            branchSelected: Branch,
            kitchenSelected: Kitchen
    ) {
        try {
            val msgSyncData = getString(R.string.login_msg_sync_data)
            showSyncMessage(msgSyncData)
            showLoading()
            presenter?.completeLoginAndSyncDataWithBranchAndKitchen(
                    loginFormData,
                    userLogin,
                    response,
                    branchSelected,
                    kitchenSelected
            )
        } catch (ex: Exception) {
            DeviceHelper.logException(ex)
        }
    }

    /**
     * The result handler receives this activity, the mode and the user so it can report the sync
     * outcome back to this screen.
     */
    override fun onStartSyncDataAfterLoginSuccess(loginMode: Int, userLogin: UserLoginInfo) {
        SynchronizeController.getOrCreateInstance().startSynchronizeByLogin(SyncDataResultHandler(this, loginMode, userLogin))
    }

    override fun onRegisterDeviceSuccess() { // thông báo đăng ký thiết bị thành công
        val msgWaitingForSync = getString(R.string.license_register_device_add_success)
        infoDialog = MessageDialog.FACTORY.newInstance(msgWaitingForSync, "")
        infoDialog?.show(supportFragmentManager, MessageDialog::class.java.simpleName)
    }

    override fun onErrorDuplicateDeviceName(deviceNameRegister: String) { // trùng tên thiết bị hiển thị message nhập lại tên thiết bị
        val msgDuplicateDeviceName = getString(R.string.license_register_warning_duplicate_name)
        // The entered device name fills the placeholder in the warning text.
        val content = String.format(msgDuplicateDeviceName, deviceNameRegister)
        infoDialog = MessageDialog.FACTORY.newInstance(content, "")
        infoDialog?.show(supportFragmentManager, MessageDialog::class.java.simpleName)
    }

    override fun onErrorOverQuantityDevice(deviceNameRegister: String, companyCode: String?, userName: String?) { // vượt quá số lượng thiết bị cho phép
        // Going over the device limit is reported with the same generic message as any other
        // failure.
        onErrorSomethingWrong()
    }

    override fun onErrorSomethingWrong() { // xảy ra lỗi hiển thị message something were wrong
        InfoToast(this, getString(R.string.common_msg_something_were_wrong)).show()
    }

    override fun showFormPendingDevice() { // hiển thị thông báo chờ duyệt
        val formPending = getString(R.string.license_wating_active_message)
        infoDialog = MessageDialog.FACTORY.newInstance(formPending, "")
        infoDialog?.show(supportFragmentManager, MessageDialog::class.java.simpleName)
    }

    override fun showFormRegisterDevice(
        loginMode: ConnectionMode2,
        response: LicenseGerResponse,
        branchWithDevice: BranchWithDevice,
        callback: ICheckLicenseCallback
    ) { // hiển thị form nhập thông tin thiết bị
        val title = getString(R.string.register_dialog_title)
        val content = getString(R.string.register_dialog_description)
        val textName = getString(R.string.register_dialog_title_edit_text)
        // The device model is offered as the default name, or an empty placeholder when it is
        // unknown.
        val placeHolder = DeviceHelper.deviceModel ?: ""
        registerDialog = InputTextDialog.FACTORY.newInstance(title, content, textName, placeHolder)
        // The callback carries the mode, license response, branch and caller callback so the
        // license check can go on once a name is entered.
        registerDialog?.setCallback(LicenseInputCallback(this, loginMode, response, branchWithDevice, callback))
        registerDialog?.show(supportFragmentManager, InputTextDialog::class.java.simpleName)
    }

    override fun initData() {
        // Reports this screen to the analytics tracker when data is initialised.
        FireBaseTracker.getInstance().setCurrentScreen(this, "Màn hình đăng nhập", "Màn hình đăng nhập");
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismissed allowing state loss because the activity may already have saved its state when
        // it is destroyed.
        infoDialog?.dismissAllowingStateLoss()
        registerDialog?.dismissAllowingStateLoss()
    }

    /*****************************************************************************************************
     **
     ** METHODS
     **
     *****************************************************************************************************/
    /**
     * Chuẩn bị trường đầu tiên để nhập cho user
     */
    fun focusFirstEmptyField() {
        // Focus goes to the inner edContent EditText of the first blank field in the order company
        // code, user name, password; if all three are filled nothing is focused.
        if (edCompanyCode.text.isNullOrBlank()) {
            edCompanyCode.findViewById<EditText>(R.id.edContent)?.requestFocus()
        } else if (edUserName.text.isNullOrBlank()) {
            edUserName.findViewById<EditText>(R.id.edContent)?.requestFocus()
        } else if (edPassword.text.isNullOrBlank()) {
            edPassword.findViewById<EditText>(R.id.edContent)?.requestFocus()
        }
    }

    /**
     * Hiển thị confirm sync dữ liệu
     */
    fun showConfirmDialog() = SyncDialog(
        SyncDialogClickListener(this),
        LoginSyncAction(this)
    ).show(supportFragmentManager, SyncDialog::class.java.simpleName)

    /**
     * Hiển thị confirm thay đổi thiết bị
     */
    fun showChangeDeviceDialog() {
        // Reached through resetSyncAndChangeDevice after sync has been reset; the force listener
        // receives this activity.
        val dialog = ConcurrencyDialog(
            this,
            null,
            NotificationEvent.CHANGE_SERVER_DEVICE_ID,
            ConcurrencyForceListener(this@LoginActivity)
        )
        dialog.show()
    }


    /**
     * Shows ForgotPasswordDialog.
     */
    fun showPendingDialog() = ForgotPasswordDialog().show(supportFragmentManager, "")

    /**
     * Hiển thị ConcurrencyDialog với sự kiện NEW_BRAND
     */
    fun showNewBrandDialog() {
        // Reached for NEW_BRANCH_OUT_SYNC; the reset listener receives this activity.
        val dialog = ConcurrencyDialog(
            this,
            null,
            NotificationEvent.NEW_BRAND,
            ConcurrencyResetListener(this)
        )
        dialog.show()
    }

    /**
     * Gán lại tất cả language cho các view.
     */
    fun updateTexts() {
        // Every label is reloaded from resources, so calling this after the app language changes
        // refreshes the screen in place.
        ivLogo?.setImageResource(R.drawable.logo_cukcuk)
        tvAppDescription?.text =
            getString(R.string.more_setting_product_info_func_app_version)
        tvAppVersion?.text =
            String.format(getString(R.string.more_setting_product_info_label_app_version), "76.1.0.0")

        tvLoginTitle?.text = getString(titleResId)

        // serverType picks the hint: 0 asks for a name, any other value asks for a URL address.
        if (serverType != 0) {
            edCompanyCode.setHintText(getString(R.string.login_hint_url_address))
        } else {
            edCompanyCode.setHintText(getString(R.string.login_hint_url_name))
        }

        edUserName?.setHintText(getString(R.string.login_hint_user_name))
        edPassword?.setHintText(getString(R.string.login_hint_password))
        btnLogin?.text = getString(R.string.login_button_log_in)
        btnAccept?.text = getString(R.string.text_common_accept)
        tvForgotPassword?.text = getString(R.string.login_button_forgot_password)
    }

    /**
     * Reset đồng bộ và hiển thị ConcurrencyDialog theo sự kiện
     */
    fun handleDeviceChange(notificationEvent: NotificationEvent, syncAction:()->Unit) {
        try {
            // Uses getInstanceOrNull, so no controller is created just to be reset, unlike
            // resetSyncAndChangeDevice, which uses getOrCreateInstance.
            val synchronizeController = SynchronizeController.getInstanceOrNull()
            synchronizeController?.resetForFirstSynchronize()

            // syncAction is handed to the dialog listener and runs only through the dialog.
            val dialog = ConcurrencyDialog(
                this,
                null,
                notificationEvent,
                ConcurrencyDialogListener(syncAction)
            )
            dialog.show()
        } catch (ex: Exception) {
            DeviceHelper.logException(ex)
        }

    }

    /**
     * Đăng nhập với thông tin đã nhập
     */
    fun login() {
        // The service singletons of any earlier session are dropped on every attempt, before
        // validation, so the next calls are built for the address entered now.
        App.app.resetSingletons()
        // The custom fields expose their text as nullable strings, which validateLoginForm checks
        // before any cast.
        val companyCode = edCompanyCode.text
        val userName = edUserName.text
        val password = edPassword.text
        if (validateLoginForm(companyCode, userName, password)) {
            // The presenter normalizes the entered company code into a domain, and the field is
            // overwritten so the user sees the value actually used for login.
            val domain = presenter?.validateDomainFormat(companyCode) as String
            edCompanyCode.text = domain
            presenter?.login(domain, userName as String, password as String)
        }
    }

    /**
     * Kiểm tra các trường bắt buộc, báo lỗi và focus vào trường còn trống
     */
    fun validateLoginForm(companyCode: String?, userName: String?, password: String?): Boolean {
        // Fields are checked in order and the first empty one stops the check; for example with a
        // company code but no user name, the user-name toast shows and focus moves there without
        // the password being checked.
        if (companyCode.isNullOrEmpty()) {
            InfoToast(applicationContext, resources.getString(R.string.login_msg_error_address_required)).show()
            edCompanyCode.requestFocus()
            return false
        }
        if (userName.isNullOrEmpty()) {
            InfoToast(applicationContext, resources.getString(R.string.login_msg_error_user_name_required)).show()
            edUserName.requestFocus()
            return false
        }
        if (password.isNullOrEmpty()) {
            InfoToast(applicationContext, resources.getString(R.string.login_msg_error_password_required)).show()
            edPassword.requestFocus()
            return false
        }
        return true
    }


    /**
     * chọn tùy chọn kitchen
     */
    fun showKitchenChoice(
            loginFormData: LoginFormData,
            kitchens: List<Kitchen>,
            userLogin: UserLoginInfo,
            loginResponse: LoginResponse,
            branchSelected: Branch
    ) {
        // The keyboard is hidden before the form is swapped for the selector, and the first
        // kitchen is preselected and shown until the user picks another.
        edPassword.hideKeyboard()
        showKitchenSelectionLayout()
        titleResId = R.string.common_label_chose_kitchen_or_bar
        tvLoginTitle.text = getString(R.string.common_label_chose_kitchen_or_bar)
        tvNameBranchKitchen.text = kitchens[0].getKitchenNameLocalize()
        this.mKitchenSelected = kitchens[0]

        // Tapping the selector row opens the kitchen popup through ChooseKitchenCoroutine with the
        // full list.
        llSelectBranchKitchen.onClick(handler = ChooseKitchenCoroutine(this, kitchens))

        // Accept confirms the kitchen for the branch chosen earlier, carrying the login data
        // forward.
        btnAccept.onClickDisable1s(onClick = ConfirmKitchenCoroutine(this, branchSelected, loginFormData, userLogin, loginResponse))
    }

    /**
     * Hiển thị tùy chọn chi nhánh
     */
    fun showBranchChoice(
            commonInfoMobileManagerData: CommonInfoMobileManagerData,
            loginFormData: LoginFormData,
            branches: List<Branch>,
            userLogin: UserLoginInfo,
            loginResponse: LoginResponse
    ) {
        // Same layout switch as for kitchens; the first branch becomes mBranchSelected so
        // checkLicenseAndLogin has a branch even if the popup is never opened.
        edPassword.hideKeyboard()
        showKitchenSelectionLayout()
        titleResId = R.string.login_label_chose_branch_to_work
        tvLoginTitle.text = getString(R.string.login_label_chose_branch_to_work)
        tvNameBranchKitchen.text = branches[0].branchName
        this.mBranchSelected = branches[0]

        llSelectBranchKitchen.onClick(handler = ChooseBranchCoroutine(this, branches))

        // ConfirmBranchCoroutine also receives the common data needed by the license check.
        btnAccept.onClickDisable1s(onClick = ConfirmBranchCoroutine(this, commonInfoMobileManagerData, loginFormData, userLogin, loginResponse))
    }

    /**
     * Kiểm tra license và chuyển tới đăng nhập
     */
    fun checkLicenseAndLogin(
        commonInfoMobileManagerData: CommonInfoMobileManagerData,
        loginFormData: LoginFormData,
        userLogin: UserLoginInfo,
        loginResponse: LoginResponse
    ) {
        // The presenter decides whether the current mode is allowed for mBranchSelected; only
        // ALLOW goes on to the device license check, with a null company code sent as an empty
        // string.
        val loginMode = getLoginMode()
        val accessAllow =
            presenter?.checkBranchLoginMode(loginMode, mBranchSelected)

        if (accessAllow == AccessPolicy.ALLOW) {
            presenter?.checkLicenseDevice(
                mBranchSelected.branchID,
                loginMode,
                userLogin.companyCode ?: "",
                LicenseCheckCallback(this, commonInfoMobileManagerData, loginFormData, userLogin, loginResponse, loginMode)
            )

        } else {
            // NOT_ALLOW_ONLINE means the restaurant runs offline, so the offline-mode error is
            // shown; NOT_ALLOW_OFFLINE maps to the online-mode error, and any other result,
            // including a null presenter, gives FAILED.
            val loginError = if (accessAllow == AccessPolicy.NOT_ALLOW_ONLINE) {
                LoginError.RESTAURANT_IS_OFFLINE_MODE
            } else if (accessAllow == AccessPolicy.NOT_ALLOW_OFFLINE) {
                LoginError.RESTAURANT_IS_ONLINE_MODE
            } else {
                LoginError.FAILED
            }

            onLoginError(loginMode.value, loginError.value, null)
        }
    }

    /**
     * Hiển thị chọn bếp
     */
    fun showKitchenPopup(kitchens: List<Kitchen>) {
        val view = layoutInflater.inflate(R.layout.dialog_select_kitchen, null)
        // The popup is as wide as the selector row and focusable, so it takes input while open.
        val popup = PopupWindow(
                view,
                llSelectBranchKitchen.width,
                WindowManager.LayoutParams.WRAP_CONTENT,
                true
        )
        val builder = OnlyAdapter.newBuilder()
        builder.setViewHolderFactory(KitchenViewHolderFactory.INSTANCE)
        // The click listener gets the popup as well as the activity, together with the row
        // selection.
        builder.setItemClickListener(KitchenClickListener(this@LoginActivity, popup))
        val adapter = builder.build()
        adapter.updateData(kitchens)
        // The layout must contain rvKitchenList; otherwise the non-null assertion throws.
        view.findViewById<RecyclerView>(R.id.rvKitchenList)!!.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(App.app, RecyclerView.VERTICAL, false)
            setAdapter(adapter)
        }
        //Hiển thị PopupWindow
        popup.setBackgroundDrawable(BitmapDrawable())
        popup.isOutsideTouchable = true
        popup.showAsDropDown(llSelectBranchKitchen)
    }

    /**
     * Hiển thị chọn chi nhánh
     */
    fun showBranchPopup(branches: List<Branch>) {
        val view = layoutInflater.inflate(R.layout.dialog_select_branch, null)
        // The layout manager is set here, while the adapter is attached further down after the
        // popup exists.
        if (view != null) {
            view.findViewById<RecyclerView>(R.id.rvBranchList)!!.apply {
                setHasFixedSize(true)
                layoutManager = LinearLayoutManager(this@LoginActivity, RecyclerView.VERTICAL, false)
            }
        }

        val popup = PopupWindow(
                view,
                llSelectBranchKitchen.width,
                WindowManager.LayoutParams.WRAP_CONTENT,
                true
        )

        //Hiển thị PopupWindow
        popup.setBackgroundDrawable(BitmapDrawable())
        popup.isOutsideTouchable = true

        val builder = OnlyAdapter.newBuilder()
        // Branch rows use LoginSummaryViewHolderFactory rather than the kitchen row factory.
        builder.setViewHolderFactory(LoginSummaryViewHolderFactory)
        builder.setItemClickListener(BranchClickListener(this@LoginActivity, popup))
        val adapter = builder.build()
        adapter.updateData(branches)
        view.findViewById<RecyclerView>(R.id.rvBranchList)!!.apply {
            setAdapter(adapter)
        }
        popup.showAsDropDown(llSelectBranchKitchen)
    }

    /**
     * Hiển thị message đồng bộ dữ liệu
     */
    fun showSyncMessage(message: String) {
        // Posting to the main looper makes this callable from any thread; even on the main thread
        // it runs later, in the order of other posts.
        Handler(Looper.getMainLooper()).post(ShowSyncDialogRunnable(this, message))
    }

    /**
     * Hiển thị load data ở bước login
     */
    override fun showLoading() {
        // Posted like showSyncMessage, so a show followed by a dismiss always runs in that order.
        Handler(Looper.getMainLooper()).post(ShowDialogRunnable(this))
    }

    /**
     * Ẩn hiển thị load ở bước login
     */
    override fun dismissLoading() {
        // Posted after any pending show, so a quick error still dismisses a dialog shown just
        // before.
        Handler(Looper.getMainLooper()).post(DismissLoadingTask(this))
    }

    /**
     * Get danh sách ngôn ngữ
     */
    fun getLanguages(): List<Language> = LanguageHandler.getInstance().languages

    /**
     * Get loại chế độ bán hàng của app
     */
    fun getLoginMode(): ConnectionMode2 {
        // Segment 0 is online and every other value is offline.
        return if (mstbLoginMode.value == 0) ConnectionMode2.ONLINE else ConnectionMode2.OFFLINE
    }

    /**
     * Khởi tạo để đồng bộ lần đầu
     */
    fun resetSyncAndChangeDevice() {
        // Sync is reset before the change-device dialog opens; if the reset throws, the error is
        // logged and no dialog is shown.
        try {
            SynchronizeController.getOrCreateInstance().resetForFirstSynchronize()
            showChangeDeviceDialog()
        } catch (ex: Exception) {
            DeviceHelper.logException(ex)
        }

    }

    /**
     * Ẩn form đăng nhập, hiển thị phần chọn chi nhánh/bếp
     */
    fun showKitchenSelectionLayout() {
        // The form views are made INVISIBLE rather than GONE so the layout keeps its size, and
        // disabled so they take no input; nothing in this class shows them again.
        mstbLoginMode.visibility = View.INVISIBLE
        mstbLoginMode.isEnabled = false
        edCompanyCode.visibility = View.INVISIBLE
        edCompanyCode.isEnabled = false
        edUserName.visibility = View.INVISIBLE
        edUserName.isEnabled = false
        edPassword.visibility = View.INVISIBLE
        edPassword.isEnabled = false
        btnAccept.visibility = View.VISIBLE
        btnLogin.visibility = View.GONE
        llSelectBranchKitchen.visibility = View.VISIBLE
    }

    /**
     * Hiển thị ngôn ngữ đang chọn
     */
    fun setupLanguageSelector() {
        val select = LanguageHandler.getInstance().resolveLanguageCode
        // TextUtils.equals also treats two nulls as equal; with no matching language the icon
        // stays as it was and the name is cleared to null.
        val language = getLanguages().filter { TextUtils.equals(it.languageCode, select) }.firstOrNull()
        language?.let {
            tvIcon.setImageResource(it.languageResourceIcon)
        }
        tvName.text = language?.name

        // Tapping the language row is handled by LanguageClickListener with this activity.
        lnLanguage.setOnClickListener(LanguageClickListener(this))
    }

    fun initLoadingProgress() {
        // The dialog starts with no message and cannot be cancelled by back or outside touch, so
        // the user waits until dismissLoading.
        mLoadingProgress = LoadingProgressDialog(this)
        mLoadingProgress.updateMessage(null)
        mLoadingProgress.setCancelable(false)
        mLoadingProgress.setCanceledOnTouchOutside(false)
    }

    fun loadLoginInfos() {
        // Both modes are loaded up front so switching modes needs no new presenter call here.
        onlineLoginInfo = presenter?.getUserInfo(ConnectionMode2.ONLINE)
        offlineLoginInfo = presenter?.getUserInfo(ConnectionMode2.OFFLINE)

        // Registered before onPresenterLoaded sets the initial segment value.
        mstbLoginMode.setOnValueChangedListener(LoginModeChangeListener(this))
    }

    /**
     * Bind các sự kiện đăng nhập
     */
    fun bindLoginButtons() {
        // Login and forgot-password taps run the coroutine handlers, which call back into this
        // activity.
        btnLogin.onClickDisable1s(onClick = LoginCoroutine(this))
        tvForgotPassword.onClickDisable1s(onClick = ForgotPasswordCoroutine(this))
    }

    /**
     * Thao tác phần nhập mật khẩu
     */
    fun bindPasswordEditor() {
        // The password field's editor action, such as the keyboard's done key, goes to
        // LoginEditorActionListener.
        edPassword.setMEditorActionListener(LoginEditorActionListener(this))
    }

    /**
     * Gán các sự kiện cho ô nhập địa chỉ và nút thông tin sản phẩm
     */
    fun bindCompanyCodeListeners() {
        // Focus changes on the company code field go to CompanyCodeFocusListener.
        edCompanyCode.setMFocusChangeListener(
                CompanyCodeFocusListener(this)
        )
        // The field's submit button starts ScanIpClickAction, and the info icon opens product info
        // through its own listener.
        edCompanyCode.setSubmitOnClickListener(ScanIpClickAction(this))
        ivInfoKDS.setOnClickListener(ProductInfoClickListener(this))
    }
}
