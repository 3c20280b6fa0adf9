/*
 * Carries the order number and a state code for the page's payResult; it has setters only.
 */
package com.daldevia.wireandcable.utils.alipay1_0;

/**
 * 发给页面payResult的支付结果
 */
public class AlipayResultResponse {
    private String out_trade_no;
    private int stateCode;

    public void setOut_trade_no(String out_trade_no) {
        this.out_trade_no = out_trade_no;
    }

    public void setStateCode(int stateCode) {
        this.stateCode = stateCode;
    }
}
