/*
 * Copies the session cookie into the app cache after every call. It lets the request proceed, then
 * asks the JVM-wide default CookieHandler which Cookie header it would send for the URL of the
 * request that produced the response. It stores the first value under Cache_Cookie and returns the
 * response unchanged. LoginRetryAuthenticator reads that same key when it rebuilds a request after
 * logging in again.
 */
package app.net.client;

import android.util.Log;

import app.util.AppCache;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.net.CookieHandler;
import java.net.URI;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

public final class CookieSyncInterceptor implements Interceptor {
    @Override
    @NotNull
    public Response intercept(@NotNull Interceptor.Chain chain) throws IOException {
        try {
            Intrinsics.checkNotNullParameter(chain, "chain");
            Response proceed = chain.proceed(chain.request());
            Map<String, List<String>> linkedHashMap = new LinkedHashMap<>();
            CookieHandler cookieHandler = CookieHandler.getDefault();
            String httpUrl = proceed.request().url().toString();
            Intrinsics.checkNotNullExpressionValue((Object) httpUrl, "originalResponse.request().url().toString()");
            // An empty map stands in for the request headers, so the handler answers only from
            // what it has stored for this URI.
            Map<String, List<String>> map = cookieHandler.get(new URI(httpUrl), linkedHashMap);
            if (!(map == null || map.isEmpty())) {
                List<String> list = map.get("Cookie");
                if (!(list == null || list.isEmpty())) {
                    Log.d("KDS-Log", "RetryAuthen Lấy Cookie thành công!");
                    // Only the first entry of the Cookie list is kept, and it overwrites whatever
                    // was cached before.
                    AppCache.getInstance().putStringSync("Cache_Cookie", list.get(0));
                }
            }
            Intrinsics.checkNotNullExpressionValue((Object) proceed, "originalResponse");
            return proceed;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions (e.g. URISyntaxException) without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
