package com.alipay.sdk.app;

import android.app.Activity;

/**
 * Stand-in for the payment service's PayTask, which is not rebuilt here. No payment is made:
 * pay answers unpaid, in the result form the real service returns. Only a test's own call of
 * setPaidForTest makes it answer paid.
 */
public class PayTask {

    private static boolean paidForTest = false;

    public PayTask(Activity activity) {
    }

    public static void setPaidForTest(boolean paid) {
        paidForTest = paid;
    }

    public String pay(String orderInfo, boolean isShowPayLoading) {
        String resultStatus = paidForTest ? "9000" : "4000";
        return "resultStatus={" + resultStatus + "};memo={};result={}";
    }
}
