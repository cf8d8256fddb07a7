/*
 * Recovers from an authentication failure on an OkHttp client by logging in again synchronously
 * with credentials cached as JSON, then replaying the failed request with the cookie cached under
 * Cache_Cookie. A volatile flag lets only one login run at a time; it is set under a lock in
 * tryStartRetry and cleared on every exit of authenticate. The length of the priorResponse chain
 * caps how often a request repeats. Returning null tells OkHttp to stop and hand back the failing
 * response.
 */
package app.net.client;

import android.annotation.SuppressLint;
import android.util.Log;

import app.kitchen.enums.ConnectionMode2;
import app.service.client.AuthApiService;
import app.util.AppCache;

import app.util.DeviceHelper;

import app.format.CollectionUtilsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import vn.com.cyretro.qlnh.obnodex.model.UserLoginInfo;
import vn.com.cyretro.qlnh.obnodex.model.sync.LoginResponse;
import vn.com.cyretro.qlnh.obnodex.util.GsonHelper;

public final class LoginRetryAuthenticator implements Authenticator {
    public static final Companion Companion = new Companion(null);
    /**
     * Read and set only inside the synchronized tryStartRetry, but cleared from authenticate
     * without the lock; volatile makes those clears visible to the next caller.
     */
    public volatile boolean isRetrying;

    /**
     * Counts how many responses came before this one by walking priorResponse recursively. The
     * first failure has none and gives 0, the response to one replayed request gives 1, and the
     * response to a second replay gives 2.
     */
    public final int countPriorResponses(Response response) {
        Response priorResponse = response.priorResponse();
        return priorResponse != null ? countPriorResponses(priorResponse) + 1 : 0;
    }

    // Logs in again with the cached credentials and retries the request with the fresh cookie
    @Override
    @SuppressLint("LogNotTimber")
    @Nullable
    public Request authenticate(@Nullable Route route, @NotNull Response response) {
        Intrinsics.checkNotNullParameter(response, "response");
        try {
            // tryStartRetry sets the flag while a login runs. A call that arrives meanwhile gets
            // null, so it is not retried. It gives up once two retries have already failed, so one
            // request triggers at most two logins.
            if (tryStartRetry(response)) {
                // Every path below sets the flag back to false, including the catch.
                if (AppCache.getInstance().getBoolean("Cache_Sync_Is_Login")) {
                    // A missing login type is treated as ONLINE; any value other than ONLINE or
                    // OFFLINE leaves info null and ends without a login.
                    int loginType = AppCache.getInstance()
                            .getIntOrDefault("Cache_Sync_LoginType", ConnectionMode2.ONLINE.getValue());
                    UserLoginInfo info;
                    if (loginType == ConnectionMode2.ONLINE.getValue()) {
                        String json = AppCache.getInstance()
                                .getStringOrNull("CACHE_LOGIN_USER_LOGIN_INFO_ONLINE");
                        if (json != null) {
                            Object parsed = GsonHelper.getSharedGson().fromJson(json, UserLoginInfo.class);
                            // If the stored JSON decodes to null, this check throws, and the catch
                            // below clears the flag and returns null.
                            Intrinsics.checkNotNullExpressionValue(parsed, "GsonHelper.getSharedGson()…Json(this, T::class.java)");
                            info = (UserLoginInfo) parsed;
                        } else {
                            info = null;
                        }
                    } else if (loginType == ConnectionMode2.OFFLINE.getValue()) {
                        String json = AppCache.getInstance()
                                .getStringOrNull("CACHE_LOGIN_USER_LOGIN_INFO_OFFLINE");
                        if (json != null) {
                            Object parsed = GsonHelper.getSharedGson().fromJson(json, UserLoginInfo.class);
                            Intrinsics.checkNotNullExpressionValue(parsed, "GsonHelper.getSharedGson()…Json(this, T::class.java)");
                            info = (UserLoginInfo) parsed;
                        } else {
                            info = null;
                        }
                    } else {
                        info = null;
                    }
                    if (info != null) {
                        String userName = CollectionUtilsKt.orEmpty(info.getUserName());
                        String password = CollectionUtilsKt.orEmpty(info.getPassword());
                        // With no service instance, call and loginResult stay null and the flow
                        // takes the failure path.
                        AuthApiService apiService = AuthApiService.Companion.getInstanceOrNull();
                        Call<LoginResponse> call;
                        if (apiService != null) {
                            call = apiService.loginMobileSync(userName, password);
                        } else {
                            call = null;
                        }
                        retrofit2.Response<LoginResponse> loginResult;
                        if (call != null) {
                            // Runs the login on the thread that is handling the failed call,
                            // blocking it until the server answers.
                            loginResult = call.execute();
                        } else {
                            loginResult = null;
                        }
                        if (loginResult != null && loginResult.code() == 200 && loginResult.body() != null) {
                            isRetrying = false;
                            // Reads the key that CookieSyncInterceptor fills; with nothing cached,
                            // the Cookie header is sent with an empty value.
                            String cookie = AppCache.getInstance()
                                    .getStringOrDefault("Cache_Cookie", "");
                            // addHeader appends, so any Cookie or Content-Type header already on
                            // the original request stays alongside the new one.
                            return response.request().newBuilder().addHeader("Content-Type", "application/json")
                                    .addHeader("Cookie", cookie).build();
                        }
                        isRetrying = false;
                        Log.d("KDS-Log", "RetryAuthen Lấy Cookie không thành công!");
                    } else {
                        isRetrying = false;
                    }
                } else {
                    isRetrying = false;
                }
            }
        } catch (Exception e) {
            isRetrying = false;
            DeviceHelper.logException(e);
        }
        return null;
    }

    /**
     * The lock makes the check and the set one step, so two calls failing at once cannot both
     * start a login.
     */
    private synchronized boolean tryStartRetry(Response response) {
        if (isRetrying || countPriorResponses(response) >= 2) {
            return false;
        }
        isRetrying = true;
        return true;
    }

    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
