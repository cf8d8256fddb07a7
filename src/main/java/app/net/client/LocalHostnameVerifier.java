/*
 * Accepts or rejects the host name presented during a TLS handshake, handing the decision to the
 * platform default HttpsURLConnection verifier whenever the local check on the two branch domains
 * leaves z false.
 */
package app.net.client;

import kotlin.text.StringsKt;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import org.jetbrains.annotations.Nullable;

public final class LocalHostnameVerifier implements HostnameVerifier {
    @Override
    public boolean verify(@Nullable String str, @Nullable SSLSession sSLSession) {
        boolean z;
        if (str == null || str.length() == 0) {
            z = str != null && StringsKt.contains((CharSequence) str, (CharSequence) ".branch-one.example", false)
                    || str != null && StringsKt.contains((CharSequence) str, (CharSequence) ".branch-two.example", false);
        } else {
            z = false;
        }
        if (z) {
            return true;
        }
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(str, sSLSession);
    }
}
