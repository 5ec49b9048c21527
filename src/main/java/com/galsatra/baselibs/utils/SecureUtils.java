/*
 * Hashes text to MD5 hex, and encrypts or decrypts byte arrays with DES in ECB mode with PKCS5
 * padding, deriving the key from a string.
 */
package com.galsatra.baselibs.utils;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * description: 加密工具
 */
public class SecureUtils {

    private static final String DES_TRANSFORMATION = "DES/ECB/PKCS5Padding";

    /**
     * 小写十六进制的MD5，例如 md5Encode("123456") = "e10adc3949ba59abbe56e057f20f883e"
     */
    public static String md5Encode(String text) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // A null text is hashed as an empty string.
            byte[] bytes = digest.digest((text == null ? "" : text).getBytes(Charset.forName("UTF-8")));
            StringBuilder sb = new StringBuilder(bytes.length * 2);
            for (byte b : bytes) {
                // Masking with 0xff reads the signed byte as 0..255; a single digit such as a for
                // 0x0a is padded to 0a.
                String hex = Integer.toHexString(b & 0xff);
                if (hex.length() == 1) {
                    sb.append('0');
                }
                sb.append(hex);
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // MD5 is a required algorithm on Java platforms, so its absence is treated as an
            // impossible state.
            throw new IllegalStateException(e);
        }
    }

    /**
     * DES加密；key取UTF-8字节的前8个字节，不足8字节时抛出异常
     */
    public static byte[] encryptDES(byte[] data, String key) throws Exception {
        // A new Cipher per call, since Cipher objects carry state between init and doFinal.
        Cipher cipher = Cipher.getInstance(DES_TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, desKey(key));
        // PKCS5 padding always adds 1 to 8 bytes, so 5 input bytes give 8 and 8 give 16.
        return cipher.doFinal(data);
    }

    /**
     * DES解密，与encryptDES对应
     */
    public static byte[] decryptDES(byte[] data, String key) throws Exception {
        Cipher cipher = Cipher.getInstance(DES_TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, desKey(key));
        // Throws if data is not a multiple of 8 bytes or the padding does not check out, for
        // example with a different key.
        return cipher.doFinal(data);
    }

    private static SecretKey desKey(String key) throws Exception {
        // Bytes after the eighth are ignored, so keys sharing their first 8 UTF-8 bytes are
        // interchangeable; a null key throws.
        DESKeySpec spec = new DESKeySpec(key.getBytes(Charset.forName("UTF-8")));
        return SecretKeyFactory.getInstance("DES").generateSecret(spec);
    }
}
