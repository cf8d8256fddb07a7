/*
 * Handles the download side of synchronization through a Retrofit client for
 * ISynchronizeServiceDown, whose base URL comes from AppServiceHolder under APIDOWN. Every request
 * method except requestGetSyncData fills a parameter object and turns it into a JSON string with
 * the shared Gson from GsonHelper. It then wraps that string in a request object and hands it to
 * the service, returning the Rx stream without subscribing. Construction is private, so
 * getInstance is the only way in, and it caches one instance until clearInstance drops it.
 */
package app.service.client

import android.content.Context
import android.util.Log
import app.kitchen.enums.ApiService
import app.kitchen.enums.DeviceType
import app.net.client.AppServiceHolder
import app.net.client.HttpClientFactory
import com.google.gson.GsonBuilder
import io.reactivex.Observable
import io.reactivex.Single
import lib.adapter.GeneratedAdapterFactory
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import vn.com.cyretro.qlnh.obnodex.app.App
import vn.com.cyretro.qlnh.obnodex.model.sync.LastSyncTime
import vn.com.cyretro.qlnh.obnodex.model.sync.SyncDownloadRequest
import vn.com.cyretro.qlnh.obnodex.model.sync.SyncGetChangeParam
import vn.com.cyretro.qlnh.obnodex.model.sync.SyncGetChangeRequest
import vn.com.cyretro.qlnh.obnodex.model.sync.SyncTokenParam
import vn.com.cyretro.qlnh.obnodex.model.sync.SyncTokenRequest
import vn.com.cyretro.qlnh.obnodex.model.sync.SyncUploadParam
import vn.com.cyretro.qlnh.obnodex.model.sync.SyncUploadRequest
import vn.com.cyretro.qlnh.obnodex.service.ISynchronizeServiceDown
import vn.com.cyretro.qlnh.obnodex.service.request.ISynchronizeDownRequest
import vn.com.cyretro.qlnh.obnodex.util.GsonHelper

class SynchronizeDownService private constructor(context: Context) : HttpClientFactory(), ISynchronizeDownRequest {
  private var service: ISynchronizeServiceDown

  init {
    val httpClient: OkHttpClient = createBasicHttpClient(context)

    // network calling adapter
    val adapter = RxJava2CallAdapterFactory.create()

    // Read once per instance, so a change to the APIDOWN URL in AppServiceHolder takes effect only
    // after clearInstance and a new getInstance.
    val baseUrl = AppServiceHolder.getInstance().getUrl(ApiService.APIDOWN)
    Log.d("_ServiceBase", baseUrl)
    val defaultRetrofit = Retrofit.Builder().baseUrl(baseUrl)
      .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setLenient().create()))
      .addConverterFactory(GeneratedAdapterFactory.create())
      .addCallAdapterFactory(adapter).client(httpClient).build()

    this@SynchronizeDownService.service =
      defaultRetrofit.create<ISynchronizeServiceDown>(ISynchronizeServiceDown::class.java)
  }

  /**
   * Clearing the reference makes the next getInstance rebuild the client and read the APIDOWN URL
   * again.
   */
  fun clearInstance() {
    instance = null
    Log.d("KDS-Synchronize", "SynchronizeServiceDown was destroyed!")
  }

  /**
   * Passes the caller's request through unchanged and, unlike the other calls here, returns an
   * Observable rather than a Single.
   */
  override fun requestGetSyncData(request: SyncDownloadRequest): Observable<String> {
    return service.requestGetSyncData(request)
  }

  override fun requestSyncGenerateToken(branchID: String?, companyCode: String?): Single<String> {
    val syncTokenParam = SyncTokenParam()
    syncTokenParam.branchID = branchID
    syncTokenParam.companyCode = companyCode

    // The token parameters travel as one JSON string inside SyncTokenRequest, not as separate
    // fields of the request.
    val dataRequest = GsonHelper.getSharedGson()
      .toJson(syncTokenParam, SyncTokenParam::class.java)
    val request = SyncTokenRequest(dataRequest)

    return service.requestSyncGenerateToken(request)
  }

  override fun requestValidateSyncDataWithoutToken(
    branchID: String, companyCode: String, versionDB: String, resetVersion: Int
  ): Single<String> {
    // versionDB fills the version field here, whereas requestGetChange always sends a fixed
    // version string.
    val param =
      SyncUploadParam().apply {
        this.branchID = branchID
        this.companyCode = companyCode
        this.version = versionDB
        this.resetVersion = resetVersion
      }
    val dataRequest = GsonHelper.getSharedGson()
      .toJson(param, SyncUploadParam::class.java)
    val request = SyncUploadRequest(dataRequest)
    return service.requestValidateSyncDataWithoutToken(request)
  }

  override fun requestGetChange(
    groupType: Int, branchID: String?, companyCode: String?, token: String?,
    serverDeviceID: String?, listLastSyncTime: List<LastSyncTime>?, first: Boolean,
    resetVersion: Int
  ): Single<String> {
    // Every field comes from the arguments except version, which is a fixed string, and
    // deviceType, which is always the MOBILE_KITCHEN_AND_BAR value. listLastSyncTime is passed on
    // as given, null included.
    val syncGetChangeParam = SyncGetChangeParam()
    syncGetChangeParam.branchID = branchID
    syncGetChangeParam.companyCode = companyCode
    syncGetChangeParam.token = token
    syncGetChangeParam.serverDeviceID = serverDeviceID
    syncGetChangeParam.listLastSyncTime = listLastSyncTime
    syncGetChangeParam.isFirst = first
    syncGetChangeParam.version = "76.1.0.0"
    syncGetChangeParam.resetVersion = resetVersion
    syncGetChangeParam.groupType = groupType
    syncGetChangeParam.deviceType = DeviceType.MOBILE_KITCHEN_AND_BAR.value

    // The whole parameter object becomes one JSON string, so the sync-time list is nested inside
    // that string rather than sent as a separate body.
    val dataRequest = GsonHelper.getSharedGson()
      .toJson(syncGetChangeParam, SyncGetChangeParam::class.java)
    val request = SyncGetChangeRequest(dataRequest)

    return service.requestGetChange(request)
  }

  companion object {
    private var instance: SynchronizeDownService? = null

    /**
     * Built lazily with App.appContext on the first call; later calls reuse it until
     * clearInstance.
     */
    fun getInstance(): SynchronizeDownService {
      if (instance == null) {
        instance = SynchronizeDownService(App.appContext)
      }
      return instance as SynchronizeDownService
    }

    fun getInstanceOrNull(): SynchronizeDownService? {
      return instance ?: null
    }
  }
}
