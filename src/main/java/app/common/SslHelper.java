/*
 * Builds a TLS socket factory together with the trust manager it was built from. Trust comes from
 * a given trust manager, or from certificates loaded into a new key store, or from the platform CA
 * store in that order. An optional BKS key store supplies client keys. Loading failures in the key
 * and certificate helpers are printed and return null, which makes buildSslConfig fall back to
 * defaults rather than fail.
 */
package app.common;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateFactory;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class SslHelper {

    /**
     * Holds the socket factory and the trust manager used to build it, so callers can pass the
     * matching pair.
     */
    public static class SslConfig {
        public SSLSocketFactory socketFactory;
        public X509TrustManager trustManager;
    }

    /**
     * Set once when the class loads; if the platform store cannot be read, class loading fails
     * with the AssertionError below.
     */
    public static X509TrustManager defaultTrustManager = systemTrustManager();

    // Trust manager backed by the platform's trusted CA store
    private static X509TrustManager systemTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the platform's installed CA certificates.
            factory.init((KeyStore) null);
            return findX509TrustManager(factory.getTrustManagers());
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Returns the first X509TrustManager in array order, or null when there is none.
     */
    public static X509TrustManager findX509TrustManager(TrustManager[] tms) {
        for (TrustManager tm : tms) {
            if (tm instanceof X509TrustManager) {
                return (X509TrustManager) tm;
            }
        }
        return null;
    }

    public static SslConfig createSslConfig() {

        // The three nulls fill the first three parameters and leave the certificate list empty, so
        // the result uses the platform trust manager and no client key.
        return buildSslConfig(null, null, null);
    }

    public static SslConfig buildSslConfig(
            X509TrustManager x509TrustManager,
            InputStream bksFile, String password, InputStream... certificates
    ) {
        SslConfig sslConfig = new SslConfig();
        try {
            // Null key managers from a failed or skipped load are passed on to SSLContext.init,
            // which then uses its own default.
            KeyManager[] keyManagers = loadKeyManagers(bksFile, password);
            TrustManager[] trustManagers = loadTrustManagers(certificates);
            X509TrustManager trustManager;
            // An explicit trust manager wins. Otherwise loaded certificates are used, and the
            // platform store is used only when loading returned null.
            if (x509TrustManager == null) {
                if (trustManagers != null) {
                   trustManager = findX509TrustManager(trustManagers);
                } else {
                   trustManager = defaultTrustManager;
                }
            } else {
                trustManager = x509TrustManager;
            }
            // "TLS" lets the provider negotiate the protocol version; the null SecureRandom
            // selects the default source.
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(keyManagers, new TrustManager[]{trustManager}, null);
            SSLSocketFactory socketFactory = sslContext.getSocketFactory();
            sslConfig.socketFactory = socketFactory;
            sslConfig.trustManager = trustManager;
            return sslConfig;
        } catch (NoSuchAlgorithmException e) {
            throw new AssertionError(e);
        } catch (KeyManagementException e) {
            throw new AssertionError(e);
        }
    }

    public static  KeyManager[] loadKeyManagers(InputStream bksFile, String password) {
        if (bksFile != null && password != null) {
            try {
                // BKS is the key store format Android provides; the same password opens the store
                // and its keys.
                KeyStore clientKeyStore = KeyStore.getInstance("BKS");
                clientKeyStore.load(bksFile, password.toCharArray());
                KeyManagerFactory keyManagerFactory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
                keyManagerFactory.init(clientKeyStore, password.toCharArray());
                return keyManagerFactory.getKeyManagers();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public static TrustManager[] loadTrustManagers(InputStream... certificates) {
        if (certificates == null || certificates.length <= 0) {
            return null;
        }
        try {
            CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // Loading with null creates an empty store that holds only the certificates added
            // below.
            keyStore.load(null);
            int index = 0;
            for (InputStream certificate : certificates) {
                // Aliases are "0", "1", ... in argument order and only need to be unique within
                // this store.
                String certificateAlias = Integer.toString(index++);
                keyStore.setCertificateEntry(certificateAlias, certificateFactory.generateCertificate(certificate));
                try {
                    if (certificate != null) {
                        // Each stream is closed after it is parsed, so callers must not reuse the
                        // streams.
                        certificate.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(
                    TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init(keyStore);
            return trustManagerFactory.getTrustManagers();
        } catch (Exception e) {
            // Any parse or store error drops all certificates, and buildSslConfig then falls back
            // to the platform trust manager.
            e.printStackTrace();
        }
        return null;
    }

}
