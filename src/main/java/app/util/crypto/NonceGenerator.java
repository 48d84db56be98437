/*
 * Each character is drawn on its own, uniformly, from the 62 letters and digits, so a 16-character
 * nonce has 62^16 possible values.
 */
package app.util.crypto;

import java.security.SecureRandom;

/**
 * Makes the random key sent with each request; the server encrypts its reply with it.
 */
public final class NonceGenerator {

    public static final String CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    public static final SecureRandom RANDOM = new SecureRandom();

    public static String generate(int length) {
        // A length of 0 gives an empty string; a negative length makes the StringBuilder
        // constructor throw.
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        }
        return sb.toString();
    }
}
