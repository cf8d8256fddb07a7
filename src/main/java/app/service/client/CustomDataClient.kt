/*
 * Requests order-ledger mapping data from the COMPANY_CUSTOM_DATA service. Both public calls fill
 * a MappingOrderLedgerParam and send it through the same proxy method. They differ only in the ref
 * type and, for the invoice variant, the device fields. The private constructor leaves the
 * companion as the only way to get an object, and the companion keeps that object until destroy
 * clears it.
 */
package app.service.client

import android.content.Context
import android.os.Build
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
import vn.com.cyretro.qlnh.obnodex.model.sync.MappingOrderLedgerData
import vn.com.cyretro.qlnh.obnodex.model.sync.MappingOrderLedgerParam
import vn.com.cyretro.qlnh.obnodex.service.ICustomDataService
import vn.com.cyretro.qlnh.obnodex.service.request.ICustomDataRequest

class CustomDataClient private constructor(context: Context) : HttpClientFactory(), ICustomDataRequest {
    private val service: ICustomDataService
    /**
     * Nullable arguments are set on the param as given, with no check here.
     */
    override fun mappingOrderLedger(branchID: String?, employeeID: String?, userName: String?): Single<MappingOrderLedgerData> {
        val mappingOrderLedgerParam = MappingOrderLedgerParam()
        mappingOrderLedgerParam.setBranchID(branchID)
        mappingOrderLedgerParam.setEmployeeID(employeeID)
        // Ref type 502 selects this variant. The invoice call uses 550 on the same endpoint.
        mappingOrderLedgerParam.setRefType(502)
        mappingOrderLedgerParam.setUserName(userName)
        return service.mappingOrderLedger(mappingOrderLedgerParam)
    }

    override fun mappingOrderLedgerInvoice(branchID: String?, employeeID: String?, userName: String?, deviceID: String?): Single<MappingOrderLedgerData> {
        val mappingOrderLedgerParam = MappingOrderLedgerParam()
        mappingOrderLedgerParam.setBranchID(branchID)
        mappingOrderLedgerParam.setEmployeeID(employeeID)
        mappingOrderLedgerParam.setRefType(550)
        mappingOrderLedgerParam.setUserName(userName)
        mappingOrderLedgerParam.setDeviceID(deviceID)
        // Built from the OS build fields, so a device with brand "acme" and device code "x1"
        // reports "acme - x1".
        mappingOrderLedgerParam.setDeviceName(Build.BRAND + " - " + Build.DEVICE)
        return service.mappingOrderLedger(mappingOrderLedgerParam)
    }

    /**
     * Clears only the companion reference. The next getOrCreateInstance builds a new proxy and
     * reads the base URL again.
     */
    override fun destroy() {
        instance = null
        Log.d("KDS-Synchronize", "CustomDataService was destroyed!")
    }

    companion object {
        private var instance: CustomDataClient? = null

        fun getOrCreateInstance(): CustomDataClient {
            if (instance == null) {
                instance = CustomDataClient(App.appContext)
            }
            return instance as CustomDataClient
        }

        /**
         * Never builds an object. It returns null before the first creation or after destroy.
         */
        fun getInstanceOrNull(): CustomDataClient? {
            return if (instance == null) null else instance
        }
    }

    init {
        var httpClient = provideHttpClient(context)
        val rxAdapter = RxJava2CallAdapterFactory.create()
        val rootURL = AppServiceHolder.getInstance().getUrl(ApiService.COMPANY_CUSTOM_DATA)
        Log.d("_ServiceBase", rootURL)
        val retrofit = Retrofit.Builder()
                .baseUrl(rootURL)
                .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setLenient().create()))
                .addCallAdapterFactory(CoroutineCallAdapterFactory())
                .addCallAdapterFactory(rxAdapter)
                .client(httpClient).build()
        service = retrofit.create(ICustomDataService::class.java)
    }
}
