/*
 * Holds one shared keystore, AES key generator and AES/CBC/PKCS7 cipher, and finds or generates a
 * named Android Keystore key that needs user authentication. initFingerprintManager must run
 * first; until then the fields are null, keyExists returns false and createKey returns null.
 * findOrCreateKey scans the aliases, loads an existing key, and generates a new one under the same
 * alias when the key is missing or can't be recovered. getDefaultCipher hands out the shared,
 * uninitialised cipher for the caller to initialise with that key.
 */
package ae.quavivik.smiles.utils.biometric

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Log
import java.io.IOException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.security.UnrecoverableKeyException
import java.security.cert.CertificateException
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.NoSuchPaddingException
import javax.crypto.SecretKey

object BiometricKeyHandler {

    private var mKeyStore: KeyStore? = null   //ACCESS A KEYSTORE CONTAINER
    private var mKeyGenerator: KeyGenerator? =
        null //GENERATORS OF ENCRYPTIONC/DECRYPTION KEYS FOR DIFFERENT ALGORITHMS
    private var defaultCipher: Cipher? = null  //CIPHER CLASS

    /**
     * Any exception, or a null generator, is printed and gives null. Requiring user authentication
     * with no validity window means every use of the key must go through an authenticated
     * CryptoObject.
     */
    private fun createKey(keyName: String): SecretKey? {
        /*
        Specify the operation(s) this key can be used for
        Specify the properties of the key in the builder
        Set user authentication
        Initialize the key generator
        Generate the key
         */
        var key: SecretKey? = null
        try {
            // The Android keystore takes no stream or password, so load(null) is how it is opened.
            mKeyStore?.load(null)
            val builder =
                KeyGenParameterSpec.Builder(keyName, KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    .setUserAuthenticationRequired(true)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
            // The generator must be initialised with the spec before generateKey; the alias in the
            // spec is where the new key is stored.
            mKeyGenerator?.init(builder.build())
            key = mKeyGenerator?.generateKey()
        } catch (exc: Exception) {
            exc.printStackTrace()
        }
        return key
    }

    @Throws(
        IOException::class,
        KeyStoreException::class,
        NoSuchAlgorithmException::class,
        UnrecoverableKeyException::class,
        CertificateException::class
    )
    /**
     * The key is read with no password. It returns null only when the keystore was never obtained.
     * UnrecoverableKeyException is left to findOrCreateKey to handle.
     */
    private fun getKey(keyName: String): SecretKey? {
        var secretKey: SecretKey? = null
        if (mKeyStore != null) {
            mKeyStore!!.load(null)
            secretKey = mKeyStore!!.getKey(keyName, null) as SecretKey
        }
        return secretKey
    }

    @Throws(
        IOException::class,
        KeyStoreException::class,
        NoSuchAlgorithmException::class,
        CertificateException::class
    )
    /**
     * This scans every alias one by one; with no keystore it returns false, which sends
     * findOrCreateKey to createKey.
     */
    private fun keyExists(keyName: String): Boolean {
        mKeyStore?.load(null)
        val aliases = mKeyStore?.aliases() ?: return false
        while (aliases.hasMoreElements()) {
            if (keyName == aliases.nextElement())
                return true
        }
        return false
    }

    @Throws(
        IOException::class,
        KeyStoreException::class,
        NoSuchAlgorithmException::class,
        CertificateException::class
    )
    /**
     * Example: the first call with "default_key" finds no alias and generates the key, and later
     * calls load it. Only UnrecoverableKeyException falls back to regeneration; other keystore
     * exceptions reach the caller.
     */
    fun findOrCreateKey(keyName: String): SecretKey? {
        val key: SecretKey? = if (keyExists(keyName)) {
            try {
                getKey(keyName)
            } catch (exc: UnrecoverableKeyException) {
                //Creating a new key if the existing one can't be recovered
                createKey(keyName)
            }
        } else {
            //Create a new key
            createKey(keyName)
        }
        return key
    }

    /**
     * The same instance is returned each time until initFingerprintManager replaces it.
     */
    fun getDefaultCipher(): Cipher? {
        return defaultCipher
    }

    /**
     * Each call makes new instances, dropping any cipher state from earlier calls. A failed lookup
     * leaves that field with its previous value, which is null on the first run.
     */
    fun initFingerprintManager() {
        try {
            mKeyStore = KeyStore.getInstance("AndroidKeyStore")
        } catch (keyStoreException: KeyStoreException) {
            Log.e("BiometricKeyHandler", "Failed to get an instance of KeyStore")
            keyStoreException.printStackTrace()
        }
        try {
            mKeyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore")
        } catch (noSuchAlgorithmException: NoSuchAlgorithmException) {
            Log.e("BiometricKeyHandler", "Failed to get an instance of KeyGenerator")
            noSuchAlgorithmException.printStackTrace()
        } catch (noSuchProviderException: NoSuchProviderException) {
            Log.e("BiometricKeyHandler", "Failed to get an instance of KeyGenerator")
            noSuchProviderException.printStackTrace()
        }
        try {
            // The transformation is "AES/CBC/PKCS7Padding", matching the block mode and padding
            // that createKey gives the key; any mismatch would make Cipher.init reject the key.
            defaultCipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/" + KeyProperties.BLOCK_MODE_CBC + "/" + KeyProperties.ENCRYPTION_PADDING_PKCS7)
        } catch (noSuchAlgorithmException: NoSuchAlgorithmException) {
            Log.e("BiometricKeyHandler", "Failed to get an instance of KeyGenerator")
            noSuchAlgorithmException.printStackTrace()
        } catch (noSuchPaddingException: NoSuchPaddingException) {
            Log.e("BiometricKeyHandler", "Failed to get an instance of KeyGenerator")
            noSuchPaddingException.printStackTrace()
        }
    }
}
