/*
 * Builds two Retrofit clients for one remote interface, IMobileService, and routes each request to
 * one of them. The init block reads two base URLs from AppServiceHolder, one for
 * ApiService.MOBILE_SERVICE and one for ApiService.COMPANY_MOBILE, and creates a proxy on each.
 * Item lookups and the online-order status update go to the first proxy; purchase posting and
 * order-detail status go to the second. Callers reach the object through the companion, which
 * keeps one shared instance until destroy clears it. Each method returns a Single, so no request
 * is sent until it is subscribed.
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
import vn.com.cyretro.qlnh.obnodex.model.GetQuantityInventoryItemDetailFromKitchenParamWrapper
import vn.com.cyretro.qlnh.obnodex.model.GetWelriRelItemParamWrapper
import vn.com.cyretro.qlnh.obnodex.model.PUPostDataParam
import vn.com.cyretro.qlnh.obnodex.model.request.UpdateOrderDetailStatusParam
import vn.com.cyretro.qlnh.obnodex.model.request.UpdateOrderOnlineStatusParamString
import vn.com.cyretro.qlnh.obnodex.model.response.MISAServiceResponse
import vn.com.cyretro.qlnh.obnodex.service.IMobileService
import vn.com.cyretro.qlnh.obnodex.service.request.IMobileRequest

class ApiProvider(context: Context) : HttpClientFactory(), IMobileRequest {

    /**
     * Proxy bound to the MOBILE_SERVICE base URL, set once in init.
     */
    private val mobileService: IMobileService
    /**
     * Uses the same interface as mobileService but is bound to the COMPANY_MOBILE base URL, so the
     * same method signatures reach a different server.
     */
    private val companyMobileService: IMobileService

    override fun getWelriRelItem(param: GetWelriRelItemParamWrapper): Single<String> {
        return mobileService.getWelriRelItem(param)
    }

    override fun getWelriRelItemDetail(param: GetQuantityInventoryItemDetailFromKitchenParamWrapper): Single<String> {
        return mobileService.getWelriRelItemDetail(param)
    }

    override fun postDataPURequest(param: PUPostDataParam): Single<MISAServiceResponse> {
        return companyMobileService.postDataPURequest(param)
    }

    override fun updateOrderDetailStatus(param: UpdateOrderDetailStatusParam): Single<MISAServiceResponse> {
        return companyMobileService.updateOrderDetailStatus(param)
    }

    /**
     * The interface method name differs from the proxy method: this call goes to
     * updateOrderOnlineStatus on the MOBILE_SERVICE proxy.
     */
    override fun updateOrderOnlineWhenServeAll(param: UpdateOrderOnlineStatusParamString): Single<MISAServiceResponse> {
        return mobileService.updateOrderOnlineStatus(param)
    }

    /**
     * Only drops the shared reference. The next getOrCreateInstance builds a new object and reads
     * both URLs from AppServiceHolder again.
     */
    override fun destroy() {
        instance = null
        Log.d("KDS-Synchronize", "MobileService was destroyed!")
    }

    companion object {
        private var instance: ApiProvider? = null

        /**
         * Builds with App.appContext, so callers need no context of their own.
         */
        fun getOrCreateInstance(): ApiProvider {
            if (instance == null) {
                instance = ApiProvider(App.appContext)
            }
            return instance as ApiProvider
        }

        /**
         * Unlike getOrCreateInstance, this never builds an object. It returns null before the
         * first creation or after destroy.
         */
        fun getInstanceOrNull(): ApiProvider? {
            return if (instance == null) null else instance
        }
    }

    /**
     * Both Retrofit instances use lenient Gson, so the converter accepts JSON that strict parsing
     * would reject.
     */
    init {
        var httpClient = provideHttpClient(context)
        val rxAdapter = RxJava2CallAdapterFactory.create()
        val rootURL = AppServiceHolder.getInstance().getUrl(ApiService.MOBILE_SERVICE)
        Log.d("_ServiceBase", rootURL)
        var retrofit = Retrofit.Builder()
                .baseUrl(rootURL)
                .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setLenient().create()))
                .addCallAdapterFactory(CoroutineCallAdapterFactory())
                .addCallAdapterFactory(rxAdapter)
                .client(httpClient).build()
        mobileService = retrofit.create(IMobileService::class.java)

        // provideHttpClient is called again for the company client instead of reusing the first
        // client.
        httpClient = provideHttpClient(context)
        val rxAdapter2 = RxJava2CallAdapterFactory.create()
        val companyRootURL = AppServiceHolder.getInstance().getUrl(ApiService.COMPANY_MOBILE)
        Log.d("_ServiceBase", companyRootURL)
        retrofit = Retrofit.Builder()
                .baseUrl(companyRootURL)
                .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setLenient().create()))
                .addCallAdapterFactory(CoroutineCallAdapterFactory())
                .addCallAdapterFactory(rxAdapter2)
                .client(httpClient).build()
        companyMobileService = retrofit.create(IMobileService::class.java)
    }
}
