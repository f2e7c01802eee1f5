/*
 * Replaces the process-wide defaults of HttpsURLConnection. The new socket factory comes from a
 * TLS context whose trust manager checks no certificate, and the new host name verifier accepts
 * every name, so connections created afterwards with these defaults skip both checks. Any
 * exception while building the context is only logged, and the defaults are then left as they were
 * if it came before they were set.
 */
package com.normevo.kwhttp;

import java.security.SecureRandom;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

/**
 * Debug builds only: HttpsURLConnection accepts any certificate and host name.
 */
public class TrustAllSSlCertificateUtils {

    public static void trust() {
        try {
            // Both check methods return without throwing, which is how an X509TrustManager accepts
            // a chain.
            TrustManager[] trustAll = new TrustManager[]{new X509TrustManager() {
                @Override
                public void checkClientTrusted(X509Certificate[] chain, String authType) {
                }

                @Override
                public void checkServerTrusted(X509Certificate[] chain, String authType) {
                }

                @Override
                public X509Certificate[] getAcceptedIssuers() {
                    // An empty array, so no issuer is advertised.
                    return new X509Certificate[0];
                }
            }};
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, trustAll, new SecureRandom());
            // HttpsURLConnection instances take the default factory when they are created, so this
            // must run before the connections it should affect are opened.
            HttpsURLConnection.setDefaultSSLSocketFactory(sslContext.getSocketFactory());
            HttpsURLConnection.setDefaultHostnameVerifier(new HostnameVerifier() {
                @Override
                public boolean verify(String hostname, SSLSession session) {
                    return true;
                }
            });
        } catch (Exception e) {
            AwHttpLog.d("TrustAllSSlCertificateUtils", "trust failed " + e);
        }
    }
}
