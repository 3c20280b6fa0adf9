/*
 * Builds the signed order string for Alipay mobile payment. getPayString copies the request fields
 * into an AlipayBean, and getOrderInfo joins them with fixed service parameters into key="value"
 * pairs. signByRSA signs that exact text with the stored PKCS8 private key, and the URL-encoded
 * signature and sign type are appended last.
 */
package com.daldevia.wireandcable.utils.alipay1_0;

import com.daldevia.wireandcable.bean.CallPayRequest;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

public class AlipayUtils {

    // 商户私钥，pkcs8格式
    private static final String RSA_PRIVATE = "";

    // 密钥算法
    private static final String ALGORITHM = "RSA";


    // 签名方式 不需修改
    private static final String SIGN_ALGORITHMS = "SHA1WithRSA";


    /**
     * The signed text must match the start of payInfo byte for byte, so sign and sign_type go
     * after orderInfo, outside the signed part.
     */
    public static String getPayString(CallPayRequest.PayRequest payRequest) throws UnsupportedEncodingException{
        AlipayBean alipayBean = new AlipayBean();
        alipayBean.setPartner(payRequest.getPartner());
        alipayBean.setSeller_id(payRequest.getSeller_id());
        alipayBean.setOut_trade_no(payRequest.getOut_trade_no());
        alipayBean.setSubject(payRequest.getSubject());
        alipayBean.setBody(payRequest.getBody());
        alipayBean.setTotal_fee(payRequest.getTotal_fee());
        alipayBean.setNotify_url(payRequest.getNotify_url());
        // 订单信息
        String orderInfo = getOrderInfo(alipayBean);
        // 对订单做RSA 签名
        String sign = URLEncoder.encode(signByRSA(orderInfo), "UTF-8");
        // 完整的符合支付宝参数规范的订单信息
        final String payInfo = orderInfo +
                "&sign=\"" + sign + "\"&" + "sign_type=\""+payRequest.getSign_type()+"\"";
        return payInfo;
    }

    /**
     * create the order info. 创建订单信息
     *
     */
    private static String getOrderInfo(AlipayBean alipayBean) {
        // Values are wrapped in double quotes but not escaped; for partner p and seller s the
        // string starts partner="p"&seller_id="s". Field order is part of what gets signed.
        String orderInfo = "partner=" + "\"" + alipayBean.getPartner() + "\"";
        orderInfo += "&seller_id=" + "\"" + alipayBean.getSeller_id() + "\"";
        orderInfo += "&out_trade_no=" + "\"" + alipayBean.getOut_trade_no() + "\"";
        orderInfo += "&subject=" + "\"" + alipayBean.getSubject() + "\"";
        orderInfo += "&body=" + "\"" + alipayBean.getBody() + "\"";
        orderInfo += "&total_fee=" + "\"" + alipayBean.getTotal_fee() + "\"";
        orderInfo += "&notify_url=" + "\"" + alipayBean.getNotify_url() + "\"";

        // 接口名称， 固定值
        orderInfo += "&service=" + "\"mobile.securitypay.pay\"";

        // 支付类型， 固定值
        orderInfo += "&payment_type=" + "\"1\"";

        // 参数编码
        orderInfo += "&_input_charset=" + "\"utf-8\"";

        // 设置未付款交易的超时时间为30分钟
        orderInfo += "&it_b_pay=\"30m\"";

        // 支付完成后跳转的页面路径
        orderInfo += "&return_url=\"m.alipay.com\"";
        return orderInfo;
    }

    // 用私钥对信息生成RSA签名
    private static String signByRSA(String content){
        try{
            // The key text is decoded by PayBase64 into PKCS8 bytes. Signing uses SHA1WithRSA over
            // the UTF-8 bytes of content, and the signature bytes are encoded back with PayBase64.
            PKCS8EncodedKeySpec priPKCS8 = new PKCS8EncodedKeySpec(PayBase64.decode(RSA_PRIVATE));
            KeyFactory keyf = KeyFactory.getInstance(ALGORITHM);
            PrivateKey priKey = keyf.generatePrivate(priPKCS8);
            Signature signature = Signature.getInstance(SIGN_ALGORITHMS);
            signature.initSign(priKey);
            signature.update(content.getBytes("UTF-8"));
            byte[] signed = signature.sign();
            return PayBase64.encode(signed);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
