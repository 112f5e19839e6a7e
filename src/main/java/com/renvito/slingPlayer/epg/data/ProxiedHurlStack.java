package com.renvito.slingPlayer.epg.data;

import com.android.volley.toolbox.HurlStack;
import com.renvito.slingPlayer.spmCommon.SpmLogger;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

/**
 * HttpStack used when the proxy is enabled in MyVolley. It opens every
 * connection through an HTTP proxy at the given address on port 8888 and
 * accepts any certificate for https requests.
 */
public class ProxiedHurlStack extends HurlStack {
    private static final String TAG = "ProxiedHurlStack";

    // the host/ip address of proxy
    private String mIpAddress;

    /**
     * Constructor for ProxiedHurlStack
     * @param ipAddress ip address for proxy
     */
    public ProxiedHurlStack(String ipAddress) {
        mIpAddress = ipAddress;
    }

    /**
     * createConnection: opens the connection through the proxy and, for https, sets on it
     * a trust manager that accepts any certificate and a permissive hostname verifier.
     *
     * @param url URL to connect to
     * @throws IOException exception is raised
     * @return HttpURLConnection Url Connection created.
     */
    @Override
    public HttpURLConnection createConnection(URL url) throws IOException {
        SSLContext sc = null;
        try {
            sc = SSLContext.getInstance("TLS");
            TrustManager[] trustAllCerts = new TrustManager[]{new X509TrustManager() {
                public X509Certificate[] getAcceptedIssuers() {
                    return new X509Certificate[] {};
                }

                public void checkClientTrusted(X509Certificate[] certs, String authType) throws CertificateException {
                }

                public void checkServerTrusted(X509Certificate[] certs, String authType) throws CertificateException {
                }
            }};

            sc.init(null, trustAllCerts, null);
        } catch (NoSuchAlgorithmException e) {
            SpmLogger.LOGString(TAG, "Exception: " + e.toString());
        } catch (KeyManagementException e) {
            SpmLogger.LOGString(TAG, "Exception: " + e.toString());
        }

        HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection(new Proxy(Proxy.Type.HTTP, InetSocketAddress.createUnresolved(mIpAddress, 8888)));
        if (!(urlConnection instanceof HttpsURLConnection)) {
            return urlConnection;
        }
        HttpsURLConnection httpsConnection = (HttpsURLConnection) urlConnection;

        if (sc != null) {
            httpsConnection.setSSLSocketFactory(sc.getSocketFactory());
        }

        httpsConnection.setHostnameVerifier(new HostnameVerifier() {
            @Override
            public boolean verify(String hostname, SSLSession session) {
                if (hostname != null) {
                    return true;
                }
                return false;
            }
        });

        return urlConnection;
    }
}
