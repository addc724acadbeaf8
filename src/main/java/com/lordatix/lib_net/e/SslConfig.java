/*
 * Builds the TLS pieces an HTTP client needs from the platform's default trust settings: a socket
 * factory, a matching X509 trust manager and the default hostname verifier. The factory and the
 * trust manager both come from createTrustManagers, so they trust the same certificates. Checked
 * security exceptions are rethrown wrapped in RuntimeException.
 */
package com.lordatix.lib_net.e;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class SslConfig {

    // 使用系统默认的证书校验
    private TrustManager[] createTrustManagers() throws GeneralSecurityException {
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // A null KeyStore makes the factory load the system's default trusted certificates.
        factory.init((KeyStore) null);
        return factory.getTrustManagers();
    }


    public SSLSocketFactory createSocketFactory() {
        try {
            SSLContext sslContext = SSLContext.getInstance("SSL");
            sslContext.init(null, createTrustManagers(), new SecureRandom());
            return sslContext.getSocketFactory();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    // OkHttp 在 JDK 9+ 上要求同时给出 TrustManager
    public X509TrustManager createTrustManager() {
        try {
            // Only the first manager is used; if it is not an X509TrustManager the cast throws
            // ClassCastException, which is not caught here.
            return (X509TrustManager) createTrustManagers()[0];
        } catch (GeneralSecurityException e) {
            throw new RuntimeException(e);
        }
    }

    public HostnameVerifier createHostnameVerifier() {
        return HttpsURLConnection.getDefaultHostnameVerifier();
    }

}
