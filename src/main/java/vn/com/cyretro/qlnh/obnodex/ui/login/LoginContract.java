/*
 * Defines the model, view and presenter roles of the login screen as one contract. The presenter
 * takes the domain, user name and password. The model runs the network login, the license check
 * and device registration, each returning an RxJava Disposable and reporting through a callback
 * interface. The view is then told the next step: pick a branch, pick a kitchen, show the register
 * or pending device form, or start syncing. Form data, user, login response, branch and kitchen
 * are passed from step to step as arguments.
 */
package vn.com.cyretro.qlnh.obnodex.ui.login;

import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Map;

import app.kitchen.enums.AccessPolicy;
import app.kitchen.enums.ConnectionMode2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import vn.com.cyretro.qlnh.obnodex.model.Branch;
import vn.com.cyretro.qlnh.obnodex.model.BranchWithDevice;
import vn.com.cyretro.qlnh.obnodex.model.DBOption;
import vn.com.cyretro.qlnh.obnodex.model.Kitchen;
import vn.com.cyretro.qlnh.obnodex.model.LoginFormData;
import vn.com.cyretro.qlnh.obnodex.model.UserLoginInfo;
import vn.com.cyretro.qlnh.obnodex.model.request.RegisterDeviceInfoParam;
import vn.com.cyretro.qlnh.obnodex.model.response.CommonInfoMobileManagerData;
import vn.com.cyretro.qlnh.obnodex.model.response.LicenseGerResponse;
import vn.com.cyretro.qlnh.obnodex.model.sync.LoginResponse;
import vn.com.cyretro.qlnh.obnodex.ui.login.callback.ICallbackCheckLicenseResponse;
import vn.com.cyretro.qlnh.obnodex.ui.login.callback.ICheckLicenseCallback;
import vn.com.cyretro.qlnh.obnodex.ui.login.callback.IParsingLoginResponse;
import vn.com.cyretro.qlnh.obnodex.ui.login.callback.IRegisterDeviceCallback;

public interface LoginContract {
    /**
     * Data side of login: cached user and domain values, server calls that return a Disposable so
     * the caller can cancel them, and resets of the local cache and database.
     */
    interface IModel extends vn.com.cyretro.qlnh.obnodex.base.mvp.IModel {

        /**
         * May return null, so callers must check before reading the user; the mode selects which
         * connection's user is asked for.
         */
        @Nullable
        UserLoginInfo getUserInfo(@NotNull ConnectionMode2 mode);

        /**
         * Takes the login type as a plain int, the same kind of code that login and
         * onStartSyncDataAfterLoginSuccess take.
         */
        void saveUserLogin(int loginType, @NotNull UserLoginInfo user);

        @Nullable
        String getServerDeviceID();

        void clearAllCache();

        /**
         * Starts the request and hands back a Disposable at once. The outcome arrives later
         * through callback.onSuccess with the parsed LoginResponse, or through onError with an
         * error code, a check code and an optional message. Keep the Disposable so the request can
         * be cancelled.
         */
        @NotNull
        Disposable login(int type,
                                @NotNull String domain,
                                @NotNull String userName,
                                @NotNull String password,
                                @NotNull String aliasLogin,
                                @NotNull IParsingLoginResponse callback);

        boolean updateUserRoleLatestIfNecessary();

        /**
         * Stores everything gathered during login in one call: form data, user, online flag,
         * previous device ID, kitchens grouped by string key, DB options, and the chosen branch
         * and kitchen. The old device ID, the kitchen map and the option list may be null, so an
         * implementation must handle their absence.
         */
        void saveLoginDataCache(@NotNull LoginFormData data,
                                @NotNull UserLoginInfo userLoginInfo,
                                boolean isOnline,
                                @Nullable String oldDeviceID,
                                @Nullable Map<String, List<Kitchen>> kitchenListResponse,
                                @Nullable List<DBOption> dbOptionList,
                                @NotNull Branch branch,
                                @NotNull Kitchen kitchen);

        void deleteAllRecordSynchronizeDataTable();

        /**
         * Checks the device license by MAC address and domain, with device and software types as
         * int codes. The LicenseGerResponse comes back through callback.onSuccess, while onError
         * carries no detail, so failure causes cannot be told apart.
         */
        @NotNull
        Disposable checkLicenseDeviceManager(@NotNull ConnectionMode2 mode,
                                                  @NotNull String macAddress,
                                                  @NotNull String domain,
                                                  int deviceType,
                                                  int softwareType,
                                                  @NotNull ICallbackCheckLicenseResponse callback);

        @Nullable
        String getSuffixDomainUrl();

        @Nullable
        String getSuggestDomainOnline();

        @Nullable
        String getSuggestDomainOffline();

        @Nullable
        String getOldCompanyCode();

        /**
         * Returns a boxed Integer so that absence can be null, while login types elsewhere are
         * plain ints; unboxing it without a null check throws NullPointerException.
         */
        @Nullable
        Integer getOldLoginType();

        @Nullable
        String getOldBranchID();

        /**
         * Registers the device under deviceID with the given parameters. Success hands back a
         * non-null string key through the callback; failure calls onError with no detail.
         */
        @NotNull
        Disposable registerDevice(@NotNull ConnectionMode2 mode,
                                                               @NotNull String deviceID,
                                                               @NotNull RegisterDeviceInfoParam params,
                                                               @NotNull IRegisterDeviceCallback callback);

        boolean resetDatabase();

        void saveFirstTimeLoginCache();
        /**
         * Returns the count directly as an int, unlike the suspending getDataNotSyncCount in the
         * main screen's model.
         */
        int getDataNotSyncCount();
    }

    /**
     * Calls the presenter makes on the login screen: error displays, the loading indicator, and
     * the next step of the flow.
     */
    interface IView extends vn.com.cyretro.qlnh.obnodex.base.mvp.IView {

        /**
         * deviceID is always given, but title and message may be null, so the view needs its own
         * fallback text.
         */
        void onErrorOverQuantityDevice(@NotNull String deviceID, @Nullable String title, @Nullable String message);

        void onErrorDuplicateDeviceName(@NotNull String currentDeviceName);

        void onErrorSomethingWrong();

        /**
         * Takes the same error code, check code and optional message as
         * IParsingLoginResponse.onError, so a failed login can be forwarded unchanged.
         */
        void onLoginError(int errorCode, int currentCheckCode, @Nullable String message);

        /**
         * oldLoginType is a plain int here, while the model's getOldLoginType may return null, so
         * a caller must settle on a default first.
         */
        void onStartSyncDataAfterLoginSuccess(int oldLoginType, @NotNull UserLoginInfo userInfo);

        void dismissLoading();

        void showLoading();

        /**
         * Final selection step. It takes the same five values as the presenter's
         * completeLoginAndSyncDataWithBranchAndKitchen: form data, user, login response, chosen
         * branch and chosen kitchen.
         */
        void continueLoginWithSyncDataByBranchAndKitchen(@NotNull LoginFormData data,
                                                         @NotNull UserLoginInfo currentUser,
                                                         @NotNull LoginResponse loginResponse,
                                                         @NotNull Branch branchSelected,
                                                         @NotNull Kitchen kitchenSelected);

        void showFormPendingDevice();

        /**
         * Receives the license response, the branch with its devices, and a callback whose
         * onAccept the form can call. The same values go to the presenter's registerDevice,
         * together with the device name the user typed.
         */
        void showFormRegisterDevice(@NotNull ConnectionMode2 connectionMode,
                                    @NotNull LicenseGerResponse data,
                                    @NotNull BranchWithDevice branch,
                                    @NotNull ICheckLicenseCallback callback);

        void onRegisterDeviceSuccess();

        /**
         * Steps run branch first, then kitchen. This call has no branch yet, onNextSelectKitchen
         * adds the chosen Branch, and continueLoginWithSyncDataByBranchAndKitchen adds the
         * Kitchen.
         */
        void onNextSelectBranch(@NotNull CommonInfoMobileManagerData commonInfo,
                                @NotNull LoginFormData data,
                                @NotNull UserLoginInfo userInfo,
                                @NotNull LoginResponse loginResponse);

        void onNextSelectKitchen(@NotNull LoginFormData data,
                                 @NotNull UserLoginInfo currentUser,
                                 @NotNull LoginResponse loginResponse,
                                 @NotNull Branch branchSelected);
    }

    /**
     * Entry points from the login view; most take back the values the view received in earlier
     * steps.
     */
    interface IPresenter extends vn.com.cyretro.qlnh.obnodex.base.mvp.IPresenter<IView> {

        void completeLoginAndSyncDataWithBranchAndKitchen(@NotNull LoginFormData data,
                                                          @NotNull UserLoginInfo userInfo,
                                                          @NotNull LoginResponse loginResponse,
                                                          @NotNull Branch branchSelected,
                                                          @NotNull Kitchen kitchenSelected);

        /**
         * Takes only domain, user name and password. Unlike the model's login it has no type,
         * alias or callback, so results reach the view through IView.
         */
        void login(@NotNull String domain,
                   @NotNull String userName,
                   @NotNull String password);

        boolean updateUserRoleLatest();

        void saveUserLogin(int loginType, @NotNull UserLoginInfo userLoginInfo);

        @Nullable
        UserLoginInfo getUserInfo(@NotNull ConnectionMode2 mode);

        /**
         * Success is signalled through ICheckLicenseCallback.onAccept, which carries no data.
         */
        void checkLicenseDevice(@NotNull String macAddress,
                                @NotNull ConnectionMode2 connectionMode,
                                @NotNull String domain,
                                @NotNull ICheckLicenseCallback callback);

        void registerDevice(@NotNull ConnectionMode2 connectionMode,
                            @NotNull LicenseGerResponse data,
                            @NotNull BranchWithDevice branchSelected,
                            @NotNull String currentDeviceName,
                            @NotNull ICheckLicenseCallback callback);

        @Nullable
        String getSuggestDomainOnline();

        @Nullable
        String getSuggestDomainOffline();

        /**
         * Always returns a non-null string, so callers need no null check.
         */
        @NotNull
        String getSubDomain(@NotNull String fullDomain);

        /**
         * Called once a branch is picked. Unlike the kitchen step and the final step, it also
         * receives the connection mode.
         */
        void onContinueLoginWithBranch(@NotNull Branch branch,
                                       @NotNull CommonInfoMobileManagerData commonInfo,
                                       @NotNull LoginFormData data,
                                       @NotNull UserLoginInfo userInfo,
                                       @NotNull LoginResponse loginResponse,
                                       @NotNull ConnectionMode2 connectionMode);

        /**
         * Decides online versus offline from the domain string alone, with no separate flag.
         */
        boolean isLoginOnline(@NotNull String domain);

        /**
         * Accepts null and may return null, so the caller must check the result before using it;
         * filterSpecialCharacterDomain has the same contract.
         */
        @Nullable
        String validateDomainFormat(@Nullable String domain);

        /**
         * Returns the AccessPolicy for the branch under the given connection mode; the result is
         * never null.
         */
        @NotNull
        AccessPolicy checkBranchLoginMode(@NotNull ConnectionMode2 connectionMode, @NotNull Branch branch);

        /**
         * Returns a non-null list built from the given kitchens; whether it differs from the input
         * is left to the implementation.
         */
        @NotNull
        List<Kitchen> buildKitchenBarForManagerIfNecessary(@NotNull List<Kitchen> kitchenList);

        @Nullable
        String filterSpecialCharacterDomain(@Nullable String domain);
    }

}
