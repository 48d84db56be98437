/*
 * Plain mutable pair: both fields are public, reassignable and may hold null.
 */
package app.util;

/**
 * A key and value pair: a form field of a request, a menu row (title and shown value), or a
 * practice step carried between screens as JSON.
 */
public class ErrorRecord {

    public String key;
    public String value;

    public ErrorRecord(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
