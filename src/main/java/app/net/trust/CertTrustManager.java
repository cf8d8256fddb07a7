package app.net.trust;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.Principal;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Trust manager that first asks the platform managers built over the given key store and, when
 * they reject a chain, retries after reordering the chain from leaf up to root.
 */
public class CertTrustManager implements X509TrustManager {

    public final TrustManager[] trustManagers;
    public final KeyStore keyStore;

    public CertTrustManager(final KeyStore localKeyStore)
            throws NoSuchAlgorithmException, KeyStoreException {

        keyStore = localKeyStore;

        // The factory is initialised with the local store only, so the managers it returns judge
        // chains against the certificates held in that store.
        TrustManagerFactory factory = TrustManagerFactory.getInstance("X509");
        factory.init(keyStore);
        trustManagers = factory.getTrustManagers();

    }

    public final boolean isTrustedByStore(X509Certificate certificate)
            throws KeyStoreException {
        // A certificate counts here only when the store holds an entry equal to it; a matching
        // subject name alone is not enough.
        return (keyStore.getCertificateAlias(certificate) != null);
    }

    /**
     * Matches by issuer name only, not by signature, and returns the first hit in list order; null
     * when no certificate in the list names cert's issuer.
     */
    public final X509Certificate findIssuerOf(X509Certificate cert,
                                              List<X509Certificate> certList) {
        for (X509Certificate issuer : certList) {
            if (issuer.getSubjectDN().equals(cert.getIssuerDN())) {
                return issuer;
            }
        }
        return null;
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType)
            throws CertificateException {
        try {
            // Every manager must accept the chain; the first one to throw ends the loop.
            for (TrustManager tm : trustManagers) {
                ((X509TrustManager) tm).checkServerTrusted(chain, authType);
            }
        } catch (CertificateException ce) {
            // check for sorted list
            try {
                X509Certificate[] sortedChain = buildChain(chain);

                // The order changed: re-run validation but this time with the sorted chain
                if (!Arrays.equals(chain, sortedChain)) {
                    this.checkServerTrusted(sortedChain, authType);
                    return;
                }

                // Verify that chain contains the trusted certificate by the store
                boolean destCertFoundInChain;
                // Walks from the leaf end; the first certificate found in the store becomes the
                // anchor, and only the links below it are checked.
                for (int idx = 0; idx < chain.length; idx++) {
                    final X509Certificate cert = sortedChain[idx];
                    destCertFoundInChain = isTrustedByStore(cert);
                    if (destCertFoundInChain) {
                        // Found, verify each link up to it and return success.
                        verifyLinks(sortedChain, idx);
                        return;
                    }
                }

                // Not found, throw original exception.
                throw ce;

            } catch (Exception e) {
                /*
                 * There can be some issues when reordering certificate chains. Since this code acts as an helper and
                 * try to resolve sorting issues only, we throw the origin exception instead an alternative exception.
                 */
                e.printStackTrace();
                // Any failure in the fallback path, including the rethrown ce itself, ends here,
                // so the caller always sees the original exception.
                throw ce;
            }
        }
    }

    /**
     * For each position below anchorIndex, checks the certificate's validity dates and that the
     * next certificate's key signed it. With anchorIndex 2, entry 0 is checked against 1 and entry
     * 1 against 2.
     */
    private void verifyLinks(X509Certificate[] sortedChain, int anchorIndex)
            throws GeneralSecurityException {
        for (int i = 0; i < anchorIndex; i++) {
            sortedChain[i].checkValidity();
            sortedChain[i].verify(sortedChain[i + 1].getPublicKey());
            if (i + 1 < anchorIndex) {
                X509Certificate issuer = sortedChain[i + 1];
                boolean[] usage = issuer.getKeyUsage();
                if (issuer.getBasicConstraints() < 0
                        || (usage != null && (usage.length <= 5 || !usage[5]))) {
                    throw new CertificateException("Issuer is not a CA certificate");
                }
            }
        }
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType)
            throws CertificateException {
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return new X509Certificate[0];
    }

    /**
     * Build the certificates chain by ordering each other.
     *
     * @return the certificates chain
     */
    public final X509Certificate[] buildChain(final X509Certificate[] chain) {

        X509Certificate[] ordered = new X509Certificate[chain.length];

        List<X509Certificate> shuffledCertList = Arrays.asList(chain);

        // Fills from the end: the root goes in the last slot and each child found goes one slot
        // earlier.
        int offset = ordered.length - 1;

        X509Certificate rootCert = findRootCert(shuffledCertList);

        // set the last object (root)
        ordered[offset] = rootCert;

        X509Certificate cert = rootCert;

        // Each step takes the first certificate issued by the previous one, and offset > 0 keeps
        // the index in range. A chain given as [leaf, root, mid] comes out as [leaf, mid, root];
        // slots with no child link stay null.
        while ((cert = findChildOf(cert, shuffledCertList)) != null && offset > 0) {
            ordered[--offset] = cert;
        }

        return ordered;
    }

    /**
     * Return the root certificate: the one whose issuer is missing from the list or is itself.
     *
     * @return the root certificate
     */
    public final X509Certificate findRootCert(List<X509Certificate> certListList) {

        X509Certificate rootCert;
        for (X509Certificate cert : certListList) {
            X509Certificate issuer = findIssuerOf(cert, certListList);
            // A certificate whose issuer is absent from the list, or is itself, is taken as root;
            // the first such one in list order wins, and null is returned when none qualifies.
            if (issuer == null || issuer.equals(cert)) {
                rootCert = cert;
                return rootCert;
            }
        }
        return null;
    }

    /**
     * Find the certificate signed to the specific certificate.
     *
     * @return the child certificate
     */
    public final X509Certificate findChildOf(final X509Certificate cert, final List<X509Certificate> certList) {

        for (X509Certificate candidate : certList) {
            Principal subjectDN = cert.getSubjectDN();
            Principal issuerDN = candidate.getIssuerDN();
            // Excluding cert itself stops a self-issued root from being returned as its own child.
            if (issuerDN.equals(subjectDN) && !candidate.equals(cert)) {
                return candidate;
            }
        }
        return null;
    }
}
