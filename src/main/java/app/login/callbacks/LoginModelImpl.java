/*
 * Persists the outcome of a login into the AppCache key-value store, reads those values back, and
 * starts the network calls for licence checks, device registration and login. saveLoginDataCache
 * writes the "Cache_Sync_" entries and the sub-domain suggestions, which clearSyncCache and
 * clearLoginCache later remove and which the getOld* and getServerDeviceID getters read. Each
 * network method builds a service for a URL derived from the connection mode and company code,
 * runs the request on the io scheduler, and delivers the result on the Android main thread through
 * consumer objects that wrap the caller's callback. The Disposable it returns lets the caller
 * cancel the request. The database methods hand off to the DatabaseManager, DLUserRole and
 * DLSynchronizeData singletons.
 */
package app.login.callbacks;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.format.CollectionUtilsKt;
import app.kitchen.enums.ConnectionMode2;
import app.net.client.AppServiceHolder;
import app.service.client.AuthApiService;
import app.service.client.DetailWrapperBuilder;
import app.service.client.PublicService;
import app.service.client.RegisterDeviceService;
import app.util.AppCache;

import app.util.DeviceHelper;
import database.update.DatabaseManager;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import vn.com.cyretro.qlnh.obnodex.database.dl.DLSynchronizeData;
import vn.com.cyretro.qlnh.obnodex.database.dl.DLUserRole;
import vn.com.cyretro.qlnh.obnodex.model.Branch;
import vn.com.cyretro.qlnh.obnodex.model.DBOption;
import vn.com.cyretro.qlnh.obnodex.model.Kitchen;
import vn.com.cyretro.qlnh.obnodex.model.LoginFormData;
import vn.com.cyretro.qlnh.obnodex.model.UserInfo;
import vn.com.cyretro.qlnh.obnodex.model.UserLoginInfo;
import vn.com.cyretro.qlnh.obnodex.model.request.GetLicenseObjectInfoParam;
import vn.com.cyretro.qlnh.obnodex.model.request.RegisterDeviceInfoParam;
import vn.com.cyretro.qlnh.obnodex.ui.login.LoginContract;
import vn.com.cyretro.qlnh.obnodex.ui.login.callback.ICallbackCheckLicenseResponse;
import vn.com.cyretro.qlnh.obnodex.ui.login.callback.IParsingLoginResponse;
import vn.com.cyretro.qlnh.obnodex.ui.login.callback.IRegisterDeviceCallback;
import vn.com.cyretro.qlnh.obnodex.util.GsonHelper;

/**
 * Declares no fields: all state lives in the AppCache singleton, the database singletons and the
 * service instances, so any two instances of this class behave the same.
 */
public final class LoginModelImpl implements LoginContract.IModel {
    @Override
    public void saveLoginDataCache(@NotNull LoginFormData loginFormData, @NotNull UserLoginInfo userLogin,
                                   boolean isConnectedServerOffline, @Nullable String serviceDeviceID,
                                   @Nullable Map<String, List<Kitchen>> mapBranchKitchen,
                                   @Nullable List<DBOption> list, @NotNull Branch branchSelected,
                                   @NotNull Kitchen kitchenSelected) {
        // Company code from the "CompanyCode" option, falling back to the login's company code
        DBOption companyCodeOption = null;
        // A null option list leaves companyCodeOption null, so the login's own company code is
        // used. When several options have the ID "CompanyCode", the break keeps the first one.
        if (list != null) {
            for (DBOption option : list) {
                if (Intrinsics.areEqual(option.getOptionID(), "CompanyCode")) {
                    companyCodeOption = option;
                    break;
                }
            }
        }

        // The fallback also applies when the option exists but its value is null. For example,
        // option value "ABC" with login code "XYZ" stores "ABC" under Cache_Sync_CompanyCode,
        // while the per-mode key below still gets "XYZ".
        String companyCode = companyCodeOption != null ? companyCodeOption.getOptionValue() : null;
        if (companyCode == null) {
            companyCode = userLogin.getCompanyCode();
        }

        int loginMode = loginFormData.getELoginMode().getValue();
        UserInfo userInfo = userLogin.getUserInfo();
        AppCache cache = AppCache.getInstance();
        cache.putStringSync("Cache_Sync_ServiceDeviceID", serviceDeviceID);
        cache = AppCache.getInstance();
        cache.putBooleanSync("Cache_Sync_Is_Connected_Server_Offline", isConnectedServerOffline);
        // Every mode that fromValue does not map to ONLINE, not only OFFLINE, writes the offline
        // company code and suggestion keys.
        if (ConnectionMode2.Companion.fromValue(loginMode) == ConnectionMode2.ONLINE) {
            cache = AppCache.getInstance();
            cache.putStringSync("Cache_Sync_CompanyCode_Online", userLogin.getCompanyCode());
            cache = AppCache.getInstance();
            cache.putStringSync("CACHED_LOGIN_SUGGEST_SUB_DOMAIN_ONLINE", loginFormData.getFullUrl());
        } else {
            cache = AppCache.getInstance();
            cache.putStringSync("Cache_Sync_CompanyCode_Offline", userLogin.getCompanyCode());
            cache = AppCache.getInstance();
            cache.putStringSync("CACHED_LOGIN_SUGGEST_SUB_DOMAIN_OFFLINE", loginFormData.getFullUrl());
        }

        // Only the options belonging to the selected branch are cached
        Collection<DBOption> branchOptions = null;
        // A null list stays null and caches a null JSON string. An empty or non-matching list
        // becomes an empty collection, which Gson writes as "[]". Options whose branch ID differs
        // from the selected branch are left out of the cache.
        if (list != null) {
            branchOptions = new ArrayList<>();
            for (DBOption option : list) {
                if (Intrinsics.areEqual(option.getBranchID(), branchSelected.getBranchID())) {
                    branchOptions.add(option);
                }
            }
        }

        cache = AppCache.getInstance();
        String branchOptionsJson = null;
        if (branchOptions != null) {
            branchOptionsJson = GsonHelper.getSharedGson().toJson(branchOptions, List.class);
        }
        cache.putStringSync("Cache_Sync_DBOption", branchOptionsJson);

        cache = AppCache.getInstance();
        String mapBranchKitchenJson = null;
        if (mapBranchKitchen != null) {
            mapBranchKitchenJson = GsonHelper.getSharedGson().toJson(mapBranchKitchen, Map.class);
        }
        cache.putStringSync("Cache_Sync_Branch_Map_Kitchen", mapBranchKitchenJson);

        cache = AppCache.getInstance();
        // This is the option-derived company code from the lookup above. It is what
        // getOldCompanyCode returns later.
        cache.putStringSync("Cache_Sync_CompanyCode", companyCode);
        cache = AppCache.getInstance();
        cache.putIntSync("Cache_Sync_LoginType", loginMode);
        // The licence check built the public service before the address and mode were saved: the
        // next use builds it for them.
        PublicService service = PublicService.Companion.getInstanceOrNull();
        // Taking the existing instance only when there is one means no service is created just to
        // be cleared.
        if (service != null) service.clearInstance();
        cache = AppCache.getInstance();
        cache.putStringSync("Cache_Sync_BranchID", branchSelected.getBranchID());

        cache = AppCache.getInstance();
        String userInfoJson = null;
        if (userInfo != null) {
            userInfoJson = GsonHelper.getSharedGson().toJson(userInfo, UserInfo.class);
        }
        cache.putStringSync("Cache_Sync_UserInfo", userInfoJson);
        // Stores a null user ID when the login carries no user info.
        AppCache.getInstance().putStringSync("Cache_Sync_UserID", userInfo != null ? userInfo.getEmployeeID() : null);

        // Only the selected branch is cached, wrapped in a one-element list.
        ArrayList<Branch> branches = new ArrayList<>();
        branches.add(branchSelected);
        cache = AppCache.getInstance();
        String branchesJson = GsonHelper.getSharedGson().toJson(branches, ArrayList.class);
        cache.putStringSync("Cache_Sync_ListBranch", branchesJson);

        cache = AppCache.getInstance();
        String branchJson = GsonHelper.getSharedGson().toJson(branchSelected, Branch.class);
        cache.putStringSync("Cache_Sync_Branch_Selected", branchJson);

        cache = AppCache.getInstance();
        String kitchenJson = GsonHelper.getSharedGson().toJson(kitchenSelected, Kitchen.class);
        cache.putStringSync("Cache_Sync_Kitchen_Selected", kitchenJson);

        // With an empty suffix the key is removed rather than stored empty, so getSuffixDomainUrl
        // falls back to its default.
        if (loginFormData.getSuffixUrl().length() > 0) {
            cache = AppCache.getInstance();
            cache.putStringSync("CACHED_LOGIN_SUB_DOMAIN", loginFormData.getSuffixUrl());
        } else {
            cache = AppCache.getInstance();
            cache.removeByKey("CACHED_LOGIN_SUB_DOMAIN", false);
        }

        // The login is cached as a one-element list, while saveUserLogin stores the same object
        // unwrapped under a per-mode key.
        ArrayList<UserLoginInfo> userLogins = new ArrayList<>();
        userLogins.add(userLogin);
        cache = AppCache.getInstance();
        String userLoginsJson = GsonHelper.getSharedGson().toJson(userLogins, ArrayList.class);
        cache.putStringSync("Cache_Sync_UserLogin", userLoginsJson);

        String deviceId = "BarAT" + DeviceHelper.getDeviceId();
        AppCache.getInstance().putStringSync("Cache_Sync_DeviceID", deviceId);
    }

    /**
     * Besides the three named keys, it drops every key under the listed prefixes. No key or prefix
     * here covers the CACHE_LOGIN_USER_LOGIN_INFO_ entries, so the logins saved by saveUserLogin
     * survive this call.
     */
    public void clearLoginCache() {
        AppCache cache = AppCache.getInstance();
        cache.removeByKey("CACHED_LOGIN_SUB_DOMAIN", false);
        cache = AppCache.getInstance();
        cache.removeByKey("CACHED_LOGIN_SUGGEST_SUB_DOMAIN_ONLINE", false);
        cache = AppCache.getInstance();
        cache.removeByKey("CACHED_LOGIN_SUGGEST_SUB_DOMAIN_OFFLINE", false);
        cache = AppCache.getInstance();
        cache.removeKeysWithPrefix("CACHE_SETTING_", false);
        cache = AppCache.getInstance();
        cache.removeKeysWithPrefix("COMMON_CACHE", false);
        cache = AppCache.getInstance();
        cache.removeKeysWithPrefix("CACHE_SETTING_HIDE_ORDER_PAID", false);
    }

    /**
     * Drops every "Cache_Sync_" entry, including the Is_Login flag and everything
     * saveLoginDataCache wrote except the sub-domain keys. Afterwards the getOld* getters and
     * getServerDeviceID find nothing.
     */
    public void clearSyncCache() {
        AppCache cache = AppCache.getInstance();
        cache.removeKeysWithPrefix("Cache_Sync_", false);
    }

    @Override
    public void clearAllCache() {
        // Sync entries are cleared first, then the login-screen entries.
        this.clearSyncCache();
        this.clearLoginCache();
    }

    @Override
    @Nullable
    public UserLoginInfo getUserInfo(@NotNull ConnectionMode2 loginMode) {
        // Returns the login that saveUserLogin stored for the same mode, or null when none was
        // saved for that mode.
        String json;
        switch (loginMode) {
            case ONLINE:
                json = AppCache.getInstance().getStringOrNull("CACHE_LOGIN_USER_LOGIN_INFO_ONLINE");
                if (json != null) {
                    return GsonHelper.getSharedGson().fromJson(json, UserLoginInfo.class);
                }

                return null;
            case OFFLINE:
                json = AppCache.getInstance().getStringOrNull("CACHE_LOGIN_USER_LOGIN_INFO_OFFLINE");
                if (json != null) {
                    return GsonHelper.getSharedGson().fromJson(json, UserLoginInfo.class);
                }

                return null;
            default:
                // Reached only by an enum constant other than ONLINE and OFFLINE.
                throw new NoWhenBranchMatchedException();
        }
    }

    @Override
    public void saveUserLogin(int loginMode, @NotNull UserLoginInfo userLogin) {
        String userLoginJson;
        // The int is converted with the same fromValue used by saveLoginDataCache. A value that
        // maps to neither case saves no login.
        ConnectionMode2 modeEnum = ConnectionMode2.Companion.fromValue(loginMode);
        switch (modeEnum) {
            case ONLINE: {
                AppCache cache = AppCache.getInstance();
                userLoginJson = GsonHelper.getSharedGson().toJson(userLogin, UserLoginInfo.class);
                cache.putStringSync("CACHE_LOGIN_USER_LOGIN_INFO_ONLINE", userLoginJson);
                break;
            }
            case OFFLINE: {
                AppCache cache = AppCache.getInstance();
                userLoginJson = GsonHelper.getSharedGson().toJson(userLogin, UserLoginInfo.class);
                cache.putStringSync("CACHE_LOGIN_USER_LOGIN_INFO_OFFLINE", userLoginJson);
                break;
            }
            default:
                break;
        }

        // Runs for every mode, including one that saved nothing, so the logged-in flag can be true
        // without a stored login.
        AppCache.getInstance().putBooleanSync("Cache_Sync_Is_Login", true);
    }

    @Override
    public void saveFirstTimeLoginCache() {
        // Writes the same flag as saveUserLogin, but through the asynchronous put.
        AppCache.getInstance().putBooleanAsync("Cache_Sync_Is_Login", true);
    }

    @Override
    @Nullable
    public String getSuffixDomainUrl() {
        // Returns ".pos.example" when the key is absent, for example after clearLoginCache or
        // after a login saved with an empty suffix.
        return AppCache.getInstance().getStringOrDefault("CACHED_LOGIN_SUB_DOMAIN", ".pos.example");
    }

    @Override
    @Nullable
    public String getSuggestDomainOnline() {
        // Returns an empty string when no online login has been saved or after clearLoginCache.
        // The offline getter below works the same way.
        return AppCache.getInstance().getStringOrDefault("CACHED_LOGIN_SUGGEST_SUB_DOMAIN_ONLINE", "");
    }

    @Override
    @Nullable
    public String getSuggestDomainOffline() {
        return AppCache.getInstance().getStringOrDefault("CACHED_LOGIN_SUGGEST_SUB_DOMAIN_OFFLINE", "");
    }

    @Override
    @NotNull
    public Disposable checkLicenseDeviceManager(@NotNull ConnectionMode2 loginMode, @NotNull String companyCode, @NotNull String hardwareID, int deviceType, int productType, @NotNull ICallbackCheckLicenseResponse callback) {
        // Offline checks use plain http and send the fields in a param object through
        // PublicService. Online checks use https and pass them directly to DetailWrapperBuilder.
        // Each branch has its own pair of consumers.
        if (loginMode == ConnectionMode2.OFFLINE) {
            GetLicenseObjectInfoParam param = new GetLicenseObjectInfoParam();
            param.setHardwareID(hardwareID);
            param.setDeviceType(deviceType);
            param.setProduceType(productType);
            Object[] formatArgs = new Object[]{"http://", companyCode};
            String serviceUrl = String.format("%s%s", Arrays.copyOf(formatArgs, formatArgs.length));
            return PublicService.Companion.getInstanceWithUrl(serviceUrl).getLicenseObjectInfoWithHardwareID(param).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new LicenseSuccessConsumer(callback), new LicenseErrorConsumer(callback));
        } else {
            Object[] formatArgs = new Object[]{"https://", companyCode};
            String serviceUrl = String.format("%s%s", Arrays.copyOf(formatArgs, formatArgs.length));
            // Same threading as the offline branch: the request runs on the io scheduler and the
            // callback runs on the main thread.
            return DetailWrapperBuilder.Companion.getInstance(serviceUrl).getLicenseObjectDeviceManagerInfo(hardwareID, deviceType, productType).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new LicenseResponseConsumer(callback), new LicenseFailureConsumer(callback));
        }
    }

    @Override
    @Nullable
    public String getOldCompanyCode() {
        // Reads the option-derived company code stored by saveLoginDataCache. It is null if
        // nothing was saved or the sync cache was cleared.
        return AppCache.getInstance().getStringOrNull("Cache_Sync_CompanyCode");
    }

    @Override
    @Nullable
    public String getOldBranchID() {
        // Reads the branch ID of the branch selected at the last saved login.
        return AppCache.getInstance().getStringOrNull("Cache_Sync_BranchID");
    }

    @Override
    @Nullable
    public Integer getOldLoginType() {
        // Returns -1 when no login type was cached, for example after clearSyncCache.
        return AppCache.getInstance().getIntOrDefault("Cache_Sync_LoginType", -1);
    }

    @Override
    @Nullable
    public String getServerDeviceID() {
        // Reads the service device ID passed to saveLoginDataCache, which may itself have been
        // null.
        return AppCache.getInstance().getStringOrNull("Cache_Sync_ServiceDeviceID");
    }

    @Override
    public boolean resetDatabase() {
        // The AutoID table is cleared only when resetTables reports success, and that result is
        // returned unchanged.
        if (DatabaseManager.getInstance().resetTables()) {
            String tableName = "AutoID";
            DatabaseManager.getInstance().deleteTable(tableName);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void deleteAllRecordSynchronizeDataTable() {
        String tableName = "SynchronizeData";
        DatabaseManager.getInstance().deleteTable(tableName);
    }

    @Override
    public boolean updateUserRoleLatestIfNecessary() {
        // Works from the user info cached by saveLoginDataCache. With none cached, or unreadable
        // as null, it returns false and changes nothing.
        String json = AppCache.getInstance().getStringOrNull("Cache_Sync_UserInfo");
        UserInfo userInfo = null;
        if (json != null) {
            userInfo = GsonHelper.getSharedGson().fromJson(json, UserInfo.class);
        }

        if (userInfo == null) {
            return false;
        } else {
            String roles = DLUserRole.Companion.getInstance().getUserRoleNames(CollectionUtilsKt.orEmpty(userInfo.getEmployeeID()));
            // Blank results are not cached. For example, roles of "   " return false and keep the
            // old role list.
            if (roles.length() > 0 && !StringsKt.isBlank((CharSequence) roles)) {
                userInfo.setListRole(roles);
                AppCache cache = AppCache.getInstance();
                String userInfoJson = GsonHelper.getSharedGson().toJson(userInfo, UserInfo.class);
                // Written asynchronously, unlike the synchronous writes in saveLoginDataCache. The
                // method returns true before the write is guaranteed to be done.
                cache.putStringAsync("Cache_Sync_UserInfo", userInfoJson);
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public int getDataNotSyncCount() {
        return DLSynchronizeData.Companion.getInstance().countSynchronizeData();
    }

    @Override
    @NotNull
    public Disposable registerDevice(@NotNull ConnectionMode2 loginMode, @NotNull String companyCode, @NotNull RegisterDeviceInfoParam param, @NotNull IRegisterDeviceCallback callback) {
        AppServiceHolder serviceHolder = AppServiceHolder.Companion.getInstance();
        String url = serviceHolder.getUrl(loginMode, companyCode);
        // Both modes call registerDeviceOnline. Only the service endpoint name and the URL from
        // AppServiceHolder change with the mode.
        String serviceName = loginMode == ConnectionMode2.ONLINE ? "MobileService.svc" : "PCService.svc";
        return RegisterDeviceService.Companion.getInstanceWithApi(url, serviceName).registerDeviceOnline(param).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DeviceRegistrationConsumer(callback), new DeviceRegistrationErrorConsumer(callback));
    }

    @Override
    @NotNull
    public Disposable login(int requestCode, @NotNull String baseUrl, @NotNull String company, @NotNull String userName, @NotNull String passWord, @NotNull IParsingLoginResponse parsingLoginResponse) {
        DeviceHelper.isBlankString(baseUrl);
        // In RxJava, subscribeOn still moves the request onto the io scheduler even though it
        // comes after observeOn, and results arrive on the main thread. requestCode is passed to
        // both consumers so the caller can tell which request finished.
        return AuthApiService.Companion.getInstance(baseUrl).loginMobile(userName, passWord).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new LoginParsingConsumer(parsingLoginResponse, requestCode), new LoginErrorConsumer(parsingLoginResponse, requestCode));
    }
}
