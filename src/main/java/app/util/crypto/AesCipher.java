/*
 * The key string is turned into bytes as UTF-8, so a 16-character ASCII nonce gives a 16-byte key,
 * which selects AES-128.
 */
package app.util.crypto;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Decrypts a reply's "data": Base64 of AES/ECB/PKCS5Padding under the request's 16-character nonce.
 */
public final class AesCipher {

    public static String decrypt(String data, String key) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
            return new String(cipher.doFinal(Base64.decode(data, Base64.DEFAULT)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, such as bad Base64, a wrong key or bad padding, prints the stack trace
            // and yields an empty string; callers can't tell that apart from an empty reply.
            return "";
        }
    }
}
