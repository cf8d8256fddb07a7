/*
 * Builds one Retrofit client for IRegisterDeviceService at an address composed from a base URL and
 * an API name, and exposes its single call through IRegisterDeviceRequest. The first
 * getInstanceWithApi call fixes that address for the whole life of the shared instance.
 */
package app.service.client

import android.content.Context
import android.util.Log
import app.net.client.HttpClientFactory
import com.google.gson.GsonBuilder
import io.reactivex.Single
import lib.adapter.GeneratedAdapterFactory
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import vn.com.cyretro.qlnh.obnodex.app.App
import vn.com.cyretro.qlnh.obnodex.model.request.RegisterDeviceInfoParam
import vn.com.cyretro.qlnh.obnodex.service.IRegisterDeviceService
import vn.com.cyretro.qlnh.obnodex.service.request.IRegisterDeviceRequest

class RegisterDeviceService(context: Context, baseUrl: String, apiName: String) : HttpClientFactory(),
    IRegisterDeviceRequest {

  var service: IRegisterDeviceService

  init {
    val httpClient: OkHttpClient = provideHttpClient(context)

    // network calling adapter
    val adapter = RxJava2CallAdapterFactory.create()

    // With baseUrl "x" and apiName "y" the result is "x/Service/y/", ending in the slash Retrofit
    // requires of a base URL.
    val fullUrl = String.format("%s/Service/%s/", baseUrl, apiName)
    Log.d("_ServiceBase", fullUrl)
    val defaultRetrofit = Retrofit.Builder().baseUrl(fullUrl)
      .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setLenient().create()))
      .addConverterFactory(GeneratedAdapterFactory.create())
      .addCallAdapterFactory(adapter).client(httpClient).build()

    this@RegisterDeviceService.service =
      defaultRetrofit.create<IRegisterDeviceService>(IRegisterDeviceService::class.java)
  }

  override fun registerDeviceOnline(param: RegisterDeviceInfoParam): Single<String> {
    return service.registerDeviceOnline(param)
  }

  companion object {
    private var instance: RegisterDeviceService? = null

    /**
     * Later calls return the cached instance and ignore their baseUrl and apiName, because nothing
     * in this class resets instance.
     */
    fun getInstanceWithApi(baseUrl: String, apiName: String): RegisterDeviceService {
      if (instance == null) {
        instance = RegisterDeviceService(App.appContext, baseUrl, apiName)
      }
      return instance as RegisterDeviceService
    }
  }
}
