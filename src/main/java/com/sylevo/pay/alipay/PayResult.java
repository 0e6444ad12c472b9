/*
 * Pulls only the resultStatus value out of a semicolon-separated pay result and skips every other
 * part.
 */
package com.sylevo.pay.alipay;

/** Alipay's pay result text, "resultStatus={9000};memo={...};result={...}". */
public class PayResult {
    private String resultStatus;

    public PayResult(String rawResult) {
        if (rawResult == null) return;
        for (String part : rawResult.split(";")) {
            // A part reading resultStatus={9000} yields 9000. Null input, or no matching part,
            // leaves the status null, and a later match overwrites an earlier one.
            if (part.startsWith("resultStatus={") && part.endsWith("}")) {
                resultStatus = part.substring("resultStatus={".length(), part.length() - 1);
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
