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

/**
 * Both methods share one layout: a 12-byte nonce followed by the GCM ciphertext and its 128-bit
 * tag, all Base64-encoded. The key is also given as Base64.
 */
public abstract class AesGcmUtil {
    public static String decrypt(String str, String str2) {
        // A null or empty input or key returns "" instead of throwing.
        if (str != null && !str.isEmpty() && str2 != null && !str2.isEmpty()) {
            try {
                SecretKeySpec secretKeySpec = new SecretKeySpec(Base64Util.decode(str2), "AES");
                byte[] decode = Base64Util.decode(str);
                // Input shorter than 12 bytes cannot hold the nonce.
                if (decode.length < 12) {
                    return "";
                }
                Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
                cipher.init(2, secretKeySpec, new GCMParameterSpec(128, decode, 0, 12));
                byte[] doFinal = cipher.doFinal(decode, 12, decode.length - 12);
                return new String(doFinal, StandardCharsets.UTF_8);
            } catch (Exception e) {
                return "";
            }
        }
        return "";
    }

    public static String encrypt(String str, String str2) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        SecretKeySpec secretKeySpec = new SecretKeySpec(Base64Util.decode(str2), "AES");
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        // Each call draws a fresh random nonce, because reusing a nonce under the same key breaks
        // GCM.
        byte[] bArr = new byte[12];
        new SecureRandom().nextBytes(bArr);
        cipher.init(1, secretKeySpec, new GCMParameterSpec(128, bArr));
        byte[] doFinal = cipher.doFinal(str.getBytes(StandardCharsets.UTF_8));
        // For example, 5 plaintext bytes plus the 16-byte tag give 21 bytes, and the 12-byte nonce
        // brings the total to 33.
        int length = doFinal.length + 12;
        byte[] bArr2 = new byte[length];
        System.arraycopy(bArr, 0, bArr2, 0, 12);
        System.arraycopy(doFinal, 0, bArr2, 12, doFinal.length);
        // Base64-encode the nonce followed by the ciphertext
        StringBuffer stringBuffer = new StringBuffer();
        int i = 0;
        // Each 3 bytes become 4 characters, so 33 bytes encode to 44 characters with no padding.
        while (i < length) {
            int i2 = i + 1;
            int i3 = bArr2[i] & 255;
            // When one byte is left, it becomes two characters plus "==".
            if (i2 == length) {
                char[] cArr = Base64Util.alphabet;
                stringBuffer.append(cArr[i3 >>> 2]);
                stringBuffer.append(cArr[(bArr2[i] & 3) << 4]);
                stringBuffer.append("==");
                return stringBuffer.toString();
            }
            int i5 = i + 2;
            int i6 = bArr2[i2] & 255;
            // When two bytes are left, they become three characters plus "=".
            if (i5 == length) {
                char[] cArr2 = Base64Util.alphabet;
                stringBuffer.append(cArr2[i3 >>> 2]);
                stringBuffer.append(cArr2[((bArr2[i] & 3) << 4) | ((i6 & 240) >>> 4)]);
                stringBuffer.append(cArr2[(i6 & 15) << 2]);
                stringBuffer.append("=");
                return stringBuffer.toString();
            }
            i += 3;
            int i7 = bArr2[i5] & 255;
            char[] cArr3 = Base64Util.alphabet;
            stringBuffer.append(cArr3[i3 >>> 2]);
            stringBuffer.append(cArr3[((i3 & 3) << 4) | ((i6 & 240) >>> 4)]);
            stringBuffer.append(cArr3[(i6 & 15) << 2 | ((i7 & 192) >>> 6)]);
            stringBuffer.append(cArr3[i7 & 63]);
        }
        return stringBuffer.toString();
    }
}
