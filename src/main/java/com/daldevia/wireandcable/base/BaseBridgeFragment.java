/*
 * Fragment counterpart of the bridge activity base: it hosts a JsBridge BridgeWebView found in the
 * fragment's view and maps its events onto abstract callbacks. initView binds the web view,
 * sending page titles to getHandlerUriTitle and default-handler URLs to getHandlerUri.
 * registerHandlerForJs forwards named JavaScript calls to getJsResponse, and
 * registerHandlerForJava calls a page handler and routes its reply to getSendJsResponse.
 */
package com.daldevia.wireandcable.base;

import android.view.View;
import android.webkit.WebView;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.github.lzyzsd.jsbridge.MyWebChromeClient;
import com.daldevia.wireandcable.R;
import com.daldevia.wireandcable.utils.LogUtils;

/**
 * H5与java代码相互调用的Webview基类
 */
public abstract class BaseBridgeFragment extends BaseFragment {

    protected BridgeWebView bridgeWebView;

    /**
     * Looks up the web view inside the given root view, so it must receive the inflated layout
     * that contains bridgeWebView; otherwise the listener calls below fail on null.
     */
    protected void initBridgeWebView(View view) {
        bridgeWebView = view.findViewById(R.id.bridgeWebView);

        bridgeWebView.setWebChromeClient(new MyWebChromeClient() {

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                getHandlerUriTitle(title);
                LogUtils.GWJ("==>title:" + title);
            }
        });
        bridgeWebView.setDefaultHandler(new DefaultHandler() {

            @Override
            public void handlerUrl(String url) {
                super.handlerUrl(url);
                getHandlerUri(url);
                LogUtils.GWJ("==>url:" + url);
            }

        });
    }

    /**
     * 默认处理器收到链接时回调
     *
     * @param url
     */
    public abstract void getHandlerUri(String url);

    /**
     * 获得当前打开网页的title
     *
     * @param title
     */
    public abstract void getHandlerUriTitle(String title);

    /**
     * Only binds the web view; a subclass overriding this must call super.initView(view) or
     * initBridgeWebView, or bridgeWebView stays null.
     */
    @Override
    public void initView(View view) {
        initBridgeWebView(view);
    }

    /**
     * @param webView
     * @param Jsname
     */
    public void registerHandlerForJs(BridgeWebView webView, String Jsname) {
        webView.registerHandler(Jsname, new BridgeHandler() {

            // JavaScript-to-Java entry point: the handler name and data go to getJsResponse while
            // the reply function is not passed on.
            @Override
            public void handler(String jsName, String data, CallBackFunction function) {

                LogUtils.GWJ("==>handler:" + jsName + data);

                //当前方法为javascript调用java的回调方法,参数获取js里面的js函数名和传递的数据
                getJsResponse(jsName, data);
            }

            @Override
            public void handlerUrl(String url) {

                LogUtils.GWJ("==>handlerUrl:" + url);
            }

            @Override
            public void handlerUrlError(int errorCode, String description, String failingUrl) {

                LogUtils.GWJ("==>handlerUrlError:" + errorCode + description + failingUrl);
            }

            @Override
            public void handlerUrlFinished(String url) {
                LogUtils.GWJ("==>handlerUrlError:" + url);
            }

        });
    }


    /**
     * 接受Js点击事件（H5），调用Java注册的方法
     *
     * @param jsName
     * @param data
     */
    public abstract void getJsResponse(String jsName, String data);

    /**
     * 给Js传递消息
     *
     * @param webView
     * @param Jsname
     * @param data
     */
    public void registerHandlerForJava(BridgeWebView webView, final String Jsname, String data) {
        // The page's reply arrives later through this callback and is passed on together with the
        // captured handler name.
        webView.callHandler(Jsname, data, new CallBackFunction() {

            @Override
            public void onCallBack(String data) {
                getSendJsResponse(Jsname, data);
            }

        });
    }

    /**
     * js的相应情况
     *
     * @param JsName
     * @param data
     */
    public abstract void getSendJsResponse(String JsName, String data);

}
