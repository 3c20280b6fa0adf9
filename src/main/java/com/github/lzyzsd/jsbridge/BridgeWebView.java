package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A WebView joined to its page both ways. The page half is assets/WebViewJavascriptBridge.js,
 * run in each page once it has loaded. Each message is one JSON object:
 * <ul>
 * <li>a call: {handlerName, data, callbackId}; callbackId only when the caller wants a reply;</li>
 * <li>a reply: {responseId, responseData}, responseId being the call's callbackId.</li>
 * </ul>
 * The page sends its messages to the interface named {@link #JS_INTERFACE} (send(json));
 * Java sends its own by running WebViewJavascriptBridge._handleMessageFromNative(json) in the
 * page. Calls made before the page has loaded wait for it. Links the page opens go to the
 * default handler and are not loaded in place.
 */
public class BridgeWebView extends WebView {

	public static final String JS_INTERFACE = "JsBridgeNative";
	private static final String BRIDGE_JS = "WebViewJavascriptBridge.js";
	private static String bridgeScript;

	private final Map<String, BridgeHandler> messageHandlers = new HashMap<String, BridgeHandler>();
	private final Map<String, CallBackFunction> responseCallbacks = new HashMap<String, CallBackFunction>();
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private List<String> startupMessages = new ArrayList<String>();
	private BridgeHandler defaultHandler = new DefaultHandler();
	private long uniqueId = 0;

	public BridgeWebView(Context context) {
		super(context);
		init();
	}

	public BridgeWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		getSettings().setJavaScriptEnabled(true);
		addJavascriptInterface(new Object() {
			@JavascriptInterface
			public void send(final String message) {
				// The page calls on a WebView thread; handlers run on the main thread.
				mainHandler.post(new Runnable() {
					@Override
					public void run() {
						handleMessageFromPage(message);
					}
				});
			}
		}, JS_INTERFACE);
		setWebViewClient(new BridgeWebViewClient());
	}

	public void setDefaultHandler(BridgeHandler handler) {
		this.defaultHandler = handler;
	}

	public void registerHandler(String handlerName, BridgeHandler handler) {
		messageHandlers.put(handlerName, handler);
	}

	/**
	 * Calls the page's handler of that name; its reply goes to responseCallback.
	 */
	public void callHandler(String handlerName, String data, CallBackFunction responseCallback) {
		JSONObject message = new JSONObject();
		try {
			message.put("handlerName", handlerName);
			message.put("data", data);
			if (responseCallback != null) {
				String callbackId = "JAVA_CB_" + (++uniqueId);
				responseCallbacks.put(callbackId, responseCallback);
				message.put("callbackId", callbackId);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		queueMessage(message.toString());
	}

	private void queueMessage(String message) {
		if (startupMessages != null) {
			startupMessages.add(message);
		} else {
			dispatchMessage(message);
		}
	}

	private void dispatchMessage(String message) {
		evaluateJavascript("WebViewJavascriptBridge._handleMessageFromNative("
				+ JSONObject.quote(message) + ");", null);
	}

	void handleMessageFromPage(String json) {
		try {
			JSONObject message = new JSONObject(json);
			String responseId = stringOf(message, "responseId");
			if (responseId != null) {
				CallBackFunction function = responseCallbacks.remove(responseId);
				if (function != null) {
					function.onCallBack(stringOf(message, "responseData"));
				}
				return;
			}
			final String callbackId = stringOf(message, "callbackId");
			CallBackFunction function = new CallBackFunction() {
				@Override
				public void onCallBack(String data) {
					if (callbackId == null) {
						return;
					}
					JSONObject response = new JSONObject();
					try {
						response.put("responseId", callbackId);
						response.put("responseData", data);
					} catch (JSONException e) {
						e.printStackTrace();
					}
					queueMessage(response.toString());
				}
			};
			String handlerName = stringOf(message, "handlerName");
			BridgeHandler handler = handlerName == null ? null : messageHandlers.get(handlerName);
			(handler != null ? handler : defaultHandler).handler(handlerName, stringOf(message, "data"), function);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	private static String stringOf(JSONObject message, String key) {
		return message.isNull(key) ? null : message.opt(key).toString();
	}

	private String readBridgeScript() {
		if (bridgeScript == null) {
			try {
				InputStream in = getContext().getAssets().open(BRIDGE_JS);
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				byte[] buffer = new byte[4096];
				for (int n; (n = in.read(buffer)) != -1; ) {
					out.write(buffer, 0, n);
				}
				in.close();
				bridgeScript = out.toString("UTF-8");
			} catch (IOException e) {
				throw new IllegalStateException(BRIDGE_JS + " missing from assets", e);
			}
		}
		return bridgeScript;
	}

	class BridgeWebViewClient extends WebViewClient {

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			defaultHandler.handlerUrl(url);
			return true;
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
			// A new page has no bridge yet: calls wait until it has loaded.
			if (startupMessages == null) {
				startupMessages = new ArrayList<String>();
			}
			BridgeUtil.showProgressBar(getContext());
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			evaluateJavascript(readBridgeScript(), null);
			List<String> waiting = startupMessages;
			startupMessages = null;
			if (waiting != null) {
				for (String message : waiting) {
					dispatchMessage(message);
				}
			}
			defaultHandler.handlerUrlFinished(url);
		}

		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			super.onReceivedError(view, errorCode, description, failingUrl);
			defaultHandler.handlerUrlError(errorCode, description, failingUrl);
		}
	}

}
