/*
 * Parses the string PayTask.pay returns into resultStatus, result and memo. An empty or null input
 * leaves all three null.
 */
package com.daldevia.wireandcable.utils.alipay1_0;

import android.text.TextUtils;

/**
 * PayTask.pay的返回值，形如 resultStatus={9000};memo={...};result={...}
 */
public class AlipayResult {
    private String resultStatus;
    private String result;
    private String memo;

    public AlipayResult(String rawResult) {
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        // Splits the parts on ';', so a value that itself contains ';' is cut there.
        for (String resultParam : rawResult.split(";")) {
            // resultStatus is tested before result because "resultStatus…" also starts with
            // "result" and would otherwise be read as result.
            if (resultParam.startsWith("resultStatus")) {
                resultStatus = getValue(resultParam, "resultStatus");
            } else if (resultParam.startsWith("result")) {
                result = getValue(resultParam, "result");
            } else if (resultParam.startsWith("memo")) {
                memo = getValue(resultParam, "memo");
            }
        }
    }

    private String getValue(String content, String key) {
        String prefix = key + "={";
        // Takes the text between "key={" and the last '}': "resultStatus={9000}" gives "9000", and
        // "memo={}" gives "".
        return content.substring(content.indexOf(prefix) + prefix.length(), content.lastIndexOf("}"));
    }

    public String getResultStatus() {
        return resultStatus;
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
