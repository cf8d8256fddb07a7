/*
 * Checks a hostname against its TLS session by handing both to HttpsURLConnection's default
 * verifier, fetched on each call so a later replaced default is the one used.
 */
package app.util;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public final class DefaultHostnameVerifier implements HostnameVerifier {
    @Override
    public final boolean verify(String hostname, SSLSession session) {
        HostnameVerifier defaultVerifier = HttpsURLConnection.getDefaultHostnameVerifier();
        return defaultVerifier.verify(hostname, session);
    }

    static {
        DefaultHostnameVerifier verifier = new DefaultHostnameVerifier();
        instance = verifier;
    }

    public static final DefaultHostnameVerifier instance;
}
