/*
 * Shows the login and registration web pages through a JavaScript bridge and reacts to their
 * results. initView registers the two result handlers and loads the page. A successful login, or
 * any registration, posts a UserInfoEvent with isLogin set, shows a toast and closes the screen.
 * Taps on two hidden views build a code that opens HiddenSettingActivity. When an index extra is
 * present, leaving goes back to MainActivity instead of just finishing.
 */
package com.daldevia.wireandcable.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.daldevia.wireandcable.R;
import com.daldevia.wireandcable.base.BaseBridgeActivity;
import com.daldevia.wireandcable.event.UserInfoEvent;
import com.daldevia.wireandcable.utils.JsonUtils;
import com.daldevia.wireandcable.utils.LogUtils;
import com.daldevia.wireandcable.utils.UIHelp;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseBridgeActivity {
    private String index;
    private String code = "";

    @Override
    public void initView() {
        super.initView();
        findViewById(R.id.url_left).setOnClickListener(this);
        findViewById(R.id.url_right).setOnClickListener(this);
        // These names must match the cases in getJsResponse, which acts only on them.
        this.registerHandlerForJs(bridgeWebView, "loginResult");
        this.registerHandlerForJs(bridgeWebView, "registResult");
        index = getIntent().getStringExtra("index");
        bridgeWebView.loadUrl(handlerUri);
    }

    @Override
    public int getContentViewID() {
        return R.layout.activity_login;
    }

    @Override
    public void getHandlerUriTitle(String urlTitle) {
        tvTopTitle.setText(urlTitle);
    }

    @Override
    public void getHandlerUri(String handlerUrl) {
        // The bridge's own loaded signal is not a page and is skipped. A URL containing register
        // gets ?isShowDown=n appended, so .../register becomes .../register?isShowDown=n.
        if (!"wvjbscheme://__BRIDGE_LOADED__".equals(handlerUrl)) {
            String mHandlerUrl = handlerUrl;
            if (handlerUrl.contains("register")) {
                mHandlerUrl += "?isShowDown=n";
            }
            bridgeWebView.loadUrl(mHandlerUrl);
        }
    }

    @Override
    public void getJsResponse(String jsName, String data) {
        switch (jsName) {
            case "loginResult":
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    JsonUtils.getJsonString(jsonObject, "description");
                    String stateCode = JsonUtils.getJsonString(jsonObject, "stateCode");
                    // Only stateCode "1" counts as success; other codes keep the page open, and
                    // data that cannot be parsed is only printed.
                    if ("1".equals(stateCode)) {
                        EventBus.getDefault().post(new UserInfoEvent().setIsLogin(true));
                        UIHelp.showToast(activity, "登录成功");
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case "registResult":
                // Registration posts the same login event without reading data.
                EventBus.getDefault().post(new UserInfoEvent().setIsLogin(true));
                UIHelp.showToast(activity, "注册成功");
                finish();
                break;
        }
    }

    @Override
    public void getSendJsResponse(String jsname, String data) {
        LogUtils.GWJ(jsname + data);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_top_back:
                if (index != null) {
                    goToIndex();
                } else {
                    finish();
                }
                break;
            case R.id.url_left:
                code += "L";
                checkCode();
                break;
            case R.id.url_right:
                code += "R";
                checkCode();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        if (index != null) {
            goToIndex();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Only the "cart" index is handled: it opens MainActivity with index "mine", one of the tags
     * MainActivity.onNewIntent switches on. Any other non-null index leaves this screen open.
     */
    public void goToIndex() {
        switch (index) {
            case "cart":
                Bundle bundle = new Bundle();
                bundle.putString("index", "mine");
                UIHelp.startActivity(activity, MainActivity.class, bundle);
                finish();
                break;
        }
    }

    /**
     * 检查点击暗码，匹配后打开隐藏设置页面
     */
    private void checkCode() {
        LogUtils.GWJ("code============>" + code);
        if (code == null) return;
        // code only grows and is never reset, so the check looks at the latest taps. Eight taps
        // ending LLRR, such as LLLLLLRR, open the page, while the four taps LLRR do not. Once past
        // eight, any further sequence ending LLRR opens it again.
        if (code.length() >= 8) {
            if (code.endsWith("LLRR")) {
                Intent intent = new Intent(this, HiddenSettingActivity.class);
                startActivity(intent);
            }
        }
    }
}
