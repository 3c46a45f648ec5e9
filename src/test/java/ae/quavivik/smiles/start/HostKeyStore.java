/*
 * A JCA provider named "AndroidKeyStore" with two services, a KeyStore and an AES KeyGenerator,
 * which share one static map from alias to key. A key generated from a KeyGenParameterSpec is kept
 * under the spec's alias, so a later getKey with that alias returns the same key. A key generated
 * without an alias is returned but not kept. The map lasts for the whole JVM, so keys outlive any
 * one store instance. Load and store do nothing, and certificates are never held.
 */
package ae.quavivik.smiles.start;

import android.security.keystore.KeyGenParameterSpec;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * The host's part: the phone's key store, the provider "AndroidKeyStore" that Robolectric doesn't
 * have. Its AES key generator takes the app's KeyGenParameterSpec and keeps the key it makes under
 * the spec's alias, in memory, for the key store to hand back.
 */
final class HostKeyStore extends Provider {

    static final String NAME = "AndroidKeyStore";

    /**
     * The JCA makes a fresh Generator or Store for each getInstance, so the keys must live outside
     * those instances. A concurrent map lets all of them share it.
     */
    private static final Map<String, Key> KEYS = new ConcurrentHashMap<>();

    HostKeyStore() {
        super(NAME, "1.0", "the host device's key store");
        // Services are named by class, and the JCA builds them by reflection. That is why the
        // nested classes are public and static and have no-argument constructors.
        put("KeyStore." + NAME, Store.class.getName());
        put("KeyGenerator.AES", Generator.class.getName());
    }

    public static final class Generator extends KeyGeneratorSpi {
        private String alias;
        /**
         * The default is 256 bits, a 32-byte key, unless init gives another size.
         */
        private int bits = 256;
        private SecureRandom random = new SecureRandom();

        @Override protected void engineInit(SecureRandom r) { if (r != null) random = r; }
        @Override protected void engineInit(int keySize, SecureRandom r) { bits = keySize; engineInit(r); }
        @Override protected void engineInit(AlgorithmParameterSpec spec, SecureRandom r) {
            // A spec of any other type fails here with ClassCastException.
            KeyGenParameterSpec k = (KeyGenParameterSpec) spec;
            alias = k.getKeystoreAlias();
            // A size of zero or less leaves the current size as it is, which is 256 unless set
            // before.
            if (k.getKeySize() > 0) bits = k.getKeySize();
            engineInit(r);
        }
        @Override protected SecretKey engineGenerateKey() {
            // The size is in bits; 128 gives 16 bytes, and a size that is not a multiple of 8 is
            // rounded down.
            byte[] bytes = new byte[bits / 8];
            random.nextBytes(bytes);
            SecretKey key = new SecretKeySpec(bytes, "AES");
            // A later key generated for the same alias replaces the earlier one in the map.
            if (alias != null) KEYS.put(alias, key);
            return key;
        }
    }

    public static final class Store extends KeyStoreSpi {
        /**
         * The password is ignored, and an unknown alias gives null.
         */
        @Override public Key engineGetKey(String alias, char[] password) { return KEYS.get(alias); }
        @Override public Certificate[] engineGetCertificateChain(String alias) { return null; }
        @Override public Certificate engineGetCertificate(String alias) { return null; }
        /**
         * Creation times are not kept, so a present alias reports the moment of this call.
         */
        @Override public Date engineGetCreationDate(String alias) { return KEYS.containsKey(alias) ? new Date() : null; }
        /**
         * This overwrites any key already under the alias; the password and chain are dropped.
         */
        @Override public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) { KEYS.put(alias, key); }
        @Override public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) { throw new UnsupportedOperationException(); }
        @Override public void engineSetCertificateEntry(String alias, Certificate cert) { throw new UnsupportedOperationException(); }
        @Override public void engineDeleteEntry(String alias) { KEYS.remove(alias); }
        @Override public Enumeration<String> engineAliases() { return Collections.enumeration(KEYS.keySet()); }
        @Override public boolean engineContainsAlias(String alias) { return KEYS.containsKey(alias); }
        @Override public int engineSize() { return KEYS.size(); }
        @Override public boolean engineIsKeyEntry(String alias) { return KEYS.containsKey(alias); }
        @Override public boolean engineIsCertificateEntry(String alias) { return false; }
        @Override public String engineGetCertificateAlias(Certificate cert) { return null; }
        /**
         * Keys exist only in the static map, so store writes nothing and load reads nothing,
         * whatever stream is given.
         */
        @Override public void engineStore(OutputStream stream, char[] password) { }
        @Override public void engineLoad(InputStream stream, char[] password) { }
    }
}
