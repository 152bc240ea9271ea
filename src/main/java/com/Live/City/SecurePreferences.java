/*
 * Stores string preferences encrypted with AES, using a key derived from the SHA-256 hash of a
 * passphrase. Values go through a CBC cipher and then Base64. Keys can also be encrypted with an
 * ECB cipher, so the same key always maps to the same stored name. The constructor sets up all
 * three ciphers and the private SharedPreferences before put or get can run. Crypto and encoding
 * failures surface as an unchecked CryptoException.
 */
package com.Live.City;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class SecurePreferences {

    private final Cipher encryptCipher, decryptCipher, ecbCipher;
    /**
     * When false, keys are stored in plain text and only values are encrypted.
     */
    private final boolean enabled;

    private final SharedPreferences prefs;

    public SecurePreferences(Context context, String sharedPrefsFileKey, String secureKey, boolean encryptKeys) {
        try {
            encryptCipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            decryptCipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            ecbCipher = Cipher.getInstance("AES/ECB/PKCS5Padding");

            initCiphers(secureKey);

            prefs = context.getSharedPreferences(sharedPrefsFileKey, Context.MODE_PRIVATE);

            enabled = encryptKeys;
        } catch (GeneralSecurityException e) {
            throw new CryptoException(e);
        } catch (UnsupportedEncodingException e) {
            throw new CryptoException(e);
        }

    }

    private void putEncrypted(String key, String value) {
        String encrypted = encryptString(value, encryptCipher);

        prefs.edit().putString(key, encrypted).commit();
    }

    private String encryptKey(String key) {
        // ECB uses no IV, so encrypting the same key again gives the same name, and get finds what
        // put wrote.
        return enabled ? encryptString(key, ecbCipher) : key;
    }

    protected String encryptString(String s, Cipher cipher) {
        byte[] bytes;
        try {
            bytes = doCipher(cipher, s.getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            throw new CryptoException(e);
        }
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    protected IvParameterSpec createIv() {
        // For AES the block size is 16, so the IV holds the first 16 bytes of the constant string,
        // and every value uses that same IV.
        byte[] iv = new byte[encryptCipher.getBlockSize()];
        System.arraycopy("fldsjfodasjifudslfjdsaofshaufihadsf".getBytes(), 0, iv, 0, encryptCipher.getBlockSize());
        return new IvParameterSpec(iv);
    }

    protected void initCiphers(String secureKey) throws UnsupportedEncodingException,
            InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException {
        IvParameterSpec ivSpec = createIv();
        SecretKeySpec secretKey = createKey(secureKey);

        // The encrypt and decrypt ciphers share the key and the IV, which lets decrypt reverse
        // encryptString.
        encryptCipher.init(Cipher.ENCRYPT_MODE, secretKey, ivSpec);
        decryptCipher.init(Cipher.DECRYPT_MODE, secretKey, ivSpec);

        ecbCipher.init(Cipher.ENCRYPT_MODE, secretKey);
    }

    private static byte[] doCipher(Cipher cipher, byte[] bytes) {
        try {
            return cipher.doFinal(bytes);
        } catch (Exception e) {
            throw new CryptoException(e);
        }
    }

    public void put(String key, String value) {
        if (value == null) {
            // A null value deletes the entry instead of encrypting anything.
            prefs.edit().remove(encryptKey(key)).commit();
        } else {
            putEncrypted(encryptKey(key), value);
        }
    }

    protected SecretKeySpec createKey(String password) throws UnsupportedEncodingException, NoSuchAlgorithmException {
        // SHA-256 yields 32 bytes, which gives an AES-256 key from a password of any length.
        byte[] keyBytes = sha256(password);
        return new SecretKeySpec(keyBytes, "AES/CBC/PKCS5Padding");
    }

    protected byte[] sha256(String key) throws UnsupportedEncodingException, NoSuchAlgorithmException {
        MessageDigest sha = MessageDigest.getInstance("SHA-256");
        sha.reset();
        return sha.digest(key.getBytes("UTF-8"));
    }

    public String get(String key) {
        // Returns null when the key is absent. The key is encrypted twice, once for the check and
        // once for the read; this works because the ECB output repeats.
        return prefs.contains(encryptKey(key)) ? decrypt(prefs.getString(encryptKey(key), "")) : null;
    }

    protected String decrypt(String base64) {
        // NO_WRAP matches the encoding used in encryptString, so the stored text decodes back to
        // the exact ciphertext.
        byte[] bytes = Base64.decode(base64, Base64.NO_WRAP);
        bytes = doCipher(decryptCipher, bytes);
        try {
            return new String(bytes, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new CryptoException(e);
        }
    }


}
