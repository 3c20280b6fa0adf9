package com.daldevia.wireandcable;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.lzyzsd.jsbridge.BridgeWebView;

import org.json.JSONObject;
import org.json.JSONTokener;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Plays a page's side of the bridge through what BridgeWebView installs in its WebView: the
 * WebViewClient, the WebChromeClient and the JavaScript interface, as a loaded page would.
 */
public final class Page {

    /** The WebView loads its page: started, progress 100, finished; the bridge script runs. */
    public static void load(BridgeWebView view) {
        String url = loadedUrl(view);
        shadowOf(view).getWebViewClient().onPageStarted(view, url, null);
        if (shadowOf(view).getWebChromeClient() != null) {
            shadowOf(view).getWebChromeClient().onProgressChanged(view, 100);
        }
        shadowOf(view).getWebViewClient().onPageFinished(view, url);
        idle();
    }

    public static void link(BridgeWebView view, String url) {
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, url);
        idle();
    }

    public static void title(BridgeWebView view, String title) {
        shadowOf(view).getWebChromeClient().onReceivedTitle(view, title);
        idle();
    }

    /** The page's WebViewJavascriptBridge.callHandler(name, data, callback). */
    public static void call(BridgeWebView view, String handlerName, String data) throws Exception {
        send(view, new JSONObject().put("handlerName", handlerName).put("data", data)
                .put("callbackId", "cb_1").toString());
    }

    /** What the bridge script hands to the interface. */
    public static void send(BridgeWebView view, String message) throws Exception {
        Object bridge = shadowOf(view).getJavascriptInterface(BridgeWebView.JS_INTERFACE);
        Method send = bridge.getClass().getMethod("send", String.class);
        send.setAccessible(true);
        send.invoke(bridge, message);
        idle();
    }

    /** The last message the app ran in the page, or null. */
    public static JSONObject lastMessage(BridgeWebView view) throws Exception {
        String js = shadowOf(view).getLastEvaluatedJavascript();
        String prefix = "WebViewJavascriptBridge._handleMessageFromNative(";
        if (js == null || !js.startsWith(prefix)) {
            return null;
        }
        return new JSONObject((String) new JSONTokener(js.substring(prefix.length())).nextValue());
    }

    public static String loadedUrl(BridgeWebView view) {
        return shadowOf(view).getLastLoadedUrl();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The shown view with that text under root, or null. */
    public static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The texts a screen shows, in order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<String>();
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
