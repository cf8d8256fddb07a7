/*
 * Builds service endpoint URLs for online (HTTPS) and offline (HTTP) connection modes from values
 * stored in AppCache. One shared holder keeps mutable state. baseUrlFormat is rebuilt from the
 * cached sub-domain by getRootURL and by the two-argument getUrl, and getOnlineServiceUrl reads
 * it. getOnlineServiceUrl also resets apiUpHost and apiDownHost on each call, according to whether
 * the cached company code is a test code. The getUrl overloads choose online or offline through
 * getServiceUrl, then add a service path and, optionally, a method name.
 */
package app.net.client

import android.text.TextUtils
import app.kitchen.enums.ApiService
import app.kitchen.enums.ConnectionMode2
import app.util.AppCache

import app.util.DeviceHelper
import java.util.Locale
import vn.com.cyretro.qlnh.obnodex.service.base.IUrlServiceHelper

class AppServiceHolder : IUrlServiceHelper {

    /**
     * Read again on every access, falling back to ".kitchen.example" when nothing is cached; it is
     * the suffix placed after a company code or host label.
     */
    val subDomain: String
        get() = AppCache.getInstance()
            .getStringOrDefault("CACHED_LOGIN_SUB_DOMAIN", ".kitchen.example")

    companion object {
        private var instance: IUrlServiceHelper? = null
        var baseUrlFormat = "https://%s.kitchen.example"
        var httpUrlFormat = "http://%s"

        // Creates the holder on the first call and returns that same one afterwards; the field is
        // typed as the interface, so it is cast back to expose the class-only methods.
        fun getInstance(): AppServiceHolder {
            if (instance == null) {
                instance = AppServiceHolder()
            }
            return instance as AppServiceHolder
        }
    }

    var apiUpHost = "apiup"
    var apiDownHost = "apidown"

    /**
     * A blank token or url becomes an empty string, so token "abc" with url "/x" and the default
     * sub-domain gives "abc.kitchen.example/x", with no scheme.
     */
    override fun getDisplayLink(mapToken: String?, url: String?): String {
        return String.format("%s%s%s",
                             if (TextUtils.isEmpty(mapToken)) "" else mapToken,
                             subDomain,
                             if (TextUtils.isEmpty(url)) "" else url)
    }

    override fun getRootURL(mode: ConnectionMode2): String {
        baseUrlFormat = String.format("https://%%s%s", subDomain)
        return if (mode == ConnectionMode2.ONLINE) {
            val companyCode = AppCache.getInstance().getStringOrNull("Cache_Sync_CompanyCode_Online")
            String.format(baseUrlFormat, companyCode)
        } else {
            "http://" + AppCache.getInstance().getStringOrNull("Cache_Sync_CompanyCode_Offline")
        }
    }

    /**
     * Only the scheme depends on the mode; domain is used as given.
     */
    override fun getUrl(loginMode: ConnectionMode2, domain: String): String {
        val prefix = if (loginMode == ConnectionMode2.ONLINE) "https://" else "http://"
        return String.format("%s%s", prefix, domain)
    }

    /**
     * Sync, version, public and mobile services use apiUpHost or apiDownHost as host label, while
     * company services use the cached company code. baseUrlFormat must already have been set by
     * getRootURL or getUrl(ApiService, ConnectionMode2).
     */
    fun getOnlineServiceUrl(urlType: ApiService): String {
        val companyCode = AppCache.getInstance().getStringOrNull("Cache_Sync_CompanyCode")

        // A test code switches both shared host fields to their test labels, and any other code,
        // including a missing one, restores the normal labels, so the fields reflect only the
        // latest call.
        if (isTestCode(companyCode.orEmpty())) {
            apiUpHost = "testapiup"
            apiDownHost = "testapidown"
        } else {
            apiUpHost = "apiup"
            apiDownHost = "apidown"
        }

        when (urlType) {
            ApiService.APIUP -> {
                return String.format(baseUrlFormat, apiUpHost) + "/Service/SynchronizeService.svc/"
            }
            ApiService.APIDOWN -> {
                return String.format(baseUrlFormat, apiDownHost) + "/Service/SynchronizeService.svc/"
            }
            ApiService.COMPANY_AUTH -> {
                return String.format(baseUrlFormat,
                                     companyCode) + "/Service/ClientAuthenticationService.svc/"
            }
            ApiService.COMPANY_CUSTOM_DATA -> {
                return String.format(baseUrlFormat, companyCode) + "/Service/CustomDataService.svc/"
            }
            ApiService.COMPANY_MOBILE -> {
                return String.format(baseUrlFormat, companyCode) + "/Service/MobileService.svc/"
            }
            ApiService.VERSION_SERVICE -> {
                return String.format(baseUrlFormat, apiUpHost) + "/Service/VersionService.svc/"
            }
            ApiService.PUBLIC_SERVICE -> {
                return String.format(baseUrlFormat, apiDownHost) + "/Service/PublicService.svc/"
            }
            ApiService.MOBILE_SERVICE -> {
                return String.format(baseUrlFormat, apiUpHost) + "/Service/MobileService.svc/"
            }
            ApiService.FEED_BACK -> {
                return "https://feedback.example/Feedback/"
            }
            ApiService.LICENSE_SERVICE -> {
                return String.format(baseUrlFormat,
                                     companyCode) + "/Service/LicenseServiceClient.svc/"
            }
        }
    }

    /**
     * Every service except feedback uses the cached offline code as a plain HTTP host; upload and
     * download share one sync path, and license gives an empty string.
     */
    fun getOfflineServiceUrl(urlType: ApiService): String {
        val companyCode = AppCache.getInstance().getStringOrNull("Cache_Sync_CompanyCode_Offline")
        return when (urlType) {
            ApiService.APIUP, ApiService.APIDOWN -> {
                String.format(httpUrlFormat, companyCode) + "/Service/SynchronizeService.svc/"
            }
            ApiService.COMPANY_AUTH -> {
                String.format(httpUrlFormat,
                              companyCode) + "/Service/ClientAuthenticationService.svc/"
            }
            ApiService.COMPANY_CUSTOM_DATA -> {
                String.format(httpUrlFormat, companyCode) + "/Service/CustomDataService.svc/"
            }
            ApiService.COMPANY_MOBILE -> {
                String.format(httpUrlFormat, companyCode) + "/Service/MobileService.svc/"
            }
            ApiService.VERSION_SERVICE -> {
                String.format(httpUrlFormat, companyCode) + "/Service/VersionService.svc/"
            }
            ApiService.PUBLIC_SERVICE -> {
                String.format(httpUrlFormat, companyCode) + "/Service/PublicService.svc/"
            }
            ApiService.MOBILE_SERVICE -> {
                String.format(httpUrlFormat, companyCode) + "/Service/MobileService.svc/"
            }
            ApiService.FEED_BACK -> {
                "https://feedback.example/Feedback/"
            }
            ApiService.LICENSE_SERVICE -> {
                ""
            }
        }
    }

    fun getServiceUrl(urlType: ApiService, loginMode: ConnectionMode2): String {
        return if (loginMode == ConnectionMode2.ONLINE) {
            getOnlineServiceUrl(urlType)
        } else {
            getOfflineServiceUrl(urlType)
        }
    }

    /**
     * Rebuilding baseUrlFormat first makes online URLs from this entry point follow the currently
     * cached sub-domain.
     */
    override fun getUrl(urlType: ApiService, mode: ConnectionMode2): String {
        baseUrlFormat = String.format("https://%%s%s", subDomain)
        return getServiceUrl(urlType, mode)
    }

    /**
     * The method name is joined to the service URL after an extra slash.
     */
    override fun getUrl(urlType: ApiService, method: String, mode: ConnectionMode2): String {
        return getUrl(urlType, mode) + "/" + method
    }

    /**
     * kiểm tra có bắt đầu bằng test không
     *
     * @param text
     *
     * @return `true` nếu bắt đầu bằng test
     */
    fun isTestCode(text: String?): Boolean {
        // A null input fails the !! check; the exception is logged and the result is false.
        return try {
            val code = text!!.toLowerCase(Locale.getDefault()).trim()
            // matches needs the whole lower-cased, trimmed code to be "test" plus two or three
            // digits: " TEST07 " passes, while "test7" and "mytest07" do not.
            if (Regex("test[0-9]{2,3}$").matches(code) && code.startsWith("test")) {
                val codeNumber = code.substring(4).toInt()
                // The digits after "test" must give 0 to 100: "test100" is true, while "test101"
                // and "test999" are false.
                codeNumber in 0..100
            } else {
                false
            }
        } catch (ex: Exception) {
            DeviceHelper.logException(ex)
            false
        }
    }
}
