/*
 * Builds a TLSv1.2 SSLContext that trusts the X.509 certificates loaded from class-path resources.
 * buildSslContext calls loadKeyStore, which reads a JSON array of resource paths stored under
 * "certsPath", or uses two bundled paths when none are stored. loadKeyStore passes each path to
 * addCertificate, which parses the certificate, checks its validity dates and stores it under an
 * alias taken from the file name. Once addCertificate returns null, the store stays null and
 * buildSslContext returns null.
 */
package app.crypto;

import android.content.Context;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import org.json.JSONArray;

import velverix.context.utility.Utility;

public final class SslContextFactory {

    /**
     * Alias is the file name without its extension: for "certificates/root.crt", aliasName is
     * ".crt" and the segment "root.crt" gives "root". With neither extension, strToReplace is "",
     * aliasName is "", every segment matches, and the alias is the last segment unchanged.
     */
    private String extractAlias(String path) {
        String alias = "";
        String strToReplace = "";
        if (path.contains(".crt")) {
            strToReplace = ".crt";
        } else if (path.contains(".pem")) {
            strToReplace = ".pem";
        }
        try {
            String[] pathArray = path.split("/");
            String aliasName = path.substring(path.lastIndexOf(strToReplace));
            // The loop keeps overwriting alias, so the last segment that contains the extension
            // wins.
            for (String item : pathArray) {
                if (item.contains(aliasName)) {
                    alias = item.replace(aliasName, "");
                }
            }
        } catch (Throwable exception) {
            Utility.loginfo("exception in getAlias : " + exception);
        }
        Utility.loginfo("SSL path : " + path + ", alias : " + alias);
        return alias;
    }

    private KeyStore loadKeyStore(Context mContext) {
        KeyStore keyStore = null;
        try {
            // Create an empty keystore
            keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // Loading with null makes an empty, initialized store; setCertificateEntry needs it
            // initialized.
            keyStore.load(null, null);

            // Stored certificate paths, or the bundled defaults when none are stored
            String certPath = Utility.loadDBData("certsPath", mContext);
            // Stored text that is not a JSON array throws before any certificate is added. The
            // exception is logged and the empty store is returned, so the context trusts nothing.
            if (certPath != null && certPath.length() > 0) {
                JSONArray certArray  = new JSONArray(certPath);
                for (int i = 0; i < certArray.length(); i++){
                    // A null return from addCertificate is passed into the next call, whose
                    // setCertificateEntry then fails both attempts, so a single failing
                    // certificate makes the whole store null.
                    keyStore=addCertificate(certArray.get(i).toString(),keyStore, mContext);
                }

            } else {
                JSONArray certPaths = new JSONArray();
                certPaths.put("com/fenranex/sdk/certificates/root.crt");
                certPaths.put("com/fenranex/sdk/certificates/intermediate.crt");
                for (int i = 0; i < certPaths.length(); i++){
                    keyStore=addCertificate(certPaths.get(i).toString(),keyStore, mContext);
                }
            }
        } catch (Throwable exception) {
            Utility.loginfo("exception in handleCertificate : " + exception);
        }
        return keyStore;
    }

    private KeyStore addCertificate(String certPath, KeyStore keyStore, Context context) {
        try {
            // The first attempt asks for the "BC" provider. Any failure, such as a missing
            // provider, an unreadable resource or a certificate outside its validity dates, falls
            // through to a retry with the default provider.
            CertificateFactory cf = CertificateFactory.getInstance("X.509", "BC");
            ClassLoader classloader = context.getClass().getClassLoader();
            if (classloader != null) {
                // A missing resource gives a null stream, and generateCertificate fails when it
                // reads it.
                try (InputStream inputStream = classloader.getResourceAsStream(certPath);
                     BufferedInputStream is = new BufferedInputStream(inputStream)) {
                    X509Certificate cert = (X509Certificate) cf.generateCertificate(is);
                    // checkValidity throws for an expired or not-yet-valid certificate, so such a
                    // certificate is never added.
                    cert.checkValidity();
                    keyStore.setCertificateEntry(extractAlias(certPath), cert);
                }
            }
        } catch (Throwable exception) {
            Utility.handleSDKException("SDK", exception);
            // Retry with the default X.509 provider
            try {
                CertificateFactory cf = CertificateFactory.getInstance("X.509");
                ClassLoader classloader = context.getClass().getClassLoader();
                if (classloader != null) {
                    try (InputStream inputStream = classloader.getResourceAsStream(certPath);
                         BufferedInputStream is = new BufferedInputStream(inputStream)) {
                        X509Certificate cert = (X509Certificate) cf.generateCertificate(is);
                        cert.checkValidity();
                        keyStore.setCertificateEntry(extractAlias(certPath), cert);
                    }
                }
            } catch (Throwable e) {
                Utility.loginfo("exception in in : " + e);
                // Null tells loadKeyStore that this certificate failed.
                keyStore=null;
            }

        }
        return keyStore;
    }

    public SSLContext buildSslContext(Context context) {
        try {
            // Create a TrustManager from KeyStore
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());

            // Load a keystore holding the certificates
            KeyStore keyStore = loadKeyStore(context);

            if(keyStore == null) {
                return null;
            }

            // Initializing with this store makes the trust managers trust only its entries instead
            // of the system defaults.
            tmf.init(keyStore);

            // Return an SSLContext that uses TrustManagers
            SSLContext sslContext = SSLContext.getInstance("TLSv1.2");
            // Null key managers means no client certificate is offered; a null SecureRandom
            // selects the default source.
            sslContext.init(null, tmf.getTrustManagers(), null);
            Utility.loginfo("SSL connection built");
            return sslContext;
        } catch (Throwable exception) {
            Utility.handleSDKException("SDK", exception);
            // Any failure returns null, so callers must check for it before opening connections.
            return null;
        }
    }
}
