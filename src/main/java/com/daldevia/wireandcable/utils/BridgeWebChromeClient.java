/*
 * Installs a WebChromeClient on a BridgeWebView. When a page reports full progress it calls
 * BridgeUtil.dismissProgressBar, and it passes each received page title to a replaceable title
 * handler. Call setTitleHandler before titles arrive, because the inner client reads the field at
 * every callback.
 */
package com.daldevia.wireandcable.utils;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.github.lzyzsd.jsbridge.BridgeUtil;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.GetTitleHandler;

public class BridgeWebChromeClient {

    //实现标题栏改变接口
    GetTitleHandler getTitleHandler = new GetTitleHandler();

    public void setTitleHandler(GetTitleHandler titleHandler) {
        this.getTitleHandler = titleHandler;
    }


    //设置基本通信框架
    public void setBridgeWebChromeClient(BridgeWebView bridgeWebView) {
        bridgeWebView.setWebChromeClient(new BridgeWebChrome());
    }

    //加载完成时关闭进度条，并传递页面标题
    class BridgeWebChrome extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (newProgress == 100) {
                new BridgeUtil().dismissProgressBar();
            }
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            getTitleHandler.handlerTitle(title);
            super.onReceivedTitle(view, title);
        }
    }
}
