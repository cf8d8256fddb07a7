/*
 * Drives the login screen: it cleans up the company domain the user typed, picks online or offline
 * mode from the host suffix, and hands the login call to the model with a LoginResponseParser.
 * Once a branch is chosen, it builds that branch's kitchen list, adding synthetic all-kitchen,
 * all-bar or unassigned entries, then either goes straight to sync or asks the view to pick a
 * kitchen. Device licensing flows through checkLicenseDevice, parseLicenseGerResponse and
 * registerDevice. The last step runs resolveLoginResult on an IO thread to decide whether local
 * data must be reset before the login data is cached. Each subscription's disposable is kept in
 * disposables, and registerDevice needs the lateinit user fields to be set first.
 */
package app.login.callbacks

import android.text.TextUtils
import app.base.BasePresenter
import app.kitchen.dispatch.KitchenDefaults
import app.kitchen.dispatch.RoleChecker
import app.kitchen.enums.AccessPolicy
import app.kitchen.enums.ConnectionMode
import app.kitchen.enums.LoginError
import app.kitchen.enums.RecordState
import app.kitchen.enums.ConnectionMode2
import app.kitchen.enums.Station
import app.util.DeviceHelper
import app.format.DateUtilsKt.formatDate
import app.util.DateFormats
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.apache.commons.lang3.StringUtils
import vn.com.cyretro.qlnh.obnodex.model.Branch
import vn.com.cyretro.qlnh.obnodex.model.BranchWithDevice
import vn.com.cyretro.qlnh.obnodex.model.Kitchen
import vn.com.cyretro.qlnh.obnodex.model.LicenseGerData
import vn.com.cyretro.qlnh.obnodex.model.LoginFormData
import vn.com.cyretro.qlnh.obnodex.model.RegisterDeviceInfo
import vn.com.cyretro.qlnh.obnodex.model.UserInfo
import vn.com.cyretro.qlnh.obnodex.model.UserLoginInfo
import vn.com.cyretro.qlnh.obnodex.model.request.RegisterDeviceInfoParam
import vn.com.cyretro.qlnh.obnodex.model.response.CommonInfoMobileManagerData
import vn.com.cyretro.qlnh.obnodex.model.response.LicenseGerResponse
import vn.com.cyretro.qlnh.obnodex.model.sync.LoginResponse
import vn.com.cyretro.qlnh.obnodex.ui.login.LoginContract
import vn.com.cyretro.qlnh.obnodex.ui.login.callback.ICheckLicenseCallback
import vn.com.cyretro.qlnh.obnodex.util.GsonHelper
import java.util.Locale

class LoginPresenter(model: LoginContract.IModel) :
    BasePresenter<LoginContract.IView, LoginContract.IModel>(model), LoginContract.IPresenter {

    /**
     * Read by registerDevice for the requesting employee's ID; as a lateinit it must be assigned
     * before that call, or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var mUserInfo: UserInfo
    /**
     * Sent as the company code of the device registration request and its JSON payload, under the
     * same assign-before-use rule as mUserInfo.
     */
    lateinit var mCompanyCode: String
    lateinit var mUserName: String
    /**
     * Replaced on each parseLicenseGerResponse call with the decoded license payload, or null when
     * the response has no data; a decoding exception leaves the previous value in place.
     */
    var mLicenseData: LicenseGerData? = null

    override fun getUserInfo(loginMode: ConnectionMode2): UserLoginInfo? {
        return model?.getUserInfo(loginMode)
    }

    override fun updateUserRoleLatest(): Boolean {
        return model?.updateUserRoleLatestIfNecessary() ?: false
    }

    override fun getSuggestDomainOnline(): String? {
        return model?.getSuggestDomainOnline()
    }

    override fun getSuggestDomainOffline(): String? {
        return model?.getSuggestDomainOffline()
    }

    /**
     * Online means the text contains any of the four hosted suffixes, so "abc.cukcuk.vn" is online
     * while a bare "shop01" is offline.
     */
    override fun isLoginOnline(uri: String): Boolean {
        return uri.contains(".cukcuk.vn") ||
                uri.contains(".cukcuk2.misa.local") ||
                uri.contains(".cukcuk2.com.local") ||
                uri.contains(".cukcuk.com")
    }

    /**
     * Rebuilds a full host from a loose entry. "abc.cukcuk.vn" filters to "abc", and its leftover
     * suffix ".cukcuk.vn" is recognized, so the result is "abc.cukcuk.vn". "abc" has an empty
     * suffix and takes the model's default suffix. Null or empty input is returned unchanged.
     */
    override fun validateDomainFormat(domain: String?): String? {
        var domainFormat = domain
        if (!domain.isNullOrEmpty()) {
            domainFormat = filterSpecialCharacterDomain(domain)
            if (!domainFormat.isNullOrEmpty() && !domainFormat.contains(".", true)) {
                // The filtered text has no dot here, so the split yields the whole filtered string
                // as the subdomain.
                val subDomain = StringUtils.split(domainFormat.toLowerCase(Locale.getDefault()), ".")[0]
                var suffix: String? = domain?.removePrefix(subDomain)
                if (suffix.isNullOrEmpty()) {
                    suffix = model?.getSuffixDomainUrl()
                } else {
                    if (!suffix.equals(".cukcuk.vn", true) &&
                        !suffix.equals(".cukcuk.com", true) &&
                        !suffix.equals(".cukcuk2.misa.local", true) &&
                        !suffix.equals(".cukcuk2.com.local", true)
                    ) {
                        suffix = model?.getSuffixDomainUrl()
                    }
                }
                domainFormat = String.format("%s%s", subDomain, suffix)
            }
        }
        return domainFormat
    }

    override fun filterSpecialCharacterDomain(uri: String?): String? {
        var url = uri
        if (!uri.isNullOrEmpty()) {
            if (uri!!.toLowerCase().contains(".cukcuk.vn")) {
                url = uri.replace(".cukcuk.vn".toRegex(), "")
            }
            if (url!!.toLowerCase().contains(".cukcuk.com")) {
                url = url.replace(".cukcuk.com".toRegex(), "")
            }
            if (url!!.contains("www.")) {
                url = url.replace("www.".toRegex(), "")
            }
            if (url!!.contains("http://")) {
                url = url.replace("http://".toRegex(), "")
            }
            if (url!!.contains("https://")) {
                url = url.replace("https://".toRegex(), "")
            }
            if (url!!.contains("www.http://")) {
                url = url.replace("http://".toRegex(), "")
            }
            if (url!!.contains("www.https://")) {
                url = url.replace("https://".toRegex(), "")
            }
            if (url!!.contains("/")) {
                url = url.replace("/".toRegex(), "")
            }
        }
        return url
    }

    /**
     * Returns the lowercased first dot-separated label, or an empty string when there is no dot;
     * the library split skips empty tokens, so a leading dot is ignored.
     */
    override fun getSubDomain(uri: String): String {
        var subDomain = ""
        if (uri.isNotEmpty() && uri.contains(".")) {
            subDomain = StringUtils.split(uri.toLowerCase(Locale.getDefault()), ".")[0]
        }
        return subDomain
    }

    override fun login(companyCodeByUserEnter: String, userName: String, passWord: String) {
        view?.showLoading()
        val eLoginMode = if (isLoginOnline(companyCodeByUserEnter))
            ConnectionMode2.ONLINE
        else
            ConnectionMode2.OFFLINE
        val subDomain =
            if (eLoginMode == ConnectionMode2.ONLINE) getSubDomain(companyCodeByUserEnter) else companyCodeByUserEnter
        val scheme = if (eLoginMode == ConnectionMode2.ONLINE) "https://" else "http://"
        val url = String.format("%s%s", scheme, companyCodeByUserEnter)
        val suffixDomain = companyCodeByUserEnter.removePrefix(subDomain)
        val subDomainOrCompanyCode =
            if (eLoginMode == ConnectionMode2.ONLINE) subDomain else companyCodeByUserEnter
        val loginInfo = UserLoginInfo(subDomainOrCompanyCode, userName, passWord)
        val formData = LoginFormData(eLoginMode, subDomain, scheme, suffixDomain, companyCodeByUserEnter)

        // The model performs the request, and LoginResponseParser receives the result together
        // with the derived form data needed later in the branch and kitchen steps.
        val disposable = model?.login(
            eLoginMode.value,
            url,
            subDomainOrCompanyCode,
            userName,
            passWord,
            LoginResponseParser(this, subDomainOrCompanyCode, loginInfo, eLoginMode, formData))

        disposable?.let { disposables.add(it) }
    }

    /**
     * Decides, after a branch is picked, whether login can continue directly or the user must
     * choose a kitchen.
     */
    override fun onContinueLoginWithBranch(branchSelected: Branch, commonData: CommonInfoMobileManagerData, loginFormData: LoginFormData, userLoginInfo: UserLoginInfo, response: LoginResponse, loginMode: ConnectionMode2) {
        // A branch with no mapped list, or with a list that is not mutable, ends up null and is
        // reported as access denied.
        val listKitchen = commonData.listBranchMapKitchen[branchSelected.branchID] as? MutableList<Kitchen>
        if (listKitchen.isNullOrEmpty()) {
            view?.onLoginError(loginMode.value, LoginError.ACCESS_DATA_RESTAURANT_IS_DENIED.value, null)
            return
        }
        // Sorting happens before the synthetic entries are prepended, so those entries stay first
        // and the real kitchens keep their sorted order.
        listKitchen.sortWith(KitchenNameComparator())
        buildKitchenBarForManagerIfNecessary(listKitchen)
        val userInfo = commonData.userInfo
        val hasReturnOrderRole = RoleChecker.hasReturnOrderRole(userInfo?.listRole.orEmpty())
        // Users with the return-order role proceed with the prepended unassigned kitchen. This
        // path returns before the list is written back to commonData.
        if (hasReturnOrderRole) {
            listKitchen.add(0, KitchenDefaults.INSTANCE.createUnassignedKitchen())
            view?.continueLoginWithSyncDataByBranchAndKitchen(loginFormData, userLoginInfo, response, branchSelected, listKitchen[0])
            return
        }
        // The map gets the list with its synthetic entries, so a later kitchen picker sees them.
        commonData.listBranchMapKitchen[branchSelected.branchID] = listKitchen
        // Exactly one entry means there is nothing to choose. Synthetic entries count toward the
        // size, so one real kitchen plus an added aggregate still leads to the picker.
        if (listKitchen.size == 1) {
            val kitchenSelected = listKitchen[0]
            view?.continueLoginWithSyncDataByBranchAndKitchen(loginFormData, userLoginInfo, response, branchSelected, kitchenSelected)
            return
        }
        view?.dismissLoading()
        view?.onNextSelectKitchen(loginFormData, userLoginInfo, response, branchSelected)
    }

    /**
     * Mutates the given list in place and returns that same list. Nothing is added when the list
     * is empty or when its first kitchen allows multi-serve.
     */
    override fun buildKitchenBarForManagerIfNecessary(kitchenListByBranch: MutableList<Kitchen>): List<Kitchen> {
        val kitchen = kitchenListByBranch.firstOrNull()
        if (kitchen != null && !kitchen.isAllowMutilServeDishNew) {
            val result = countKitchenTypes(kitchenListByBranch)
            val containKitchen = result.first
            val containBar = result.second

            // Example: types KITCHEN, BAR, ALL count two kitchen-or-all and two bar-or-all, so the
            // list becomes all-kitchen, all-bar, then the originals. KITCHEN, KITCHEN, BAR adds
            // only all-kitchen at index 0.
            if (containKitchen && containBar) {
                val kitchenOrAllCount = kitchenListByBranch.count { it.kitchenType == Station.KITCHEN.type || it.kitchenType == Station.ALL.type }
                val barOrAllCount = kitchenListByBranch.count { it.kitchenType == Station.BAR.type || it.kitchenType == Station.ALL.type }
                if (kitchenOrAllCount > 1) {
                    kitchenListByBranch.add(0, KitchenDefaults.INSTANCE.createAllKitchen())
                }
                if (barOrAllCount > 1) {
                    // The all-bar entry goes after an all-kitchen entry when one was just
                    // inserted, and at the front otherwise.
                    kitchenListByBranch.add(if (kitchenOrAllCount > 1) 1 else 0, KitchenDefaults.INSTANCE.createAllBarKitchen())
                }
            } else if (containKitchen) {
                val kitchenOrAllCount = kitchenListByBranch.count { it.kitchenType == Station.KITCHEN.type || it.kitchenType == Station.ALL.type }
                if (kitchenOrAllCount > 1) {
                    kitchenListByBranch.add(0, KitchenDefaults.INSTANCE.createAllKitchen())
                }
            } else if (containBar) {
                val barOrAllCount = kitchenListByBranch.count { it.kitchenType == Station.BAR.type || it.kitchenType == Station.ALL.type }
                if (barOrAllCount > 1) {
                    kitchenListByBranch.add(0, KitchenDefaults.INSTANCE.createAllBarKitchen())
                }
            }
        }
        return kitchenListByBranch
    }

    /**
     * Returns a pair of flags: whether the list has a kitchen station and whether it has a bar. An
     * empty list returns both false. A single ALL station sets neither flag by itself.
     */
    private fun countKitchenTypes(kitchens: List<Kitchen>): Pair<Boolean, Boolean> {
        var containKitchen = false
        var containBar = false
        var countAll = 0
        if (kitchens.isEmpty()) {
            return Pair(containKitchen, containBar)
        }
        for (k in kitchens) {
            if (k.kitchenType == Station.BAR.type) {
                containBar = true
            } else if (k.kitchenType == Station.KITCHEN.type) {
                containKitchen = true
            }
            if (k.kitchenType == Station.ALL.type) {
                ++countAll
            }
        }
        // more than one ALL station counts as both kitchen and bar
        if (countAll > 1) {
            containKitchen = true
            containBar = true
        }
        return Pair(containKitchen, containBar)
    }

    /**
     * Blocks logging into an offline-only branch through an online domain, and the reverse. Any
     * other combination, including an unrecognized branch mode, is allowed.
     */
    override fun checkBranchLoginMode(currentLoginMode: ConnectionMode2, branch: Branch): AccessPolicy {
        val branchLoginMode = ConnectionMode.fromValue(branch.loginMode)
        if (branchLoginMode == ConnectionMode.OFFLINE && currentLoginMode == ConnectionMode2.ONLINE) {
            return AccessPolicy.NOT_ALLOW_ONLINE
        }
        if (branchLoginMode == ConnectionMode.ONLINE && currentLoginMode == ConnectionMode2.OFFLINE) {
            return AccessPolicy.NOT_ALLOW_OFFLINE
        }
        return AccessPolicy.ALLOW
    }

    override fun checkLicenseDevice(branchId: String, loginMode: ConnectionMode2, companyCode: String, callback: ICheckLicenseCallback) {
        // The same device identifier is passed to the license check and later used as both
        // hardware ID and device ID at registration.
        val deviceId: String = DeviceHelper.getDeviceId()
        // LicenseResponseHandler receives the outcome along with the branch and callback, so the
        // license decision can be reported back to the caller.
        val disposable = model?.checkLicenseDeviceManager(
            loginMode,
            companyCode,
            deviceId,
            3,
            3,
            LicenseResponseHandler(this, loginMode, branchId, callback))
        disposable?.let { disposables.add(it) }
    }

    /**
     * Builds a registration record from the lateinit user fields and the current device,
     * serializes it to JSON, and sends it as the param's data string.
     */
    override fun registerDevice(loginMode: ConnectionMode2, response: LicenseGerResponse, branchWithDevice: BranchWithDevice, deviceNameRegister: String, callback: ICheckLicenseCallback) {
        view?.showLoading()
        val registerDeviceInfo = RegisterDeviceInfo()
        val deviceId: String = DeviceHelper.getDeviceId()
        // A fresh UUID is generated on every call, so repeated registrations send different
        // management IDs for the same hardware.
        registerDeviceInfo.deviceManagementID = DeviceHelper.generateUuid()
        registerDeviceInfo.hardwareID = deviceId
        registerDeviceInfo.deviceName = deviceNameRegister
        registerDeviceInfo.defaultDeviceName = DeviceHelper.deviceModel
        registerDeviceInfo.deviceType = 3
        registerDeviceInfo.userRequire = mUserInfo.employeeID
        registerDeviceInfo.userRequireName = mUserName
        registerDeviceInfo.status = 1
        registerDeviceInfo.productType = 3
        // The last login date is the device's GMT time formatted with the ISO date-time pattern.
        registerDeviceInfo.lastLoginDate = formatDate(DeviceHelper.gmtDate, DateFormats.isoDateTimePattern)
        registerDeviceInfo.productVersionInfo = "76.1.0.0"
        registerDeviceInfo.branchID = branchWithDevice.branchID
        registerDeviceInfo.companyCode = mCompanyCode
        registerDeviceInfo.userID = mUserInfo.employeeID
        registerDeviceInfo.deviceID = deviceId
        val param = RegisterDeviceInfoParam()
        val jsonData = GsonHelper.getSharedGson().toJson(registerDeviceInfo, RegisterDeviceInfo::class.java)
        param.data = jsonData
        val disposable = model?.registerDevice(
            loginMode,
            mCompanyCode,
            param,
            DeviceRegistrationHandler(this, callback, deviceNameRegister))
        disposable?.let { disposables.add(it) }
    }

    override fun completeLoginAndSyncDataWithBranchAndKitchen(loginFormData: LoginFormData, userLogin: UserLoginInfo, response: LoginResponse, branchSelected: Branch, kitchenSelected: Kitchen) {
        val loginMode = loginFormData.eLoginMode.value
        // The callable runs on the IO scheduler because it can reset the database. Results and
        // errors reach the view on the main thread through the two consumers.
        val disposable = Single
            .fromCallable(LoginResultCallable(this, loginFormData, userLogin, response, branchSelected, kitchenSelected))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(LoginResultConsumer(this, loginMode, userLogin), LoginErrorConsumer2(this, loginMode))

        disposables.add(disposable)
    }

    /**
     * Compares the stored branch, company and mode with this login to decide whether local data
     * must be wiped. Unsynced records block a wipe. Otherwise the login data is cached and NONE is
     * returned.
     */
    fun resolveLoginResult(loginData: LoginFormData, loginInfo: UserLoginInfo, response: LoginResponse, branchSelected: Branch, kitchenSelected: Kitchen): LoginError {
        val loginMode = loginData.eLoginMode.value
        val serverCommonInfo = response.dataSerialized
        val userInfo = serverCommonInfo?.userInfo
        val listDbOption = serverCommonInfo?.listDBOption
        val oldFirstBranch = model?.getOldBranchID()
        val oldCompanyCode = model?.getOldCompanyCode()
        val countDataNoSync = model?.getDataNotSyncCount() ?: 0
        val oldLoginMode = model?.getOldLoginType()
        var firstTimeLogin = true

        // With no stored company or branch, this is treated as a first login: only the sync table
        // is cleared, and caching goes ahead.
        if (oldCompanyCode == null || oldFirstBranch == null) {
            model?.deleteAllRecordSynchronizeDataTable()
        } else if (!oldFirstBranch.equals(branchSelected.branchID, true)) {
            if (countDataNoSync > 0) {
                return LoginError.NEW_BRANCH_OUT_SYNC
            }
            val signOutSuccess = model?.resetDatabase() ?: false
            if (!signOutSuccess) {
                return LoginError.FAILED
            }
            model?.clearAllCache()
            model?.saveFirstTimeLoginCache()
        } else if (!loginInfo.companyCode.equals(oldCompanyCode, true) || !oldFirstBranch.equals(branchSelected.branchID, true)) {
            // Offline logins compare the server's "CompanyCode" database option, falling back to
            // the entered code. Online logins compare the entered code.
            val companyCode = listDbOption?.find { it.optionID == "CompanyCode" }?.optionValue
                ?: loginInfo.companyCode
            if (oldFirstBranch.equals(branchSelected.branchID, true)) {
                if (loginMode == ConnectionMode2.OFFLINE.value && oldLoginMode == ConnectionMode2.OFFLINE.value) {
                    val equalsCompany = (companyCode != null && companyCode.equals(oldCompanyCode, true))
                    firstTimeLogin = !equalsCompany
                } else if (loginMode == ConnectionMode2.ONLINE.value && oldLoginMode == ConnectionMode2.ONLINE.value) {
                    val equalsVersion = (loginInfo.companyCode != null && loginInfo.companyCode.equals(oldCompanyCode, true))
                    firstTimeLogin = !equalsVersion
                }
                // firstTimeLogin stays true when the mode differs from the stored mode, so
                // switching between online and offline also resets local data.
                if (firstTimeLogin) {
                    if (countDataNoSync > 0) {
                        return LoginError.OFFLINE_OUT_SYNC
                    }
                    val signOutSuccess = model?.resetDatabase() ?: false
                    if (!signOutSuccess) {
                        return LoginError.FAILED
                    }
                    model?.clearAllCache()
                    model?.saveFirstTimeLoginCache()
                }
            }
        } else if (ConnectionMode2.fromValue(loginMode) == ConnectionMode2.OFFLINE) {
            val oldDeviceID = model?.getServerDeviceID()
            if (!oldDeviceID.isNullOrEmpty() && oldDeviceID != response.deviceID) {
                return LoginError.DEVICE_ID_SERVER_CHANGED
            }
        }

        // The user info is attached before caching, so the saved login info carries the server's
        // user data.
        loginInfo.userInfo = userInfo

        model?.saveLoginDataCache(
            loginData,
            loginInfo,
            response.isServer,
            response.deviceID,
            serverCommonInfo?.listBranchMapKitchen,
            serverCommonInfo?.listDBOption,
            branchSelected,
            kitchenSelected)

        return LoginError.NONE
    }

    // Groups the active kitchens under the branch they belong to
    fun buildBranchMapKitchen(listBranch: List<Branch>?, listKitchen: List<Kitchen>?): Map<String, List<Kitchen>> {
        val branchMapKitchen = LinkedHashMap<String, List<Kitchen>>()
        if (listBranch != null) {
            for (branch in listBranch) {
                val kitchens = ArrayList<Kitchen>()
                if (listKitchen != null) {
                    for (kitchen in listKitchen) {
                        if (kitchen.branchID.equals(branch.branchID, true) && !kitchen.inactive) {
                            kitchens.add(kitchen)
                        }
                    }
                }
                kitchens.size
                branchMapKitchen[branch.branchID] = kitchens
            }
        }
        return branchMapKitchen
    }

    override fun saveUserLogin(loginModeValue: Int, userLogin: UserLoginInfo) {
        model?.saveUserLogin(loginModeValue, userLogin)
    }

    /**
     * Decides device access for the given branch from the license payload. No payload, no branch
     * list, no matching branch, or any exception leads to callback.onAccept.
     */
    fun parseLicenseGerResponse(loginMode: ConnectionMode2, licenseGerResponse: LicenseGerResponse, branchId: String, callback: ICheckLicenseCallback) {
        try {
            mLicenseData = if (licenseGerResponse.data != null)
                GsonHelper.getSharedGson().fromJson(licenseGerResponse.data, LicenseGerData::class.java)
            else
                null
            val listBranchWithDeviceOrEmpty = mLicenseData?.listBranchWithDevice
            if (listBranchWithDeviceOrEmpty.isNullOrEmpty()) {
                callback.onAccept()
                return
            }
            var callHandle = false
            // Only the first entry whose branch ID matches is handled; callHandle stops the loop
            // after it.
            for (branchWithDevice in listBranchWithDeviceOrEmpty) {
                if (callHandle) break
                if (!TextUtils.equals(branchId, branchWithDevice.branchID)) continue

                callHandle = true
                val recordStatus: RecordState = RecordState.fromValue(branchWithDevice.deviceStatus)
                when (recordStatus) {
                    // A device with no record for this branch gets the registration form, which
                    // leads into registerDevice.
                    RecordState.NONE -> {
                        view?.dismissLoading()
                        view?.showFormRegisterDevice(loginMode, licenseGerResponse, branchWithDevice, callback)
                    }
                    // Pending or deleted devices only see the pending notice, and the callback is
                    // not invoked on this path.
                    RecordState.PENDING, RecordState.DELETE -> {
                        view?.dismissLoading()
                        view?.showFormPendingDevice()
                    }
                    else -> callback.onAccept()
                }
            }
            if (!callHandle) {
                callback.onAccept()
            }
        } catch (e: Exception) {
            DeviceHelper.logException(e)
            callback.onAccept()
        }
    }
}
