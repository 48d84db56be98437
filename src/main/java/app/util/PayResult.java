/*
 * Copies three entries of the SDK's map into final fields when constructed, so later changes to
 * the map are not seen. A key missing from the map leaves its field null, and a null map throws at
 * construction.
 */
package app.util;

import java.util.Map;

/**
 * The payment SDK's result map: resultStatus, result and memo.
 */
public class PayResult {

    public final String resultStatus;
    public final String result;
    public final String memo;

    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }

    public String getResult() {
        return result;
    }

    /**
     * Returns the status entry, not the result text that getResult gives.
     */
    public String parseResult() {
        return resultStatus;
    }
}
