/*
 * Encrypts and decrypts UTF-8 text with AES-GCM under a Base64-encoded key. The message format is
 * a 12-byte random nonce followed by the ciphertext and its 128-bit tag, all Base64-encoded.
 * decrypt turns every problem into an empty string. encrypt throws instead and does its own Base64
 * encoding with the shared alphabet.
 */
package com.peldenix.ads;

import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public abstract class AesGcmUtil {
    public static String decrypt(String text, String key) {
        // A null or empty text or key returns an empty string without touching the cipher.
        if (text != null && !text.isEmpty() && key != null && !key.isEmpty()) {
            try {
                SecretKeySpec secretKeySpec = new SecretKeySpec(Base64Util.decode(key), "AES");
                byte[] bytes = Base64Util.decode(text);
                // Fewer than 12 bytes cannot hold the nonce, so the input is rejected early.
                if (bytes.length < 12) {
                    return "";
                }
                Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
                // Mode 2 is Cipher.DECRYPT_MODE; the first 12 bytes are used as the nonce with a
                // 128-bit tag length.
                cipher.init(2, secretKeySpec, new GCMParameterSpec(128, bytes, 0, 12));
                // Decryption starts after the nonce; a wrong key or altered data fails the tag
                // check and is caught below as an empty result.
                byte[] plain = cipher.doFinal(bytes, 12, bytes.length - 12);
                return new String(plain, StandardCharsets.UTF_8);
            } catch (Exception e) {
                return "";
            }
        }
        return "";
    }

    /**
     * The decoded key must have a length AES accepts (16, 24 or 32 bytes); otherwise
     * InvalidKeyException reaches the caller.
     */
    public static String encrypt(String text, String key) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        SecretKeySpec secretKeySpec = new SecretKeySpec(Base64Util.decode(key), "AES");
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        byte[] nonce = new byte[12];
        // A new nonce each call makes equal plaintexts encrypt to different outputs.
        new SecureRandom().nextBytes(nonce);
        cipher.init(1, secretKeySpec, new GCMParameterSpec(128, nonce));
        byte[] encrypted = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
        // The total is 12 + plaintext length + 16 tag bytes; a 3-byte plaintext gives 31 bytes.
        int length = encrypted.length + 12;
        byte[] output = new byte[length];
        System.arraycopy(nonce, 0, output, 0, 12);
        System.arraycopy(encrypted, 0, output, 12, encrypted.length);
        // Base64-encode the nonce followed by the ciphertext
        StringBuffer stringBuffer = new StringBuffer();
        int i = 0;
        // Each full pass turns 3 bytes into 4 characters by splitting 24 bits into four 6-bit
        // alphabet indexes.
        while (i < length) {
            int secondIndex = i + 1;
            int first = output[i] & 255;
            // One byte left: 2 characters plus "=="; 31 bytes is 10 full groups and then this
            // case, giving 44 characters.
            if (secondIndex == length) {
                char[] alphabet = Base64Util.alphabet;
                stringBuffer.append(alphabet[first >>> 2]);
                stringBuffer.append(alphabet[(output[i] & 3) << 4]);
                stringBuffer.append("==");
                return stringBuffer.toString();
            }
            int thirdIndex = i + 2;
            int second = output[secondIndex] & 255;
            // Two bytes left: 3 characters plus a single "=".
            if (thirdIndex == length) {
                char[] alphabet = Base64Util.alphabet;
                stringBuffer.append(alphabet[first >>> 2]);
                stringBuffer.append(alphabet[((output[i] & 3) << 4) | ((second & 240) >>> 4)]);
                stringBuffer.append(alphabet[(second & 15) << 2]);
                stringBuffer.append("=");
                return stringBuffer.toString();
            }
            i += 3;
            int third = output[thirdIndex] & 255;
            char[] alphabet = Base64Util.alphabet;
            stringBuffer.append(alphabet[first >>> 2]);
            stringBuffer.append(alphabet[((first & 3) << 4) | ((second & 240) >>> 4)]);
            stringBuffer.append(alphabet[(second & 15) << 2 | ((third & 192) >>> 6)]);
            stringBuffer.append(alphabet[third & 63]);
        }
        return stringBuffer.toString();
    }
}
