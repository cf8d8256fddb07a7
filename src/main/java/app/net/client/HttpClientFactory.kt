/*
 * Builds OkHttp clients for three uses, each with 60-second read, connect and write timeouts, no
 * response cache and a logging interceptor. Each builder first takes a base URL, or the cached
 * login sub-domain when none is given, and checks it for two domain suffixes. On a match it
 * installs the trust setup from configureSsl; if that throws, the error is printed and the client
 * keeps the default TLS settings. createHttpClient and provideHttpClient also set up a cookie
 * manager over SessionCookieStore and make it the process-wide default CookieHandler, so the
 * latest call decides that default.
 */
package app.net.client

import android.content.Context
import app.net.trust.SslConfig
import app.util.AppCache

import com.ihsanbal.logging.Level
import com.ihsanbal.logging.LoggingInterceptor
import java.io.IOException
import java.net.CookieHandler
import java.net.CookieManager
import java.net.CookiePolicy
import java.security.KeyManagementException
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.cert.CertificateException
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import javax.net.ssl.X509TrustManager
import okhttp3.Interceptor
import okhttp3.JavaNetCookieJar
import okhttp3.OkHttpClient

/**
 * Subclasses inherit all builders; destroy does nothing unless overridden.
 */
abstract class HttpClientFactory {

    companion object

    /**
     * Create interceptor for logging okhttp request
     *
     * @return [Interceptor]
     */
    fun loggingInterceptor(): Interceptor {
        // Each call creates a new single-thread executor, so every client built gets its own
        // logging thread.
        return LoggingInterceptor.Builder()
            .loggable(false)
            .setLevel(Level.BASIC)
            .log(4)
            .request("_Request")
            .response("_Response")
            .enableAndroidStudio_v3_LogsHack(true)
            .executor(Executors.newSingleThreadExecutor())
            .build()
    }


    /**
     * Cấu hình trusted CA cho retrofit
     *
     * @param[context] context
     *
     * @param[baseUrl] base Url
     *
     * @return [OkHttpClient]
     */
    fun createHttpClient(context: Context, baseUrl: String?): OkHttpClient {
        val builder = OkHttpClient.Builder()
        try {
            var subDomainURL = baseUrl
            if (subDomainURL.isNullOrEmpty()) {
                subDomainURL = AppCache.getInstance().getStringOrDefault("CACHED_LOGIN_SUB_DOMAIN", ".kitchen.example")
            }
            // The suffix check ignores case; a null or non-matching value leaves OkHttp's default
            // SSL settings in place.
            if (subDomainURL?.contains(".kitchen2.com.example", true) == true || subDomainURL?.contains(
                    ".kitchen2.internal.example", true) == true) {
                configureSsl(builder)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        // ACCEPT_ALL keeps every cookie the server sends; the same manager backs both the OkHttp
        // cookie jar and the default handler.
        val cookieManager = CookieManager(SessionCookieStore(context), CookiePolicy.ACCEPT_ALL)
        CookieHandler.setDefault(cookieManager)
        // Application interceptors run in the order added: logging, then CookieSyncInterceptor,
        // then UserAgentInterceptor. Retry on connection failure is switched off.
        val okHttpClient = builder
            .cookieJar(JavaNetCookieJar(cookieManager))
            .retryOnConnectionFailure(false)
            .readTimeout(60000L, TimeUnit.MILLISECONDS)
            .connectTimeout(60000L, TimeUnit.MILLISECONDS)
            .writeTimeout(60000L, TimeUnit.MILLISECONDS)
            .addInterceptor(loggingInterceptor())
            .addInterceptor(CookieSyncInterceptor())
            .addInterceptor(UserAgentInterceptor)
            .cache(null)
            .build()
        return okHttpClient
    }

    /**
     * Cấu hình trusted CA cho retrofit
     *
     * @param[context] context
     *
     * @param[baseUrl] base Url
     *
     * @return [OkHttpClient]
     */
    fun provideHttpClient(context: Context, baseUrl: String? = null): OkHttpClient {

        val builder = OkHttpClient.Builder()
        try {
            var subDomainURL = baseUrl
            if (subDomainURL.isNullOrEmpty()) {
                subDomainURL = AppCache.getInstance().getStringOrDefault("CACHED_LOGIN_SUB_DOMAIN", ".kitchen.example")
            }
            if (subDomainURL?.contains(".kitchen2.com.example", true) == true || subDomainURL?.contains(
                    ".kitchen2.internal.example", true) == true) {
                configureSsl(builder)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        val cookieManager = CookieManager(SessionCookieStore(context), CookiePolicy.ACCEPT_ALL)
        CookieHandler.setDefault(cookieManager)

        // TokenInterceptor runs before logging, and OkHttp asks LoginRetryAuthenticator for new
        // credentials on 401 responses; connection-failure retry keeps OkHttp's default here.
        builder.addInterceptor(TokenInterceptor)
            .readTimeout(60000L, TimeUnit.MILLISECONDS)
            .connectTimeout(60000L, TimeUnit.MILLISECONDS)
            .writeTimeout(60000L, TimeUnit.MILLISECONDS)
            .cookieJar(JavaNetCookieJar(cookieManager))
            .authenticator(LoginRetryAuthenticator())
            .addInterceptor(loggingInterceptor())
            .cache(null)

        val okHttpClient = builder.build()
        return okHttpClient
    }

    /**
     * Create Basic http client
     *
     * @param[context] Context
     *
     * @return [OkHttpClient]
     */
    fun createBasicHttpClient(context: Context): OkHttpClient {
        // Has no cookie handling: only SyncParamsInterceptor and logging are added, and the
        // sub-domain is always read from the cache.
        val builder = OkHttpClient.Builder()
        try {
            val subDomainURL = AppCache.getInstance().getStringOrDefault("CACHED_LOGIN_SUB_DOMAIN", ".kitchen.example")
            if (subDomainURL.contains(".kitchen2.com.example", true) || subDomainURL.contains(".kitchen2.internal.example", true)) {
                configureSsl(builder)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return builder
            .addInterceptor(SyncParamsInterceptor.INSTANCE)
            .retryOnConnectionFailure(false)
            .readTimeout(60000L, TimeUnit.MILLISECONDS)
            .connectTimeout(60000L, TimeUnit.MILLISECONDS)
            .writeTimeout(60000L, TimeUnit.MILLISECONDS)
            .addInterceptor(loggingInterceptor())
            .cache(null)
            .build()
    }

    /**
     * Cấu hình trusted CA cho okhttp
     *
     * @param[builder] builder [OkHttpClient.Builder]
     */
    @Throws(
        IOException::class,
        KeyManagementException::class,
        KeyStoreException::class,
        NoSuchAlgorithmException::class,
        CertificateException::class
    )
    fun configureSsl(builder: OkHttpClient.Builder) {

        //Get KeyStore
        val keyStore = SslConfig.getInstance()
        val sslSocketFactory = keyStore.getSslContext().socketFactory
        val trustManagers = keyStore.getTrustManagers()
        // Only the first trust manager is used; if it is not an X509TrustManager the cast throws,
        // and the calling builders catch that. Hostname checks go to LocalHostnameVerifier instead
        // of the default verifier.
        builder.sslSocketFactory(sslSocketFactory, (trustManagers[0] as X509TrustManager))
        builder.hostnameVerifier(LocalHostnameVerifier())
    }

    /**
     * Drops the client's cached instance, so the next accessor call builds a new one.
     */
    open fun destroy() {}
}
