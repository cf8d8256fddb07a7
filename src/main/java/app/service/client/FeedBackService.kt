/*
 * Reads feedback history and posts new feedback to the FEED_BACK service. init builds one Retrofit
 * proxy on the URL from AppServiceHolder, and both methods forward to it and return Singles that
 * run when subscribed. The companion keeps a shared instance, built on the first
 * getOrCreateInstance and cleared by destroy.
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
import org.json.JSONObject
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import vn.com.cyretro.qlnh.obnodex.app.App
import vn.com.cyretro.qlnh.obnodex.model.request.SendFeedBackParamRequest
import vn.com.cyretro.qlnh.obnodex.service.IFeedBackService
import vn.com.cyretro.qlnh.obnodex.service.request.IFeedBackRequest

class FeedBackService(context: Context) : HttpClientFactory(), IFeedBackRequest {
    private val service: IFeedBackService
    override fun getHistoryFeedback(username: String, domain: String, subDomain: String): Single<String> {
        // domain and subDomain are joined with no separator, so "a" and "b" are sent as "ab".
        return service.getHistoryFeedback(username, domain + subDomain)
    }

    /**
     * The body is passed to the proxy unchanged.
     */
    override fun sendFeedback(body: SendFeedBackParamRequest): Single<JSONObject> {
        return service.sendFeedback(body)
    }

    /**
     * Clears only the shared reference. The next getOrCreateInstance reads the FEED_BACK URL again
     * and builds a new proxy.
     */
    override fun destroy() {
        instance = null
        Log.d("KDS-Synchronize", "FeedBackService was destroyed!")
    }

    companion object {
        private var instance: FeedBackService? = null

        fun getOrCreateInstance(): FeedBackService {
            if (instance == null) {
                instance = FeedBackService(App.appContext)
            }
            return instance as FeedBackService
        }

        fun getInstanceOrNull(): FeedBackService? {
            return if (instance == null) null else instance
        }
    }

    init {
        val httpClient = provideHttpClient(context)
        val rxAdapter = RxJava2CallAdapterFactory.create()
        val rootURL = AppServiceHolder.getInstance().getUrl(ApiService.FEED_BACK)
        Log.d("_ServiceBase", rootURL)
        val retrofit = Retrofit.Builder()
                .baseUrl(rootURL)
                .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setLenient().create()))
                .addCallAdapterFactory(CoroutineCallAdapterFactory())
                .addCallAdapterFactory(rxAdapter)
                .client(httpClient).build()
        service = retrofit.create(IFeedBackService::class.java)
    }
}
