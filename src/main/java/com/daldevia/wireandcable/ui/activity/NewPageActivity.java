/*
 * Hosts one web page in the bridge WebView and answers the page's calls. initView registers the
 * handler names and loads handlerUri; each call from the page arrives in getJsResponse, which
 * routes it to payment, tab navigation, address refresh, camera, cart or profile handling. Payment
 * runs PayTask on a worker thread and passes the raw result to mHandler, which reports it back to
 * the page as "payResult". Open instances talk through UserInfoEvent on EventBus, and a post
 * reaches every registered NewPageActivity, including the sender.
 */
package com.daldevia.wireandcable.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.daldevia.wireandcable.R;
import com.daldevia.wireandcable.base.BaseBridgeActivity;
import com.daldevia.wireandcable.bean.CallPayRequest;
import com.daldevia.wireandcable.bean.CameraResponse;
import com.daldevia.wireandcable.event.UserInfoEvent;
import com.daldevia.wireandcable.utils.AppConfig;
import com.daldevia.wireandcable.utils.Camera;
import com.daldevia.wireandcable.utils.JsonUtils;
import com.daldevia.wireandcable.utils.LogUtils;
import com.daldevia.wireandcable.utils.UIHelp;
import com.daldevia.wireandcable.utils.alipay1_0.AlipayResult;
import com.daldevia.wireandcable.utils.alipay1_0.AlipayResultResponse;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class NewPageActivity extends BaseBridgeActivity {
    /**
     * Created fresh by each alipayPayMe call and filled in by mHandler, so only the latest
     * payment's order number is reported.
     */
    private AlipayResultResponse payResultResponse;
    /**
     * Id from the most recent "camera" call, later used to tag the returned image.
     */
    private String upLoadInputID;
    /**
     * Kept so onEventMainThread can decide by title whether this page stays open.
     */
    private String urlTitle;

    @Override
    public void initView() {
        super.initView();
        //注册事件总线
        EventBus.getDefault().register(this);
        // Each name registered here must match a case in getJsResponse, which receives the page's
        // calls by these names.
        registerHandlerForJs(bridgeWebView, "callPay");
        registerHandlerForJs(bridgeWebView, "selectTabBar");
        registerHandlerForJs(bridgeWebView, "addAddressResult");
        registerHandlerForJs(bridgeWebView, "popToPreView");
        registerHandlerForJs(bridgeWebView, "camera");
        registerHandlerForJs(bridgeWebView, "goBack");
        registerHandlerForJs(bridgeWebView, "goToCart");
        bridgeWebView.loadUrl(handlerUri);
        LogUtils.GWJ("类名：" + NewPageActivity.this);
    }

    @Override
    public int getContentViewID() {
        return R.layout.newpage_activity;
    }

    @Override
    public void getHandlerUriTitle(String urlTitle) {
        this.urlTitle = urlTitle;
        tvTopTitle.setText(urlTitle);
    }

    @Override
    public void getHandlerUri(String handlerUrl) {
        // The bridge's own loaded signal is skipped. Login links replace this screen, search links
        // open SearchActivity on top, and every other link stacks another NewPageActivity.
        if(!"wvjbscheme://__BRIDGE_LOADED__".equals(handlerUrl)){
            if (handlerUrl.contains("login")) {
                Bundle bundle = new Bundle();
                bundle.putString("handlerUri", handlerUrl);
                UIHelp.startActivity(activity, LoginActivity.class, bundle);
                finish();
            } else if (handlerUrl.contains("search")) {
                Bundle bundle = new Bundle();
                bundle.putString("handlerUri", handlerUrl);
                UIHelp.startActivity(activity, SearchActivity.class, bundle);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("handlerUri", handlerUrl);
                UIHelp.startActivity(activity, NewPageActivity.class, bundle);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both codes come back from Camera. The image goes to the page tagged with the id
        // saved by the last "camera" call, with type always 1.
        switch (requestCode) {
            case AppConfig.REQUEST_SELECT_PHOTO:
            case AppConfig.REQUEST_TAKING_PHOTO:
                String js_out = new Camera(this).getCameraIpc(requestCode,data);
                Gson gson = new Gson();
                CameraResponse cameraResponse = new CameraResponse();
                cameraResponse.setType(1);
                cameraResponse.setId(upLoadInputID);
                cameraResponse.setImage(js_out);
                registerHandlerForJava(bridgeWebView, "cameraResponse", gson.toJson(cameraResponse));
                break;
            default:
                break;
        }
    }

    @Override
    public void getJsResponse(String jsName, String data) {
        switch (jsName) {
            case "callPay"://支付
                //支付宝支付
                LogUtils.GWJ("支付数据;" + data);
                // Only the nested order object is used: its out_trade_no goes into the reply, and
                // its sign field is passed to PayTask as the complete order string.
                Gson gson = new Gson();
                CallPayRequest callPayRequest = gson.fromJson(data, CallPayRequest.class);
                CallPayRequest.PayRequest payRequest = callPayRequest.getOrderStr();
                alipayPayMe(payRequest);
                break;
            case "selectTabBar"://进入底部导航栏项目
                // Always opens the cart tab; the data sent with the call is not read.
                goToIndex();
                break;
            case "addAddressResult"://通知地址已更新并关闭界面
                notifyLoad();
                break;
            case "popToPreView"://加载指定链接
                try {
                    JSONObject js = new JSONObject(data);
                    String url = JsonUtils.getJsonString(js, "url");
                    // Loads in this same view instead of opening a new screen, with the page's
                    // relative url appended to the base address, e.g. url "/a" gives
                    // getBaseNetUrl() + "/a".
                    bridgeWebView.loadUrl(AppConfig.getBaseNetUrl() + url);//直接请求新的链接
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case "camera"://拍照
                try {
                    JSONObject js = new JSONObject(data);
                    // If the JSON fails to parse, the previous id is kept and the dialog still
                    // opens.
                    upLoadInputID = JsonUtils.getJsonString(js, "id");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                new Camera(this).showCameraDialog();
                break;
            case "goBack"://申请成功
                // Two separate events are posted; the second closes every open page whose title is
                // not 个人资料, this one included.
                EventBus.getDefault().post(new UserInfoEvent().setIsLogin(true));
                UIHelp.showToast(activity,"申请成功");
                EventBus.getDefault().post(new UserInfoEvent().setIsGoMineData(true));
                break;
            case "goToCart"://查看购物车
                Bundle bundle = new Bundle();
                // Opens the cart URL as a new stacked page rather than switching to the cart tab.
                bundle.putString("handlerUri", AppConfig.STR_TAB_CART_URL);
                UIHelp.startActivity(activity, NewPageActivity.class, bundle);
                break;
            default:
                break;
        }
    }

    @Override
    public void getSendJsResponse(String jsname, String data) {
        LogUtils.GWJ(jsname + data);
    }

    /**
     * Built with the default constructor on the main thread, so handleMessage runs there, where
     * Toast and WebView calls are allowed; the pay thread only ever posts message 1 carrying the
     * raw result string.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    AlipayResult payResult = new AlipayResult((String) msg.obj);
                    LogUtils.GWJ("支付结果回调：" + payResult.toString());
                    String resultStatus = payResult.getResultStatus();
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(NewPageActivity.this, "支付成功",
                                Toast.LENGTH_SHORT).show();
                        payResultResponse.setStateCode(1);
                    } else {
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                        // "8000"代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                        if (TextUtils.equals(resultStatus, "8000")) {
                            Toast.makeText(NewPageActivity.this, "支付结果确认中",
                                    Toast.LENGTH_SHORT).show();
                        } else {
                            // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                            Toast.makeText(NewPageActivity.this, "支付失败",
                                    Toast.LENGTH_SHORT).show();
                            payResultResponse.setStateCode(0);
                        }
                    }
                    // Sent for every status with the order number set in alipayPayMe; on "8000" no
                    // state code is written, so the page gets whatever the new response object
                    // held.
                    registerHandlerForJava(bridgeWebView, "payResult", new Gson().toJson(payResultResponse));//返回支付结果
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 功能：支付宝支付
     */
    private void alipayPayMe(CallPayRequest.PayRequest payRequest) {
        try {
            payResultResponse = new AlipayResultResponse();
            payResultResponse.setOut_trade_no(payRequest.getOut_trade_no());
            /**
             * 完整的符合支付宝参数规范的订单信息
             */
            final String goPayStr = payRequest.getSign();
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    PayTask alipay = new PayTask(NewPageActivity.this);
                    // pay blocks until the payment screen returns, and this thread must not touch
                    // the UI, so the result goes through mHandler.
                    String result = alipay.pay(goPayStr, true);
                    Message msg = new Message();
                    msg.what = 1;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };

            // 必须异步调用
            Thread payThread = new Thread(payRunnable);
            payThread.start();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe
    public void onEventMainThread(UserInfoEvent event) {
        // Checked first, so an event with both flags set only reloads. The reload lets an earlier
        // page show an address added on a later one.
        if (event.getIsAddAddress()) {
            bridgeWebView.reload();
        } else if (event.getIsGoMineData()) {
            // Only the page titled 个人资料 stays open; every other page closes.
            if(!urlTitle.equals("个人资料")){
                finish();
            }
        }
    }

    /**
     * 功能：跳转到底部导航栏项目
     */
    private void goToIndex() {
        Bundle bundle = new Bundle();
        bundle.putString("index", "cart");
        // The "cart" index selects the tab in MainActivity; this page is finished so going back
        // does not return to it.
        UIHelp.startActivity(activity, MainActivity.class, bundle);
        finish();
    }

    /**
     * 功能：通知地址已更新并关闭界面
     */
    private void notifyLoad() {
        // Earlier pages receive this and reload before this one closes.
        EventBus.getDefault().post(new UserInfoEvent().setIsAddAddress(true));
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                // The header back button follows the same title rules as the system back key: the
                // payment result page returns to the cart tab, and the address list notifies
                // earlier pages before closing.
                if ("支付结果".equals(tvTopTitle.getText().toString().trim())) {
                    goToIndex();
                } else if ("地址列表".equals(tvTopTitle.getText().toString().trim())) {
                    notifyLoad();
                } else {
                    finish();
                }
                break;
            default:
                break;
        }
    }

    // Android后退键控制
    @Override
    public void onBackPressed() {
        if ("支付结果".equals(tvTopTitle.getText().toString().trim())) {
            goToIndex();
        } else if ("地址列表".equals(tvTopTitle.getText().toString().trim())) {
            notifyLoad();
        } else {
            super.onBackPressed();
        }
    }

}
