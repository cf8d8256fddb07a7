/*
 * Keeps cookies in memory through the CookieStore of a fresh CookieManager, and also persists the
 * one cookie named sessionid as Gson JSON in SharedPreferences so it survives a restart. The
 * constructor reloads that saved cookie into memory. add saves each new sessionid in place of the
 * earlier one, and removeAll clears both memory and the saved copy. Every cookie is filed under a
 * URI built from its own domain.
 */
package app.net.client;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.net.CookieManager;
import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.URI;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class SessionCookieStore implements CookieStore {
    public static final Companion Companion = new Companion(null);
    public Context context;
    /**
     * Holds the class name, which is used as the SharedPreferences file name.
     */
    public final String TAG;
    public CookieStore store;

    public SessionCookieStore(@NotNull Context context2) {
        Intrinsics.checkNotNullParameter(context2, "context");
        this.TAG = SessionCookieStore.class.getName();
        CookieStore cookieStore = new CookieManager().getCookieStore();
        Intrinsics.checkNotNullExpressionValue((Object) cookieStore, "CookieManager().cookieStore");
        this.store = cookieStore;
        this.context = context2;
        // context and TAG are assigned first because getPrefs needs both; an empty string means no
        // cookie has been saved yet.
        String loadSessionCookie = loadSessionCookie();
        if (!Intrinsics.areEqual((Object) loadSessionCookie, (Object) "")) {
            HttpCookie httpCookie = (HttpCookie) new Gson().fromJson(loadSessionCookie, HttpCookie.class);
            CookieStore cookieStore2 = this.store;
            Intrinsics.checkNotNullExpressionValue((Object) httpCookie, "cookie");
            cookieStore2.add(URI.create(httpCookie.getDomain()), httpCookie);
        }
    }

    public final SharedPreferences getPrefs() {
        // Mode 0 is Context.MODE_PRIVATE, so only this app can read the file.
        SharedPreferences sharedPreferences = this.context.getSharedPreferences(this.TAG, 0);
        Intrinsics.checkNotNullExpressionValue((Object) sharedPreferences, "mContext.getSharedPrefer…ME, Context.MODE_PRIVATE)");
        return sharedPreferences;
    }

    public final String loadSessionCookie() {
        return getPrefs().getString("session_cookie", "");
    }

    public final void saveSessionCookie(HttpCookie httpCookie) {
        String json = new Gson().toJson(httpCookie);
        SharedPreferences.Editor edit = getPrefs().edit();
        edit.putString("session_cookie", json);
        // apply writes to disk asynchronously, so the save returns before the cookie is on
        // storage.
        edit.apply();
    }

    @Override
    public void add(@NotNull URI uri, @NotNull HttpCookie httpCookie) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        Intrinsics.checkNotNullParameter(httpCookie, "cookie");
        if (Intrinsics.areEqual((Object) httpCookie.getName(), (Object) "sessionid")) {
            // The stored URI comes from the cookie's domain, not from the uri argument, both here
            // and in the final add.
            URI create = URI.create(httpCookie.getDomain());
            Intrinsics.checkNotNullExpressionValue((Object) create, "URI.create(cookie.domain)");
            // Drops the previous sessionid for this domain before saving the new one to
            // preferences; the new cookie is then added to memory by the line after this block.
            remove(create, httpCookie);
            saveSessionCookie(httpCookie);
        }
        this.store.add(URI.create(httpCookie.getDomain()), httpCookie);
    }

    @Override
    @NotNull
    public List<HttpCookie> get(@NotNull URI uri) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        List<HttpCookie> list = this.store.get(uri);
        Intrinsics.checkNotNullExpressionValue((Object) list, "mStore.get(uri)");
        return list;
    }

    @Override
    @NotNull
    public List<HttpCookie> getCookies() {
        List<HttpCookie> cookies = this.store.getCookies();
        Intrinsics.checkNotNullExpressionValue((Object) cookies, "mStore.cookies");
        return cookies;
    }

    @Override
    @NotNull
    public List<URI> getURIs() {
        List<URI> uRIs = this.store.getURIs();
        Intrinsics.checkNotNullExpressionValue((Object) uRIs, "mStore.urIs");
        return uRIs;
    }

    @Override
    public boolean remove(@NotNull URI uri, @NotNull HttpCookie httpCookie) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        Intrinsics.checkNotNullParameter(httpCookie, "cookie");
        // Affects memory only; a saved sessionid stays in preferences and comes back on the next
        // construction.
        return this.store.remove(uri, httpCookie);
    }

    @Override
    public boolean removeAll() {
        getPrefs().edit().remove("session_cookie").apply();
        return this.store.removeAll();
    }

    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
