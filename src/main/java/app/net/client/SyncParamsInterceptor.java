/*
 * Adds the company code and branch ID read from AppCache, plus a fixed Version, as query
 * parameters on every outgoing request, and sets a JSON Content-Type header. The cache is read per
 * request, so changed values apply to the next call.
 */
package app.net.client;

import app.util.AppCache;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class SyncParamsInterceptor implements Interceptor {
    public static final SyncParamsInterceptor INSTANCE = new SyncParamsInterceptor();

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl url = request.url();
        String stringOrNull = AppCache.getInstance().getStringOrNull("Cache_Sync_CompanyCode");
        String stringOrNull2 = AppCache.getInstance().getStringOrNull("Cache_Sync_BranchID");
        // A null cached value adds the parameter name with no value; parameters already in the URL
        // are appended to, not replaced.
        HttpUrl build = url.newBuilder().addQueryParameter("CompanyCode", stringOrNull).addQueryParameter("Version", "76.1.0.0").addQueryParameter("BranchID", stringOrNull2).build();
        Request.Builder url2 = request.newBuilder().url(build);
        url2.addHeader("Content-Type", "application/json");
        return chain.proceed(url2.method(request.method(), request.body()).build());
    }
}
