/*
 * Sends a change-password request to the COMPANY_MOBILE service. The init block builds one
 * Retrofit proxy of IChangePasswordService on that base URL, and changePassword fills a request
 * object and hands it to the proxy. One shared instance lives in the companion.
 * getOrCreateInstance builds it with the application context on first use, getInstanceOrNull
 * returns it without building, and destroy clears it so the next getOrCreateInstance starts over.
 */
package app.service.client

import android.content.Context
import android.util.Log
import app.kitchen.enums.ApiService
import app.net.client.AppServiceHolder
import app.net.client.HttpClientFactory
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.google.gson.GsonBuilder
import io.reactivex.Single
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import vn.com.cyretro.qlnh.obnodex.app.App
import vn.com.cyretro.qlnh.obnodex.model.request.ChangPasswordParamRequest
import vn.com.cyretro.qlnh.obnodex.model.response.MISAServiceResponse
import vn.com.cyretro.qlnh.obnodex.service.IChangePasswordService
import vn.com.cyretro.qlnh.obnodex.service.request.IChangePasswordRequest

class ChangePasswordClient(context: Context) : HttpClientFactory(), IChangePasswordRequest {
    private val service: IChangePasswordService
    override fun changePassword(currentPassword: String, newPassword: String): Single<MISAServiceResponse> {
        // Both passwords go in one request body. The request is sent only when the returned
        // Single is subscribed.
        val changPasswordParamRequest = ChangPasswordParamRequest()
        changPasswordParamRequest.setOldPassword(currentPassword)
        changPasswordParamRequest.setNewPassword(newPassword)
        return service.changePassword(changPasswordParamRequest)
    }

    /**
     * Only the companion reference is cleared. A caller still holding this object can keep using
     * it.
     */
    override fun destroy() {
        instance = null
        Log.d("KDS-Synchronize", "ChangePasswordService was destroyed!")
    }

    companion object {
        private var instance: ChangePasswordClient? = null

        fun getOrCreateInstance(): ChangePasswordClient {
            if (instance == null) {
                instance = ChangePasswordClient(App.appContext)
            }
            return instance as ChangePasswordClient
        }

        /**
         * Never builds an object. It returns null before the first creation or after destroy.
         */
        fun getInstanceOrNull(): ChangePasswordClient? {
            return if (instance == null) null else instance
        }
    }

    init {
        val httpClient = provideHttpClient(context)
        val rxAdapter = RxJava2CallAdapterFactory.create()
        // The URL is read once here. A later change in AppServiceHolder is seen only by an
        // instance built after destroy.
        val rootURL = AppServiceHolder.getInstance().getUrl(ApiService.COMPANY_MOBILE)
        Log.d("_ServiceBase", rootURL)
        // Retrofit asks call adapter factories in the order they are added; the coroutine adapter
        // serves only Deferred return types, so Single calls go to rxAdapter.
        val retrofit = Retrofit.Builder()
                .baseUrl(rootURL)
                .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setLenient().create()))
                .addCallAdapterFactory(CoroutineCallAdapterFactory())
                .addCallAdapterFactory(rxAdapter)
                .client(httpClient).build()
        service = retrofit.create(IChangePasswordService::class.java)
    }
}
