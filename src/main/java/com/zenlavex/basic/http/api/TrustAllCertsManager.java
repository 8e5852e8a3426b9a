/*
 * Implements an X509 trust manager that logs each server certificate and then hands the chain to
 * the platform's default X509 trust manager, looked up again on every check. Client certificates
 * pass without checks, and no accepted issuers are reported. The nested hostname verifier needs
 * the platform default verifier to accept the requested host and also the session to match one of
 * four fixed host names.
 */
package com.zenlavex.basic.http.api;

import com.zenlavex.basic.util.ListUtils;
import com.zenlavex.basic.util.LogUtils;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class TrustAllCertsManager implements X509TrustManager {
    public static class DomainHostnameVerifier implements HostnameVerifier {
        @Override
        public boolean verify(String s, SSLSession sslSession) {
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(s, sslSession)
                    && (HttpsURLConnection.getDefaultHostnameVerifier().verify("wen.site.example", sslSession)
                    | HttpsURLConnection.getDefaultHostnameVerifier().verify("vip.partner.example", sslSession)
                    | HttpsURLConnection.getDefaultHostnameVerifier().verify("passport.site.example", sslSession)
                    | HttpsURLConnection.getDefaultHostnameVerifier().verify("dts.site.example", sslSession));
        }
    }

    @Override
    public void checkClientTrusted(X509Certificate[] x509Certificates, String s) {

    }

    @Override
    public void checkServerTrusted(X509Certificate[] x509Certificates, String s) throws CertificateException {
        // An empty chain is rejected with IllegalArgumentException, not CertificateException,
        // before any logging or delegation.
        if (ListUtils.isEmpty(x509Certificates)) {
            throw new IllegalArgumentException("checkServerTrusted:x509Certificate is empty");
        }

        for (X509Certificate x509Certificate : x509Certificates) {
            LogUtils.logD("checkServerTrusted-----X509Certificate:" + x509Certificate.toString());
        }

        // 交给系统默认的信任管理器校验证书链
        getDefaultTrustManager().checkServerTrusted(x509Certificates, s);
    }

    private static X509TrustManager getDefaultTrustManager() throws CertificateException {
        try {
            // Initialising with a null KeyStore loads the system default CA store; the first X509
            // manager found is used, and setup failures become CertificateException so callers see
            // the same failure type as for a rejected chain.
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            for (TrustManager trustManager : factory.getTrustManagers()) {
                if (trustManager instanceof X509TrustManager) {
                    return (X509TrustManager) trustManager;
                }
            }
        } catch (GeneralSecurityException e) {
            throw new CertificateException(e);
        }
        throw new CertificateException("No default X509TrustManager");
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        // An empty array advertises no acceptable issuers for client certificate selection.
        return new X509Certificate[0];
    }
}
