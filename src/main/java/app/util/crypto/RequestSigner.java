/*
 * Copying the parameters into a TreeMap sorts them by key, so the signed text does not depend on
 * the order of the caller's map. Each parameter becomes a field and a "k=v&" piece of the text;
 * the nonce is always added last, after the sort.
 */
package app.util.crypto;

import com.dalvivio.cocosandroid.util.MD5Util;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

import app.util.ErrorRecord;

/**
 * Turns request parameters into form fields: each parameter, the nonce, and "sign", the MD5 of
 * "k1=v1&k2=v2...&nonce=N" over the parameters in key order.
 */
public final class RequestSigner {

    public static ArrayList<ErrorRecord> sign(Map<String, ?> params, String nonce) throws Exception {
        ArrayList<ErrorRecord> fields = new ArrayList<ErrorRecord>();
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, ?> e : new TreeMap<String, Object>(params).entrySet()) {
            // String.valueOf turns a null value into the text "null", and that is what is both
            // sent and signed.
            String value = String.valueOf(e.getValue());
            fields.add(new ErrorRecord(e.getKey(), value));
            text.append(e.getKey()).append('=').append(value).append('&');
        }
        text.append("nonce=").append(nonce);
        fields.add(new ErrorRecord("nonce", nonce));
        fields.add(new ErrorRecord("sign", MD5Util.md5(text.toString())));
        return fields;
    }
}
