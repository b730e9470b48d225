/*
 * Pulls resultStatus and result out of a raw result map. A null map leaves both fields null, and
 * so does a missing key, so callers must check for null before comparing status values.
 */
package com.zenlazo.yixiaoerguo.home.moudle;

import java.util.Map;

public class PayResult {
    private String resultStatus;
    private String result;

    /** The map is the one Alipay's PayTask.payV2 returns. */
    public PayResult(Map<String, String> rawResult) {
        // Skipping a null map keeps the constructor from throwing NullPointerException.
        if (rawResult != null) {
            resultStatus = rawResult.get("resultStatus");
            result = rawResult.get("result");
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
