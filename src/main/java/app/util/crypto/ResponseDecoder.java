/*
 * URLDecoder turns %XX sequences into UTF-8 bytes and "+" into a space; for example,
 * "%7B%22a%22%3A1%7D" becomes {"a":1}.
 */
package app.util.crypto;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * The decrypted "data" is URL-encoded JSON text; this gives the JSON back.
 */
public final class ResponseDecoder {

    public static String decode(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // A malformed % sequence throws IllegalArgumentException, which is not caught here.
            return text;
        }
    }
}
