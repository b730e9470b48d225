/*
 * Builds a TLS socket factory whose certificate checks go through this X509TrustManager. The
 * manager passes every client and server check to the platform's default trust manager. That
 * default manager is looked up again on each check, using a TrustManagerFactory initialised with a
 * null KeyStore, which selects the system trust store. The nested HostnameVerifier likewise defers
 * to HttpsURLConnection's default verifier.
 */
package com.zenlazo.yixiaoerguo.network;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class TrustAllManager implements X509TrustManager {

    /**
     * Returns null when creating or initialising the SSLContext fails, because the exception is
     * only printed, so callers must handle a null factory.
     */
    public static SSLSocketFactory createSslSocketFactory() {//构建socket工厂
        SSLSocketFactory ssfFactory=null;
        try {
            SSLContext sslContext=SSLContext.getInstance("TLS");
            // A null KeyManager array means no client certificate is offered, and the SecureRandom
            // supplies randomness for the TLS handshake.
            sslContext.init(null,//KeyManager[] km
                    new TrustManager[] { new TrustAllManager() },//TrustManager[] tm
                    new SecureRandom());
            ssfFactory=sslContext.getSocketFactory();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ssfFactory;
    }

    // Platform default trust manager that performs the actual certificate validation
    private static X509TrustManager defaultTrustManager() throws CertificateException {
        // Any lookup failure is wrapped in a CertificateException, so it passes through the check
        // methods' declared throws clause.
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (GeneralSecurityException e) {
            throw new CertificateException(e);
        }
        throw new CertificateException("No default X509TrustManager");
    }

    @Override
    public void checkClientTrusted(X509Certificate[] arg0, String arg1)
            throws CertificateException {
        defaultTrustManager().checkClientTrusted(arg0, arg1);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] arg0, String arg1)
            throws CertificateException {
        defaultTrustManager().checkServerTrusted(arg0, arg1);
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        // Returns an empty array instead of forwarding to the default manager's issuer list.
        return new X509Certificate[] {};
    }

    public static class TrustAllHostnameVerifier implements HostnameVerifier {
        // Delegates to the platform's default hostname verification
        @Override
        public boolean verify(String hostname, SSLSession session) {
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
        }
    }
}
