/*
 * Builds one TLS SSLContext whose trust comes from certificate files bundled in the app's assets
 * under cert/. The constructor loads each listed file as an X.509 certificate into an empty
 * in-memory KeyStore. It then wraps that store in a CertTrustManager and initializes the context
 * with it. getInstance creates this object once and shares it, and callers take either the context
 * or the trust managers from it.
 */
package app.net.trust;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

import vn.com.cyretro.qlnh.obnodex.app.App;

public class SslConfig {

    /**
     * @var lưu danh sách các file certificate
     */
    public static final String caFiles[] = new String[]{"ca256.crt", "cukcuk2misalocal.crt"};

    //region singleton
    public static SslConfig instance = null;

    public static synchronized SslConfig getInstance()
            throws CertificateException, IOException, KeyStoreException, NoSuchAlgorithmException, KeyManagementException {
        // The method is synchronized on the class, so concurrent first calls build only one
        // object. If the constructor throws, instance stays null and the next call tries again.
        if (instance == null) {
            instance = new SslConfig();
        }
        return instance;
    }
    //endregion

    //region access variables
    public SSLContext sslContext = SSLContext.getInstance("TLS");
    /**
     * Holds null until the constructor finishes, then an array with a single CertTrustManager.
     */
    public TrustManager[] trustMgrs = null;
    //endregion

    //region contructor
    public SslConfig()
            throws CertificateException, IOException, KeyStoreException, NoSuchAlgorithmException, KeyManagementException {

        KeyStore localKeyStore;
        localKeyStore = KeyStore.getInstance(KeyStore.getDefaultType());
        // Loading with a null stream creates an empty store instead of reading an existing one.
        localKeyStore.load(null, null);

        // Aliases follow the array index, so the listed files become ca0 and ca1 in order.
        for (int si = 0; si < caFiles.length; si++) {

            CertificateFactory cf = CertificateFactory.getInstance("X.509");

            // If an asset is missing, opening it throws an IOException out of the constructor, so
            // one absent file stops the whole setup.
            BufferedInputStream bis = new BufferedInputStream(App.getApp().getAssets().open("cert/" + caFiles[si]));
            // lấy ra certificate
            Certificate ca;
            try {
                ca = cf.generateCertificate(bis);
                System.out.println("ca=" + ((X509Certificate) ca).getSubjectDN());
            } finally {
                // The stream is closed even when parsing throws, and the exception still
                // propagates.
                bis.close();
            }

            // add
            localKeyStore.setCertificateEntry("ca" + si, ca);
        }

        trustMgrs = new TrustManager[]{new CertTrustManager(localKeyStore)};
        // Null key managers and a null SecureRandom leave those parts to the installed providers'
        // defaults; only the trust managers are set here.
        sslContext.init(null, trustMgrs, null);

    }
    //endregion

    //region getter & setter
    public SSLContext getSslContext() {
        return sslContext;
    }

    public TrustManager[] getTrustManagers() {
        return trustMgrs;
    }
    //endregion

}
