package app.net.client

import app.util.AppCache
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the session cookie that CookieSyncInterceptor saved at sign-in (Cache_Cookie), as
 * LoginRetryAuthenticator does after a re-login. OkHttp's cookie jar replaces it when it holds
 * cookies of its own for the host.
 */
object TokenInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val cookie = AppCache.getInstance().getStringOrNull("Cache_Cookie")
        val request = chain.request().newBuilder()
        if (!cookie.isNullOrEmpty()) request.header("Cookie", cookie)
        return chain.proceed(request.build())
    }
}
