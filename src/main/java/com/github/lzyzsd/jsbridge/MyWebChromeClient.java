package com.github.lzyzsd.jsbridge;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Closes the loading dialog once the page has loaded.
 */
public class MyWebChromeClient extends WebChromeClient {

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		if (newProgress == 100) {
			new BridgeUtil().dismissProgressBar();
		}
		super.onProgressChanged(view, newProgress);
	}

}
