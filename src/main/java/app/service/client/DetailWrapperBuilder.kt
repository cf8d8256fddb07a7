/*
 * Queries license and device-manager information from the license service. The caller supplies a
 * root URL, and init appends the license service path to it. The single request method passes its
 * three arguments straight to the Retrofit proxy. The companion caches one instance and has no
 * destroy, so that instance stays for the rest of the process.
 */
package app.service.client

import android.content.Context
import android.util.Log
import app.net.client.HttpClientFactory
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.google.gson.GsonBuilder
import io.reactivex.Single
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import vn.com.cyretro.qlnh.obnodex.app.App
import vn.com.cyretro.qlnh.obnodex.model.response.LicenseGerResponse
import vn.com.cyretro.qlnh.obnodex.service.ILicenseServiceClientService
import vn.com.cyretro.qlnh.obnodex.service.request.ILicenseServiceClientRequest

/**
 * Base url is baseUrl + "/Service/LicenseServiceClient.svc/"
 */
class DetailWrapperBuilder(context: Context, baseUrl: String) : HttpClientFactory(), ILicenseServiceClientRequest {
    private val service: ILicenseServiceClientService
    override fun getLicenseObjectDeviceManagerInfo(hardwareID: String, licenseClsfID: Int, consumerObjectID: Int): Single<LicenseGerResponse> {
        return service.getLicenseObjectDeviceManagerInfo(hardwareID, licenseClsfID, consumerObjectID)
    }

    companion object {
        private var instance: DetailWrapperBuilder? = null

        /**
         * baseUrl matters only on the first call. Later calls return the cached object even if
         * another URL is passed.
         */
        fun getInstance(baseUrl: String): DetailWrapperBuilder {
            if (instance == null) {
                instance = DetailWrapperBuilder(App.appContext, baseUrl)
            }
            return instance as DetailWrapperBuilder
        }
    }

    init {
        // Unlike AuthApiService, the HTTP client here comes from provideHttpClient and is not
        // given the root URL.
        val httpClient = provideHttpClient(context)
        val rxAdapter = RxJava2CallAdapterFactory.create()
        // For a root X this gives X/Service/LicenseServiceClient.svc/, ending in the slash
        // Retrofit needs.
        val rootURL = String.format("%s/Service/%s/", baseUrl, "LicenseServiceClient.svc")
        Log.d("_ServiceBase", rootURL)
        val retrofit = Retrofit.Builder()
                .baseUrl(rootURL)
                .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setLenient().create()))
                .addCallAdapterFactory(CoroutineCallAdapterFactory())
                .addCallAdapterFactory(rxAdapter)
                .client(httpClient).build()
        service = retrofit.create(ILicenseServiceClientService::class.java)
    }
}
