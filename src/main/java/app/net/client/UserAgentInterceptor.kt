package app.net.client

import android.os.Build
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Names the device in the User-Agent header of every request made by createHttpClient's clients.
 */
object UserAgentInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val userAgent = "Android ${Build.VERSION.RELEASE}; ${Build.MANUFACTURER} ${Build.MODEL}"
        return chain.proceed(chain.request().newBuilder().header("User-Agent", userAgent).build())
    }
}
