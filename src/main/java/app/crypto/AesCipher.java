/*
 * Encrypts and decrypts strings with AES/CBC/PKCS5Padding, writing and reading Base64 text. The
 * key is the first 32 hex characters of the secret's SHA-256. encrypt puts a random 16-character
 * hex prefix before the plain text, and decrypt strips it. applyCipher copies the key and IV text
 * into the instance's 32- and 16-byte buffers before each operation, so calls on one instance must
 * not overlap.
 */
package app.crypto;

import android.util.Base64;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import velverix.context.utility.Utility;

/**
 * Provides AES Encryption and Decryption Facilities.
 * 
 */
public class AesCipher {
	/**
	 * Fixed sizes: 32 bytes gives an AES-256 key and 16 bytes matches the AES block size. Both are
	 * overwritten on each applyCipher call.
	 */
	private byte[] key;
	private byte[] iv;
	private Cipher cipher;

	public AesCipher() throws NoSuchAlgorithmException, NoSuchPaddingException {
		this.cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
		this.key = new byte[32];
		this.iv = new byte[16];
	}

	/**
	 * Sixteen random bytes become 32 hex characters, cut to the first 16. The result is 16
	 * characters from 0-9a-f, each one UTF-8 byte.
	 */
	public String generateRandomHex() {
		final SecureRandom rnd = new SecureRandom();
		final byte[] salt = new byte[16];
		rnd.nextBytes(salt);
		StringBuilder sb = new StringBuilder();
		for (byte b : salt) {
			sb.append(String.format("%02x", b));
		}
		if (16 > sb.toString().length()) {
			return sb.toString();
		} else {
			return sb.toString().substring(0, 16);
		}
	}

	public String encrypt(String strToEncrypt, String secretKey) {
		// A random 16-character prefix is added before the plain text
		String prefix = generateRandomHex();
		// SHA-256 gives 64 hex characters; the cap of 32 yields exactly 32 UTF-8 bytes, which fill
		// the key buffer.
		String key = sha256Hex(secretKey,32);
		String iv = generateRandomHex();
		strToEncrypt = prefix + strToEncrypt;
		byte[] encrypted = applyCipher(strToEncrypt, key, CipherMode.ENCRYPT, iv);
		return Base64.encodeToString(encrypted, Base64.NO_WRAP);
	}

	/**
	 * A maxLength over 64 returns the whole digest; any exception is logged and an empty string is
	 * returned.
	 */
	private static String sha256Hex(String valueToHash, int maxLength) {
		String result = "";
		try {
			MessageDigest digest = null;
			digest = MessageDigest.getInstance("SHA-256");
			digest.update(valueToHash.getBytes("UTF-8"));
			byte[] hash = digest.digest();
			final StringBuilder hex = new StringBuilder(hash.length * 2);
			for (final byte digesteByte : hash) {
				hex.append(String.format("%02x", digesteByte));
			}
			if (maxLength > hex.toString().length()) {
				result = hex.toString();
			} else {
				result = hex.toString().substring(0, maxLength);
			}
		} catch (Throwable exception) {
			Utility.loginfo("exception in sha256 : " + exception);
		}
		return result;
	}

	public String decrypt(String strtodecrpt, String key) {
		key = sha256Hex(key,32);
		String iv = generateRandomHex();
		byte[] decrypt = applyCipher(strtodecrpt, key, CipherMode.DECRYPT, iv );
		// If applyCipher failed, decrypt is null and this constructor throws NullPointerException,
		// which is not caught here; bytes decode with the platform default charset.
		String decryptedString = new String(decrypt);
		// Drop the 16-character random prefix
		decryptedString = decryptedString.substring(16, decryptedString.length());
		return decryptedString;
	}

	private byte[] applyCipher(String inputTxt, String keyText, CipherMode mode, String ivText) {
		byte[] outputTxt = null;
		try {
			// The copy length is the key text's byte length, capped at the buffer size. Shorter
			// text leaves the buffer's tail holding bytes from an earlier call, or zeros.
			int lenKey = keyText.getBytes("UTF-8").length;
			int lenKeyMax = keyText.getBytes("UTF-8").length;
			if (lenKeyMax > this.key.length) {
				lenKey = this.key.length;
			}
			int lenIV = ivText.getBytes("UTF-8").length;
			int lenIVMax = ivText.getBytes("UTF-8").length;
			if (lenIVMax > this.iv.length) {
				lenIV = this.iv.length;
			}
			SecretKeySpec keyspec = null;
			if (this.key != null) {
				System.arraycopy(keyText.getBytes("UTF-8"), 0, this.key, 0, lenKey);
				keyspec = new SecretKeySpec(this.key, "AES");
			}
			IvParameterSpec ivspec = null;
			if (this.iv != null) {
				System.arraycopy(ivText.getBytes("UTF-8"), 0, this.iv, 0, lenIV);
				ivspec = new IvParameterSpec(this.iv);
			}

			// Encryption takes UTF-8 text; decryption Base64-decodes its input first. Any error is
			// logged and null is returned.
			if (mode.equals(CipherMode.ENCRYPT)) {
				cipher.init(Cipher.ENCRYPT_MODE, keyspec, ivspec);
				outputTxt = cipher.doFinal(inputTxt.getBytes("UTF-8"));
			} else {
				cipher.init(Cipher.DECRYPT_MODE, keyspec, ivspec);
				byte[] base64Decrypted = Base64.decode(inputTxt.getBytes("utf-8"), Base64.NO_WRAP);
				outputTxt = cipher.doFinal(base64Decrypted);
			}
		} catch (Throwable throwable) {
			Utility.loginfo("Exception in encryptDecrypt : " + throwable);
		}
		return outputTxt;
	}

	private enum CipherMode {
		ENCRYPT, DECRYPT
	}
}
