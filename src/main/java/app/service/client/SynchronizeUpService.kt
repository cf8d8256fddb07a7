/*
 * Sends local changes upward through a Retrofit client for ISynchronizeServiceUp, whose base URL
 * is read from AppServiceHolder under APIUP when the instance is built. requestSyncUpload packs
 * its arguments, plus fixed compression and version values, into a SyncUploadParam. It serializes
 * that object with the shared Gson into one JSON string and wraps the string in a
 * SyncUploadRequest for the service. The companion caches one instance, and clearInstance drops it
 * so the next getInstance rebuilds the client.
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
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import vn.com.cyretro.qlnh.obnodex.app.App
import vn.com.cyretro.qlnh.obnodex.model.sync.SyncUploadParam
import vn.com.cyretro.qlnh.obnodex.model.sync.SyncUploadRequest
import vn.com.cyretro.qlnh.obnodex.service.ISynchronizeServiceUp
import vn.com.cyretro.qlnh.obnodex.service.request.ISynchronizeUpRequest
import vn.com.cyretro.qlnh.obnodex.util.GsonHelper

/**
 * Unlike SynchronizeDownService the constructor is public, so code can build instances apart from
 * the cached one.
 */
class SynchronizeUpService(context: Context) : HttpClientFactory(), ISynchronizeUpRequest {

  private var service: ISynchronizeServiceUp

  init {
    val httpClient = createBasicHttpClient(context)

    // network calling adapter
    val adapter = RxJava2CallAdapterFactory.create()

    val baseUrl = AppServiceHolder.getInstance().getUrl(ApiService.APIUP)
    Log.d("_ServiceBase", baseUrl)
    val defaultRetrofit = Retrofit.Builder().baseUrl(baseUrl)
      .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setLenient().create()))
      .addConverterFactory(GeneratedAdapterFactory.create())
      .addCallAdapterFactory(adapter).client(httpClient).build()

    this@SynchronizeUpService.service =
      defaultRetrofit.create<ISynchronizeServiceUp>(ISynchronizeServiceUp::class.java)
  }

  fun clearInstance() {
    instance = null
    Log.d("KDS-Synchronize", "SynchronizeServiceUp was destroyed!")
  }

  override fun requestSyncUpload(
    branchID: String?, companyCode: String?, data: String?, token: String?,
    deviceID: String?, userID: String?, serverDeviceID: String?, resetVersion: Int, first: Boolean
  ): Single<String> {
    val syncUploadParam = SyncUploadParam()
    syncUploadParam.branchID = branchID
    syncUploadParam.companyCode = companyCode
    syncUploadParam.data = data
    syncUploadParam.token = token
    syncUploadParam.deviceID = deviceID
    syncUploadParam.userID = userID
    syncUploadParam.serverDeviceID = serverDeviceID
    syncUploadParam.isFirst = first
    syncUploadParam.resetVersion = resetVersion
    // isCompress is always set to true and version to a fixed string. data itself is forwarded as
    // given, with no compression step in this method.
    syncUploadParam.isCompress = true
    syncUploadParam.version = "76.1.0.0"

    // data is embedded as an escaped string value inside this JSON, together with the other
    // fields.
    val dataRequest = GsonHelper.getSharedGson()
      .toJson(syncUploadParam, SyncUploadParam::class.java)

    val request = SyncUploadRequest(dataRequest)
    return service.requestSyncUpload(request)
  }

  companion object {
    private var instance: SynchronizeUpService? = null

    /**
     * Built lazily with App.appContext, and reused until clearInstance sets instance back to null.
     */
    fun getInstance(): SynchronizeUpService {
      if (instance == null) {
        instance = SynchronizeUpService(App.appContext)
      }
      return instance as SynchronizeUpService
    }

    fun getInstanceOrNull(): SynchronizeUpService? {
      return instance ?: null
    }
  }

}
