/*
 * Wraps two Retrofit clients for the same IPublicService interface behind IPublicRequest, and
 * keeps one shared instance in the companion object. The constructor always builds defaultService
 * against the URL that AppServiceHolder holds for PUBLIC_SERVICE. It builds serviceUrl only when a
 * non-empty base URL is passed. updateDeviceManagement goes through defaultService, while
 * getLicenseObjectInfoWithHardwareID goes through serviceUrl, so the license call needs an
 * instance created by getInstanceWithUrl with a non-empty URL. clearInstance drops the shared
 * instance so the next getter builds a fresh one.
 */
package app.service.client

import android.content.Context
import android.util.Log
import app.kitchen.enums.ApiService
import app.net.client.AppServiceHolder
import app.net.client.HttpClientFactory
import com.google.gson.GsonBuilder
import io.reactivex.Single
import lib.adapter.GeneratedAdapterFactory
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import vn.com.cyretro.qlnh.obnodex.app.App
import vn.com.cyretro.qlnh.obnodex.model.request.GetLicenseObjectInfoParam
import vn.com.cyretro.qlnh.obnodex.model.request.UpdateDeviceManagementParam
import vn.com.cyretro.qlnh.obnodex.model.response.LicenseGerResponse
import vn.com.cyretro.qlnh.obnodex.model.response.MISAServiceResponse
import vn.com.cyretro.qlnh.obnodex.service.IPublicService
import vn.com.cyretro.qlnh.obnodex.service.request.IPublicRequest

class PublicService(context: Context, baseUrl: String) : HttpClientFactory(), IPublicRequest {

  var defaultService: IPublicService
  /**
   * lateinit, and assigned only in the init branch for a non-empty baseUrl; until then any read
   * throws UninitializedPropertyAccessException.
   */
  private lateinit var serviceUrl: IPublicService

  init {
    val httpClient: OkHttpClient = provideHttpClient(context)

    // network calling adapter
    val adapter = RxJava2CallAdapterFactory.create()

    val defaultBaseUrl = AppServiceHolder.getInstance().getUrl(ApiService.PUBLIC_SERVICE)
    Log.d("_ServiceBase", defaultBaseUrl)
    // Lenient Gson accepts loosely formed JSON in responses, and the RxJava2 call adapter lets the
    // interface methods return Single.
    val defaultRetrofit = Retrofit.Builder().baseUrl(defaultBaseUrl)
      .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setLenient().create()))
      .addConverterFactory(GeneratedAdapterFactory.create())
      .addCallAdapterFactory(adapter).client(httpClient).build()

    this@PublicService.defaultService =
      defaultRetrofit.create<IPublicService>(IPublicService::class.java)

    // A separate service is built only when an explicit base URL is given
    if (baseUrl.isNotEmpty()) {
      val basicHttpClient: OkHttpClient = provideHttpClient(context)
      val basicAdapter = RxJava2CallAdapterFactory.create()
      // For baseUrl "x" this gives "x/Service/PublicService.svc/", which ends in the slash that
      // Retrofit requires of a base URL.
      val basicBaseUrl = String.format("%s/Service/%s/", baseUrl, "PublicService.svc")
      Log.d("_ServiceBase", basicBaseUrl)
      val basicRetrofit = Retrofit.Builder().baseUrl(basicBaseUrl)
        .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setLenient().create()))
        .addConverterFactory(GeneratedAdapterFactory.create())
        .addCallAdapterFactory(basicAdapter).client(basicHttpClient).build()

      serviceUrl = basicRetrofit.create<IPublicService>(IPublicService::class.java)
    }
  }

  /**
   * Only clears the companion reference; the next getInstance or getInstanceWithUrl call builds a
   * new client and reads the URLs again.
   */
  fun clearInstance() {
    instance = null
  }

  override fun getLicenseObjectInfoWithHardwareID(param: GetLicenseObjectInfoParam): Single<LicenseGerResponse> {
    return serviceUrl.getLicenseObjectInfoWithHardwareID(param)
  }

  override fun updateDeviceManagement(param: UpdateDeviceManagementParam): Single<MISAServiceResponse> {
    return defaultService.updateDeviceManagement(param)
  }

  companion object {
    private var instance: PublicService? = null

    fun getInstance(): PublicService {
      if (instance == null) {
        // Built with an empty base URL, so an instance created here has no serviceUrl.
        instance = PublicService(App.appContext, "")
      }
      return instance as PublicService
    }

    fun getInstanceOrNull(): PublicService? {
      return instance ?: null
    }

    /**
     * The URL is used only when no instance exists yet; otherwise the cached instance is returned
     * unchanged, whatever baseUrl it was built with.
     */
    fun getInstanceWithUrl(baseUrl: String): PublicService {
      if (instance == null) {
        instance = PublicService(App.appContext, baseUrl)
      }
      return instance as PublicService
    }
  }
}
