package ae.quavivik.smiles.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import ae.quavivik.smiles.Secrets;

/**
 * AES/CBC/PKCS5 encryption of device identifiers and stored values, Base64 (NO_WRAP) encoded.
 * The key and the initialisation vectors come from the native Secrets library; encryptV2 uses
 * the second vector. Any failure (missing library, bad input) gives null.
 */
public final class AppAesUtil {

    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    private static final String PACKAGE = "ae.quavivik.smiles";

    private AppAesUtil() {
    }

    public static String encrypt(String value) {
        try {
            Secrets secrets = new Secrets();
            return crypt(value, secrets.getkey(PACKAGE), secrets.getinitVector(PACKAGE));
        } catch (Throwable t) {
            return null;
        }
    }

    public static String encryptV2(String value) {
        try {
            Secrets secrets = new Secrets();
            return crypt(value, secrets.getkey(PACKAGE), secrets.getinitVector2(PACKAGE));
        } catch (Throwable t) {
            return null;
        }
    }

    public static String decrypt(String encrypted) {
        if (encrypted == null) return null;
        try {
            Secrets secrets = new Secrets();
            Cipher cipher = cipher(Cipher.DECRYPT_MODE, secrets.getkey(PACKAGE), secrets.getinitVector(PACKAGE));
            byte[] plain = cipher.doFinal(Base64.decode(encrypted, Base64.NO_WRAP));
            return new String(plain, StandardCharsets.UTF_8);
        } catch (Throwable t) {
            return null;
        }
    }

    private static String crypt(String value, String key, String iv) throws Exception {
        if (value == null) return null;
        Cipher cipher = cipher(Cipher.ENCRYPT_MODE, key, iv);
        return Base64.encodeToString(cipher.doFinal(value.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }

    private static Cipher cipher(int mode, String key, String iv) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(mode, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
        return cipher;
    }
}
