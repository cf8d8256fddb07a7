/*
 * Wraps the client authentication endpoints: login, a login that returns a Retrofit Call, and
 * password reset. The base URL is passed in rather than looked up per service, and init appends
 * the service path to it before building the Retrofit proxy. The companion holds one shared
 * instance. getInstance always replaces it, while getInstanceOrNull builds one from the cached
 * login type when none exists.
 */
package app.service.client

import android.content.Context
import android.util.Log
import app.kitchen.enums.ConnectionMode2
import app.net.client.AppServiceHolder
import app.net.client.HttpClientFactory
import app.util.AppCache

import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.google.gson.GsonBuilder
import io.reactivex.Single
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import vn.com.cyretro.qlnh.obnodex.app.App
import vn.com.cyretro.qlnh.obnodex.model.request.ResetPasswordRequest
import vn.com.cyretro.qlnh.obnodex.model.response.MISAServiceResponse
import vn.com.cyretro.qlnh.obnodex.model.sync.LoginRequest
import vn.com.cyretro.qlnh.obnodex.model.sync.LoginResponse
import vn.com.cyretro.qlnh.obnodex.service.IClientAuthenticationService
import vn.com.cyretro.qlnh.obnodex.service.request.IClientAuthenticateRequest

/**
 * Base url is rootURL + "/Service/ClientAuthenticationService.svc/"
 */
class AuthApiService private constructor(context: Context, rootURL: String) : HttpClientFactory(), IClientAuthenticateRequest {
    private val service: IClientAuthenticationService
    /**
     * Both login methods build the same LoginRequest with the third argument fixed to true. This
     * one returns a Single that runs when subscribed.
     */
    override fun loginMobile(userName: String, password: String): Single<LoginResponse> {
        val loginRequest = LoginRequest(userName, password, true)
        return service.loginMobile(loginRequest)
    }

    /**
     * Returns an unexecuted Call, so the caller chooses between execute and enqueue.
     */
    override fun loginMobileSync(userName: String, password: String): Call<LoginResponse> {
        val loginRequest = LoginRequest(userName, password, true)
        return service.loginMobileSync(loginRequest)
    }

    override fun resetPassword(userName: String): Single<MISAServiceResponse> {
        return service.resetPassword(ResetPasswordRequest(userName))
    }

    override fun destroy() {
        instance = null
        Log.d("KDS-Synchronize", "ClientAuthenticateService was destroyed!")
    }

    companion object {
        private var instance: AuthApiService? = null

        /**
         * Builds a new instance on every call and overwrites the stored one, so a different
         * baseUrl takes effect at once.
         */
        fun getInstance(baseUrl: String): AuthApiService {
            instance = AuthApiService(App.appContext, baseUrl)
            return instance as AuthApiService
        }

        fun getInstanceOrNull(): AuthApiService? {
            if (instance == null) {
                // When nothing is stored, reads the int cached under "Cache_Sync_LoginType", maps
                // it to a ConnectionMode2 and asks AppServiceHolder for that mode's root URL.
                return getInstance(AppServiceHolder.getInstance().getRootURL(ConnectionMode2.fromValue(AppCache.getInstance()
                        .getIntOrDefault("Cache_Sync_LoginType"))))
            }
            return instance
        }
    }

    init {
        // Here rootURL is still the constructor parameter, because the local with the same name is
        // declared two lines below. So the HTTP client gets the bare root.
        val httpClient = createHttpClient(context, rootURL)
        val rxAdapter = RxJava2CallAdapterFactory.create()
        // For a root X this gives X/Service/ClientAuthenticationService.svc/. The trailing slash
        // is needed because Retrofit rejects a base URL that does not end in one.
        val rootURL = String.format("%s/Service/%s/", rootURL, "ClientAuthenticationService.svc")
        Log.d("_ServiceBase", rootURL)
        val retrofit = Retrofit.Builder()
                .baseUrl(rootURL)
                .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setLenient().create()))
                .addCallAdapterFactory(CoroutineCallAdapterFactory())
                .addCallAdapterFactory(rxAdapter)
                .client(httpClient).build()
        service = retrofit.create(IClientAuthenticationService::class.java)
    }
}
