/*
 * Checks BridgeWebView's loading and message rules under Robolectric. The first test attaches
 * BridgeWebChromeClient and follows the loading dialog from page start to 100% progress, then
 * checks that the page title reaches the title handler. The second test shows that a call made
 * while a new page loads stays queued until onPageFinished, and that a reply delivered twice
 * reaches the callback once.
 */
package com.daldevia.wireandcable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.webkit.WebChromeClient;

import com.daldevia.wireandcable.utils.BridgeWebChromeClient;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.GetTitleHandler;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * BridgeWebChromeClient and the bridge's rules that the screens rest on.
 */
public class BridgeTest extends AppTestBase {

    /**
     * JUnit makes a new instance for each test, so each test gets its own activity and web view.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final BridgeWebView view = new BridgeWebView(activity);

    @Test
    public void chromeClientHandsTitlesAndClosesLoading() {
        final List<String> titles = new ArrayList<String>();
        BridgeWebChromeClient client = new BridgeWebChromeClient();
        client.setTitleHandler(new GetTitleHandler() {
            @Override
            public void handlerTitle(String title) {
                titles.add(title);
            }
        });
        client.setBridgeWebChromeClient(view);
        // onPageStarted calls BridgeUtil.showProgressBar, which shows the dialog because the
        // context is a live Activity.
        shadowOf(view).getWebViewClient().onPageStarted(view, "http://www.shop.example/", null);
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());

        WebChromeClient chrome = shadowOf(view).getWebChromeClient();
        // Any progress below 100 leaves the dialog open.
        chrome.onProgressChanged(view, 60);
        assertTrue(loading.isShowing());
        chrome.onProgressChanged(view, 100);
        assertFalse(loading.isShowing());
        chrome.onReceivedTitle(view, "首页");
        assertEquals("首页", titles.get(0));
    }

    @Test
    public void callsWaitWhileANewPageLoadsAndEachReplyArrivesOnce() throws Exception {
        final List<String> replies = new ArrayList<String>();
        Page.load(view);
        // A new page start gives the view a fresh queue, so calls made now wait.
        shadowOf(view).getWebViewClient().onPageStarted(view, "http://www.shop.example/next", null);
        // Passing a callback makes callHandler store it under a new "JAVA_CB_n" id and put that id
        // in the message as callbackId.
        view.callHandler("ping", "1", new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                replies.add(data);
            }
        });
        // Nothing has reached the page yet: the call sits in startupMessages.
        assertNull(Page.lastMessage(view));
        // onPageFinished runs the bridge script, empties the queue and dispatches the waiting
        // call.
        shadowOf(view).getWebViewClient().onPageFinished(view, "http://www.shop.example/next");
        JSONObject call = Page.lastMessage(view);
        assertEquals("ping", call.getString("handlerName"));

        // The reply's responseId must equal the call's callbackId for the view to find the
        // callback.
        String reply = new JSONObject().put("responseId", call.getString("callbackId")).put("responseData", "pong").toString();
        Page.send(view, reply);
        // The callback is removed on the first reply, so this second copy finds none and is
        // dropped.
        Page.send(view, reply);
        assertEquals(1, replies.size());
        assertEquals("pong", replies.get(0));
    }
}
