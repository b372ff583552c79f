/*
 * Encrypts and decrypts UTF-8 strings with AES-GCM under a Base64-encoded key. The output is
 * Base64 of a 12-byte random IV followed by the ciphertext and a 128-bit tag. decrypt reads the IV
 * back from those first 12 bytes, so both methods depend on that layout. main only runs one
 * generate, encrypt and decrypt round trip and prints each value.
 */
package com.solsavel.unicorn.core.encryption;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AESUtils {
    private static final String AES = "AES";
    private static final String AES_GCM = "AES/GCM/NoPadding";
    private static final int GCM_TAG_LENGTH = 128;
    private static final int GCM_IV_LENGTH = 12; // 12-byte IV for GCM

    public static void main() {
        try {
            // Generate Base64-encoded AES key
            String base64Key = generateBase64Key();
            System.out.println("Generated Key: " + base64Key);

            // Encrypt
            String encryptedData = encrypt("Sensitive Data", base64Key);
            System.out.println("Encrypted: " + encryptedData);

            // Decrypt
            String decryptedData = decrypt(encryptedData, base64Key);
            System.out.println("Decrypted: " + decryptedData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Generate a Base64-encoded 256-bit AES key
    public static String generateBase64Key() throws Exception {
        SecureRandom secureRandom = new SecureRandom();
        // 32 random bytes give an AES-256 key, which Base64 renders as 44 characters.
        byte[] keyBytes = new byte[32]; // 256-bit key
        secureRandom.nextBytes(keyBytes);
        return Base64Utils.encode(keyBytes);
    }

    // Encrypt data with Base64-encoded key
    public static String encrypt(String plaintext, String base64Key) throws Exception {
        // The decoded key length selects AES-128, -192 or -256; any other length makes cipher.init
        // throw, and encrypt passes that exception on.
        SecretKeySpec keySpec = new SecretKeySpec(Base64Utils.decode(base64Key), AES); // Use custom Base64 decoder
        Cipher cipher = Cipher.getInstance(AES_GCM);

        // A fresh random IV on each call makes the same plaintext encrypt to different output
        // every time.
        byte[] iv = new byte[GCM_IV_LENGTH];
        SecureRandom random = new SecureRandom();
        random.nextBytes(iv);

        GCMParameterSpec gcmParameterSpec = new GCMParameterSpec(GCM_TAG_LENGTH, iv);
        cipher.init(Cipher.ENCRYPT_MODE, keySpec, gcmParameterSpec);

        byte[] ciphertext = cipher.doFinal(plaintext.getBytes(StandardCharsets.UTF_8));

        // Total length is 12 IV bytes + plaintext bytes + 16 tag bytes; "Sensitive Data" (14
        // bytes) gives 42 bytes, which is 56 Base64 characters.
        byte[] encrypted = new byte[iv.length + ciphertext.length];
        System.arraycopy(iv, 0, encrypted, 0, iv.length);
        System.arraycopy(ciphertext, 0, encrypted, iv.length, ciphertext.length);

        return Base64Utils.encode(encrypted);
    }

    // Decrypt data with Base64-encoded key
    public static String decrypt(String encryptedData, String base64Key) throws Exception {
        // Null or empty input, a wrong key, short data or a failed tag check all give "", so ""
        // covers both failure and an encrypted empty string.
        if (encryptedData == null || encryptedData.isEmpty() || base64Key == null || base64Key.isEmpty()) {
            return "";
        }
        
        try {
            SecretKeySpec keySpec = new SecretKeySpec(Base64Utils.decode(base64Key), AES); // Use custom Base64 decoder
            byte[] encrypted = Base64Utils.decode(encryptedData); // Use custom Base64 decoder
            
            // Inputs of 12 to 27 bytes pass this test but are too short to hold a tag, and they
            // fail in doFinal.
            if (encrypted.length < GCM_IV_LENGTH) {
                return "";
            }

            Cipher cipher = Cipher.getInstance(AES_GCM);

            // The IV is read in place from the first 12 bytes. doFinal then checks the tag over
            // the remaining bytes and throws AEADBadTagException on mismatch, which the catch
            // turns into "".
            GCMParameterSpec gcmParameterSpec = new GCMParameterSpec(GCM_TAG_LENGTH, encrypted, 0, GCM_IV_LENGTH);
            cipher.init(Cipher.DECRYPT_MODE, keySpec, gcmParameterSpec);

            byte[] plaintext = cipher.doFinal(encrypted, GCM_IV_LENGTH, encrypted.length - GCM_IV_LENGTH);

            return new String(plaintext, StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Return empty string if decryption fails instead of throwing exception
            return "";
        }
    }

}
