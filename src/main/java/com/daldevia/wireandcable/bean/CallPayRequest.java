/*
 * Holds the data a page sends with callPay. The outer object holds one order under orderStr, and
 * PayRequest holds that order's fields as text. No setters or constructors exist, so values arrive
 * by a reader that matches the JSON keys to these field names.
 */
package com.daldevia.wireandcable.bean;

/**
 * 页面callPay传来的数据：{"orderStr":{...}}
 */
public class CallPayRequest {
    /**
     * Null when the page's JSON has no orderStr key.
     */
    private PayRequest orderStr;

    public PayRequest getOrderStr() {
        return orderStr;
    }

    /**
     * The snake_case names must stay equal to the page's keys, or those values stay null.
     */
    public static class PayRequest {
        private String out_trade_no;
        private String sign;
        private String partner;
        private String seller_id;
        private String subject;
        private String body;
        private String total_fee;
        private String notify_url;
        private String sign_type;

        public String getOut_trade_no() {
            return out_trade_no;
        }

        public String getSign() {
            return sign;
        }

        public String getPartner() {
            return partner;
        }

        public String getSeller_id() {
            return seller_id;
        }

        public String getSubject() {
            return subject;
        }

        public String getBody() {
            return body;
        }

        public String getTotal_fee() {
            return total_fee;
        }

        public String getNotify_url() {
            return notify_url;
        }

        public String getSign_type() {
            return sign_type;
        }
    }
}
